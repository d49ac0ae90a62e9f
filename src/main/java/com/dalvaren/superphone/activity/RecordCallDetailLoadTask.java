/*
 * Loads the call records for the activity's contactNumber off the main thread. A progress dialog
 * is shown in onPreExecute and dismissed in onPostExecute. The result replaces activity.records,
 * which the history adapter reads directly, so notifying the adapter redraws the list.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.util.constant.Messages;

import java.util.ArrayList;

final class RecordCallDetailLoadTask extends AsyncTask {

    final RecordCallDetailActivity activity;

    private RecordCallDetailLoadTask(RecordCallDetailActivity a) {
        activity = a;
    }

    RecordCallDetailLoadTask(RecordCallDetailActivity a, byte b) {
        this(a);
    }

    protected final Object doInBackground(Object aobj[]) {
    	RecordDao.getInstance(activity);
        return RecordDao.queryRecords(activity, 3, activity.contactNumber, "", null);
    }

    protected final void onPostExecute(Object obj) {
        ArrayList arraylist = (ArrayList)obj;
        super.onPostExecute(arraylist);
        try {
            activity.dismissProgress();
            activity.records = arraylist;
            if (activity.historyAdapter != null) {
                activity.historyAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showProgress(Messages.LOADING);
    }
}
