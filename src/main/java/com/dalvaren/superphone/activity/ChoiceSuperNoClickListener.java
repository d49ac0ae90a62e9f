/*
 * Handles ChoiceSuperNoActivity's buttons. Back finishes the activity. The get button, when
 * checkNetwork passes, opens a SuperNumberDialog whose choice SuperNoDismissListener copies into
 * the input. Register runs ReserveSuperNoTask with the trimmed input.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.SuperNumberDialog;

final class ChoiceSuperNoClickListener implements View.OnClickListener {

	ChoiceSuperNoClickListener(ChoiceSuperNoActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceSuperNoActivity activity;

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.top_back:
			activity.finish();
			break;
			
		case R.id.edit_layout_get:
			if (activity.checkNetwork()) {
				activity.input.requestFocus();
				SuperNumberDialog cdialog = new SuperNumberDialog(activity);
				// The dialog cannot be cancelled with back or by touching outside it.
				cdialog.setCanceledOnTouchOutside(false);
	            cdialog.setCancelable(false);
	            cdialog.show();
	            cdialog.setOnDismissListener(new SuperNoDismissListener(this));
			}
			break;

		case R.id.register_btn:
			String superNo = activity.input.getText().toString().trim();
			// Blank input after trimming shows the "please get a super number" toast instead of
			// reserving.
			if(superNo == null || superNo.length() <= 0) {
				activity.showToast("请获取超号");
			}
			else {
				// The task is kept on the activity and receives the number as its only argument.
				activity.task = new ReserveSuperNoTask(activity, (byte) 0);
				activity.task.execute(superNo);
			}
			break;

		default:
			break;
		}
	}
}
