/*
 * Routes clicks on the outgoing-call page: the back view opens the exit-call dialog, and the
 * hang-up button sends the take-off request and finishes the page.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

//主叫的点击事件
final class CallOutClickListener implements View.OnClickListener {
	final CallOutActivity activity;

	CallOutClickListener(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back: {
			CallOutActivity.showExitCallDialog(activity);
			break;
		}
		case R.id.call_out_hung_up_btn: {
			// If sendTakeOff reports false, a connecting toast is shown, but the page still
			// finishes afterwards.
			if (!activity.sendTakeOff(false)) {
				activity.showConnectingToast();
			}
			activity.finish();
			break;
		}
		}
	}
}
