/*
 * Hides the conference screen's tip text view and empties its text; INVISIBLE keeps the view's
 * space in the layout.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class ConfStateClearHintRunnable implements Runnable {
	final ConfStateActivity activity;

	ConfStateClearHintRunnable(ConfStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.tipText.setVisibility(View.INVISIBLE);
		this.activity.tipText.setText("");
	}
}
