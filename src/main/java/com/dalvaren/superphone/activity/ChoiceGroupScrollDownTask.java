/*
 * Runnable that scrolls ChoiceGroupActivity's scrollView all the way to its right edge.
 */
package com.dalvaren.superphone.activity;

import android.widget.ScrollView;

final class ChoiceGroupScrollDownTask implements Runnable {

	ChoiceGroupScrollDownTask(ChoiceGroupActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceGroupActivity activity;

	@Override
	public final void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
	}
}
