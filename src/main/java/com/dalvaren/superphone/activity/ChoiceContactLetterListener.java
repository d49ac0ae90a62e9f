/*
 * Scrolls ChoiceContactActivity's list to the first row of a letter reported through
 * ResultCallback, looking the row up in the activity's letterIndex map.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.ext.ResultCallback;

final class ChoiceContactLetterListener implements ResultCallback {

	private ChoiceContactLetterListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is not used, and this constructor only delegates.
	 */
	ChoiceContactLetterListener(ChoiceContactActivity activity, byte flag) {
		this(activity);
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final void onResult(String letter) {
		try {
			// A letter with no entry in the index leaves the list where it is. Any exception is
			// printed and ignored.
			if (activity.letterIndex.get(letter) != null) {
				int position = activity.letterIndex.get(letter);
				activity.listView.setSelection(position);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
