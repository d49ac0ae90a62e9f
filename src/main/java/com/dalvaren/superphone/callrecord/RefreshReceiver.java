/*
 * Reloads the record list on any broadcast by posting a RefreshRunnable to the fragment's
 * uiHandler. The context and intent are not read.
 */
package com.dalvaren.superphone.callrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver
{

    final RecordFragment fragment;

    RefreshReceiver(RecordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        fragment.uiHandler.post(new RefreshRunnable(this));
    }
}
