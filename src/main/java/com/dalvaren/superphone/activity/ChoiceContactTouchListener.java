/*
 * Hides the soft keyboard on every touch of the view it is attached to, and returns false so the
 * view still handles the event.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class ChoiceContactTouchListener implements View.OnTouchListener {
	
	ChoiceContactTouchListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		PhoneUtils.hideSoftInput(activity);
		return false;
	}
}
