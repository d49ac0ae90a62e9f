package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * Closes the help page.
 */
final class HelpInfoCloseListener implements View.OnClickListener {
	final HelpInfoActivity activity;

	HelpInfoCloseListener(HelpInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
