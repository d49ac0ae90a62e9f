/*
 * Dialog button listener that only dismisses the dialog it is attached to; onClick makes no use of
 * the stored activity.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	
	final RealNameStateActivity activity;
	
	DismissDialogListener3(RealNameStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
