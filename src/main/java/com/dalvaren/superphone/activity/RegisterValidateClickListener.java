package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Click handler for the register-validate screen; ids not listed below are ignored.
 */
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
			case 2131427410:
				activity.startActivityNamed("QuestionActivity", (Bundle) null);
				break;

			// The same id closes the screen in the other click listeners too.
			case 2131427476:
				activity.finish();
				break;
		}
	}
}
