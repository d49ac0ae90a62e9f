/*
 * Dialog button listener that only dismisses the dialog it is attached to, leaving the
 * outgoing-call page and its state untouched.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class CallOutDismissListener implements android.content.DialogInterface.OnClickListener {
	final CallOutActivity activity;

	CallOutDismissListener(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
