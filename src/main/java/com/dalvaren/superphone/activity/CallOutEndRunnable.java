/*
 * Ends the outgoing-call page on success: unless the page is already finishing, it shows a toast,
 * returns RESULT_OK with an empty intent to the caller, and finishes.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.util.PhoneUtils;

final class CallOutEndRunnable implements Runnable {
	final CallOutActivity activity;

	CallOutEndRunnable(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}
	
	public final void run() {
		if (!activity.isFinishing()) {
			activity.showToast("\u7ED3\u675F\u5355\u4EBA\u901A\u8BDD\u6210\u529F\uFF01");
			CallOutActivity callActivity = activity;
			String phoneNo = activity.calleeNumber;
			PhoneUtils.isPhoneIdle(callActivity);
			Intent resultIntent = new Intent();
			// The result must be set before finish, or the starting activity would receive the
			// default cancelled result instead.
			activity.setResult(CallOutActivity.RESULT_OK, resultIntent);
			activity.finish();
		}
	}
}
