/*
 * Closes the about page: a click on the view with id about_name_back finishes the owning
 * AboutActivity, and clicks on any other view are ignored.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

final class AboutCloseListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutCloseListener(AboutActivity aboutactivity) {
		super();
		activity = aboutactivity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.about_name_back:
			activity.finish();
			break;
		}
	}
}
