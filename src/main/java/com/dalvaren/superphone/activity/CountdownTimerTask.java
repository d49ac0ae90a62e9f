/*
 * Fires on the timer's thread and posts each tick to the activity's handler as a
 * CountdownTickRunnable, so the button is updated on the handler's thread; ticks are dropped while
 * the handler is null.
 */
package com.dalvaren.superphone.activity;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask {

    final SafeTelActivity activity;

    CountdownTimerTask(SafeTelActivity safetelactivity) {
	super();
	activity = safetelactivity;
    }

    @Override
    public final void run() {
	if (activity.handler != null) {
	    CountdownTickRunnable runnable = new CountdownTickRunnable(this);
	    activity.handler.post(runnable);
	}
    }
}
