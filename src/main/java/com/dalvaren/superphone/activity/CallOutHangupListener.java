/*
 * Dialog button listener that sends the take-off request, shows a connecting toast if that returns
 * false, then dismisses the dialog and finishes the outgoing-call page.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class CallOutHangupListener implements android.content.DialogInterface.OnClickListener {
	final CallOutActivity activity;
	
	CallOutHangupListener(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!activity.sendTakeOff(false)) {
			activity.showConnectingToast();
		}
		dialoginterface.dismiss();
		activity.finish();
	}
}
