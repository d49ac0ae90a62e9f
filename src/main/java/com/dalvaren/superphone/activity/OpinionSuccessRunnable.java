/*
 * Runs after a successful send. Unless the activity is already finishing, it hides progress, shows
 * a toast and closes the screen.
 */
package com.dalvaren.superphone.activity;

final class OpinionSuccessRunnable implements Runnable {
	final OpinionActivity activity;

	OpinionSuccessRunnable(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.dismissProgress();
			activity.showToast("\u53D1\u9001\u610F\u89C1\u6210\u529F\uFF01");
			activity.finish();
		}
	}
}
