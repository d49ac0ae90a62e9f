/*
 * Applies the state from a settings reply to the main activity's super-number status display,
 * passing false to showSuperStatus as every caller does except page 0 in ContactOpResultRunnable.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.protocol.parse.SettingStoreParser;

final class SettingsSyncRunnable implements Runnable {
    final MainActivity activity;
    final SettingStoreParser result;

    SettingsSyncRunnable(MainActivity activityInstance, SettingStoreParser results) {
        activity = activityInstance;
        result = results;
    }

    @Override
    public final void run() {
        MainActivity.showSuperStatus(activity, result.state, false);
    }
}
