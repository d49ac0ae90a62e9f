/*
 * Handles the update button: builds a non-cancelable dialog with a text line and a horizontal bar,
 * stores the views and dialog on the owning UpdateManager, then starts the download whose progress
 * callbacks update and dismiss them.
 */
package com.dalvaren.superphone.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class UpdateConfirmListener
	implements DialogInterface.OnClickListener
{
	final UpdateManager owner;
	final String version;

	UpdateConfirmListener(UpdateManager owner, String version)
	{
		this.owner = owner;
		this.version = version;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
			builder.setTitle("更新：");
			LinearLayout layout = new LinearLayout(owner.context);
			// -2 is WRAP_CONTENT for width and height; orientation 1 is vertical, so the text sits
			// above the bar.
			layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			layout.setOrientation(1);
			owner.progressText = new TextView(owner.context);
			owner.progressText.setText("已经更新 0/100");
			owner.progressText.setTextSize(14F);
			owner.progressText.setTextColor(0xff000000);
			owner.progressText.setPadding(5, 5, 5, 5);
			// android.R.attr.progressBarStyleHorizontal
			owner.progressBar = new ProgressBar(owner.context, null, 0x1010078);
			layout.addView(owner.progressText);
			layout.addView(owner.progressBar);
			builder.setView(layout);
			owner.progressDialog = builder.create();
			owner.progressDialog.setCancelable(false);
			owner.progressDialog.setCanceledOnTouchOutside(false);
			owner.progressDialog.show();
			// Must come after the views are stored, because UpdateTask.onProgressUpdate reads them
			// from the owner.
			owner.startTask("access_apk", version);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		// Also reached when building the dialog throws an Exception, so the offer dialog closes
		// either way.
		dialog.dismiss();
	}
}
