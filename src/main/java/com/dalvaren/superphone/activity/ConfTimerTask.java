/*
 * Timer callback that posts one tick to the activity's uiHandler, and skips the tick while the
 * handler is null.
 */
package com.dalvaren.superphone.activity;

import java.util.TimerTask;

final class ConfTimerTask extends TimerTask {
    final ConfStateActivity activity;

    ConfTimerTask(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.uiHandler != null) {
            activity.uiHandler.post(new ConfTimerTickRunnable(this));
        }
    }
}
