/*
 * Clears MainActivity.exitPending when the timer fires; as a TimerTask it runs on the Timer's
 * background thread, not the UI thread.
 */
package com.dalvaren.superphone.activity;

import java.util.TimerTask;

final class HideFlagTimerTask extends TimerTask {
    final MainActivity activity;

    HideFlagTimerTask(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
