/*
 * Runnable that scrolls ChoiceContactActivity's scrollView all the way to its right edge.
 */
package com.dalvaren.superphone.activity;

import android.widget.ScrollView;

final class ChoiceContactScrollDownTask implements Runnable {

	ChoiceContactScrollDownTask(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;
	
	@Override
	public final void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
	}
}
