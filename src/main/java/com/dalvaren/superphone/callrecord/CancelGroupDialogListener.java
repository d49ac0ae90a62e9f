/*
 * Closes the group deletion dialog from its negative button, which GroupLongClickListener sets,
 * and leaves the fragment's pending delete fields unchanged.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

final class CancelGroupDialogListener implements DialogInterface.OnClickListener {

	CancelGroupDialogListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	final GroupListFragment fragment;

	
	@Override
	public final void onClick(DialogInterface dialogiterface, int idx) {
		dialogiterface.dismiss();
	}

}
