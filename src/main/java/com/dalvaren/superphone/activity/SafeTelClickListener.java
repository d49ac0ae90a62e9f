/*
 * Handles clicks on the safe-phone screen. The verify button reads the trimmed phone number and
 * code and starts a VerifyCodeTask with both. The get-code button starts the countdown and a
 * SendCodeTask for the number, and back finishes the activity. Both request buttons need
 * checkNetwork to pass and a non-empty phone number.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import com.dalvaren.superphone.R;

final class SafeTelClickListener implements View.OnClickListener
{

	final SafeTelActivity activity;

	SafeTelClickListener(SafeTelActivity safetelactivity)
	{
		super();
		activity = safetelactivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.top_back:
				activity.finish();
				break;

			case R.id.validate_tel_btn:
				if (activity.checkNetwork())
				{
					// telNo is stored on the activity rather than only read locally, because
					// VerifyCodeTask later passes activity.telNo to RegisterActivity.
					activity.telNo = activity.phoneEdit.getText().toString().trim();
					String s1 = activity.codeEdit.getText().toString().trim();
					if (activity.telNo != null && activity.telNo.length() > 0)
					{
						if (s1 != null && s1.length() > 0)
						{
							activity.submitTask = new VerifyCodeTask(activity, (byte)0);
							activity.submitTask.execute(new String[] {
								activity.telNo, s1
							});
							break;
						}
						activity.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
						break;
					}
					activity.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
				}
				break;

			case R.id.edit_layout_get:
				if (activity.checkNetwork())
				{
					activity.telNo = activity.phoneEdit.getText().toString().trim();
					if (activity.telNo != null && activity.telNo.length() > 0)
					{
						// The countdown starts before the request is sent; SendCodeTask stops it
						// again on every failure path.
						SafeTelActivity.startCountdown(activity);
						activity.sendCodeTask = new SendCodeTask(activity, (byte)0);
						activity.sendCodeTask.execute(new String[] {
							activity.telNo
						});
						break;
					}
					activity.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
				}
				break;
		}
	}
}
