/*
 * Background task that runs SmsContentIdentifier.identify on three string parameters and returns
 * its result.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;
import com.dalvaren.superphone.sms.SmsContentIdentifier;

final class ValidateRequestTask extends AsyncTask {

    protected final Object doInBackground(Object[] objArr) {
        // execute must be given at least three Strings, or the cast or the indexing throws.
        String[] params = (String[]) objArr;
        return new SmsContentIdentifier(params[0], params[1], params[2]).identify();
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
