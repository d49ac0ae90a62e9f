package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

final class ChoiceAddClickListener implements android.view.View.OnClickListener{
		
	/**
	 * Click handler for the add page. Back finishes the page, and the send button hands off to
	 * submitContacts.
	 */
	final ChoiceAddActivity activity;
	
	ChoiceAddClickListener(ChoiceAddActivity choiceaddactivity) {
		super();
		activity = choiceaddactivity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back :
			activity.finish();
			break;
		// This is the last case, so the missing break causes no fall-through.
		case R.id.top_right_txt : {
			ChoiceAddActivity.submitContacts(activity);
		}
		}
	}
}
