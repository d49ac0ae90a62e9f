/*
 * Warns the user with a toast when the reported network state is negative and the outgoing-call
 * page is not finishing; zero or positive states do nothing.
 */
package com.dalvaren.superphone.activity;

final class CallOutNetworkRunnable implements Runnable {
	final CallOutActivity activity;

	final int networkState;

	CallOutNetworkRunnable(CallOutActivity calloutactivity, int networkstatue) {
		super();
		activity = calloutactivity;
		networkState = networkstatue;
	}

	public final void run() {
		if (!activity.isFinishing() && networkState < 0) {
			activity.showToast("\u5F53\u524D\u7F51\u7EDC\u5DF2\u65AD\u5F00\uFF01");
		}
	}
}
