/*
 * Runs one countdown tick on the handler's thread: lowers the activity's remaining seconds, writes
 * the new count into the send-code button text and stops the countdown at zero or below.
 */
package com.dalvaren.superphone.activity;

final class CountdownTickRunnable implements Runnable {

    final CountdownTimerTask task;

    CountdownTickRunnable(CountdownTimerTask countdowntimertask) {
	super();
	task = countdowntimertask;
    }

    @Override
    public final void run() {
	task.activity.countdownSeconds--;
	task.activity.sendCodeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801\uff08" + task.activity.countdownSeconds + "\uff09");
	// The check uses <= 0 rather than == 0, so a count that is already at zero or below still
	// stops the countdown.
	if (task.activity.countdownSeconds <= 0) {
	    SafeTelActivity.stopCountdown(task.activity);
	}
    }
}
