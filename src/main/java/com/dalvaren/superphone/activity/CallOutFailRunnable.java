/*
 * Reports a failed outgoing-call step on the page and then closes it, unless the page is already
 * finishing.
 */
package com.dalvaren.superphone.activity;

final class CallOutFailRunnable implements Runnable {
	final CallOutActivity activity;

	final int errorCode;

	CallOutFailRunnable(CallOutActivity calloutactivity, int errorCode1) {
		super();
		activity = calloutactivity;
		errorCode = errorCode1;
	}

	public final void run() {
		if (!activity.isFinishing()) {
			// Code 2002 shows a toast and also sets the status text, 2004 shows only a toast, and
			// any other code finishes the page with no message.
			if (errorCode == 2002) {
				activity.showToast("\u53D1\u8D77\u5355\u4EBA\u901A\u8BDD\u5931\u8D25\uFF01");
				activity.statusText.setText("\u547C\u53EB\u5931\u8D25");
			} else if (errorCode == 2004) {
				activity.showToast("\u5173\u95ED\u5355\u4EBA\u901A\u8BDD\u5931\u8D25\uFF01");
			}
			activity.finish();
		}
	}
}
