/*
 * Click listener that dismisses its SuperNumberDialog, whose dismiss also cancels any running
 * fetch task.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final SuperNumberDialog dialog;

	CancelClickListener(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
