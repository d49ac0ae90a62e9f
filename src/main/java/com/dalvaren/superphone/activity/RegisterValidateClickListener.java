/*
 * Routes clicks on the registration validation screen: the register button opens QuestionActivity
 * with no extras, the back button finishes the activity, and any other view id is ignored.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import com.dalvaren.superphone.R;

final class RegisterValidateClickListener implements View.OnClickListener
{

	final RegisterValidateActivity activity;

	RegisterValidateClickListener(RegisterValidateActivity registervalidateactivity)
	{
		super();
		activity = registervalidateactivity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.register_btn:
				activity.startActivityNamed("QuestionActivity", (Bundle) null);
				break;

			case R.id.top_back:
				activity.finish();
				break;
		}
	}
}
