/*
 * Dialog button handler that only dismisses its dialog, whichever button is pressed.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class QuestionDismissListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	QuestionDismissListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
