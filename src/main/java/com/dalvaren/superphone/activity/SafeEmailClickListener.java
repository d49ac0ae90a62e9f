/*
 * Handles clicks on the safe-email screen. Back finishes the activity. The submit button checks
 * the network and the trimmed address, then starts a SafeEmailSubmitTask with it. The edit-field
 * button only checks the input, with no network check and no request.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

final class SafeEmailClickListener implements View.OnClickListener
{

	final SafeEmailActivity activity;

	SafeEmailClickListener(SafeEmailActivity safeemailactivity)
	{
		super();
		activity = safeemailactivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.top_back:
				activity.finish();
				break;

			case R.id.email_btn:
				if (activity.checkNetwork())
				{
					String s = activity.emailEdit.getText().toString().trim();
					// An empty input and a malformed one each show their own toast; only a valid
					// address reaches the task, as its single parameter.
					if (s != null && s.length() > 0)
					{
						if (!PhoneUtils.isValidEmail(s))
						{
							activity.showToast("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e");
							break;
						}
						activity.verifyTask = new SafeEmailSubmitTask(activity, (byte)0);
						activity.verifyTask.execute(new String[] {
							s
						});
						break;
					}
					activity.showToast("\u8bf7\u8f93\u5165\u5b89\u5168\u90ae\u7bb1");
				}
				break;

			case R.id.edit_layout_get:
			{
				String s = activity.emailEdit.getText().toString().trim();
				if (s != null && s.length() > 0)
				{
					if (!PhoneUtils.isValidEmail(s))
					{
						activity.showToast("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e");
					}
					// A valid address in this branch gives no feedback at all; only empty or
					// malformed input produces a toast.
					break;
				}
				activity.showToast("\u8bf7\u8f93\u5165\u5b89\u5168\u90ae\u7bb1");
				break;
			}
		}
	}
}
