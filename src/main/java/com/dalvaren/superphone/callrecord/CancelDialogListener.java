/*
 * Closes the confirmation dialog when the user cancels a super-contact deletion.
 * ContactLongClickListener attaches it as the negative button.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	CancelDialogListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final void onClick(DialogInterface dialogiterface, int idx) {
		dialogiterface.dismiss();
	}

}
