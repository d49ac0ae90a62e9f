/*
 * Runs after a failed feedback send. Unless the activity is finishing, it hides progress, and it
 * shows a toast only for error code 1040.
 */
package com.dalvaren.superphone.activity;

final class OpinionFailRunnable implements Runnable {
	final int errorCode;
	final OpinionActivity activity;

	OpinionFailRunnable(OpinionActivity activity, int code) {
		this.activity = activity;
		errorCode = code;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.dismissProgress();
			if (errorCode == 1040) {
				activity.showToast("\u53D1\u9001\u610F\u89C1\u5931\u8D25\uFF01");
			}
		}
	}
}
