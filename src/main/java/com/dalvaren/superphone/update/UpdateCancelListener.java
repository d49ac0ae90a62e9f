/*
 * Cancel-button listener for the update offer dialog: it only dismisses that dialog and does not
 * use its owner.
 */
package com.dalvaren.superphone.update;

import android.content.DialogInterface;

final class UpdateCancelListener
	implements DialogInterface.OnClickListener
{
	final UpdateManager owner;

	UpdateCancelListener(UpdateManager owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
