package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the circle conference screen when the phone call of the conference has ended.
 */
final class CircleConfReceiver extends BroadcastReceiver {
    final CircleConfStateActivity activity;

    CircleConfReceiver(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
