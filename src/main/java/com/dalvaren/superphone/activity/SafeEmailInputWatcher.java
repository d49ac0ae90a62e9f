/*
 * On each refresh callback, gives the submit button the purple background when the trimmed email
 * text is non-empty and the gray one otherwise, so input of only spaces counts as empty.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;

final class SafeEmailInputWatcher implements OnRefreshListener
{

	final SafeEmailActivity activity;

	SafeEmailInputWatcher(SafeEmailActivity safeemailactivity)
	{
		super();
		activity = safeemailactivity;
	}

	@Override
	public final void onRefresh()
	{
		if (activity.emailEdit.getText().toString().trim().length() > 0)
		{
			activity.submitButton.setBackgroundResource(R.drawable.bd_purple);
		} else
		{
			activity.submitButton.setBackgroundResource(R.drawable.bd_gray_bg);
		}
	}
}
