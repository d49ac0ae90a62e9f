/*
 * Dialog button handler that only dismisses its dialog, whichever button index arrives; the
 * activity is not touched.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	DismissDialogListener2(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
