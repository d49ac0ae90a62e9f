/*
 * Broadcast receiver that reads an int "Net" extra and hands it to its BaseActivity in two ways:
 * posted in a NetworkDisconnectRunnable and passed straight to onStatusChanged.
 */
package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    NetworkReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without extras is ignored, and an extras bundle lacking "Net" gives 0
            // from getInt.
            if (intent.getExtras() != null) {
                int netState = intent.getExtras().getInt("Net");
                if (((BaseActivity) this.activity).handler != null) {
                    ((BaseActivity) this.activity).handler.post(new NetworkDisconnectRunnable(this, netState));
                }
                // Called directly, whether or not a handler was there to post the toast runnable.
                this.activity.onStatusChanged(netState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
