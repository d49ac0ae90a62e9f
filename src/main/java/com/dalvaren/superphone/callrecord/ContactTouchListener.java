/*
 * Hides the soft keyboard whenever the contact list is touched.
 */
package com.dalvaren.superphone.callrecord;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class ContactTouchListener implements View.OnTouchListener {

	ContactTouchListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		PhoneUtils.hideSoftInput(fragment.getActivity());
		// Returning false leaves the touch unconsumed, so the list still scrolls and handles
		// clicks.
		return false;
	}

}
