/*
 * After the super number dialog closes, copies its selected number into ChoiceSuperNoActivity's
 * input and gives the button the bd_purple background. It reaches the activity through the click
 * listener that created it.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.SuperNumberDialog;

final class SuperNoDismissListener implements DialogInterface.OnDismissListener {
	
	SuperNoDismissListener(ChoiceSuperNoClickListener parent) {
		this.parent = parent;
	}
	
	final ChoiceSuperNoClickListener parent;

	@Override
	public final void onDismiss(DialogInterface dialog) {
		String superNo = ((SuperNumberDialog) dialog).getSelectedNumber();
		// A null or empty selection leaves both the input and the button unchanged.
		if(superNo != null && superNo.length() > 0) {
			parent.activity.input.setText(superNo);
			parent.activity.button.setBackgroundResource(R.drawable.bd_purple);
		}
	}
}
