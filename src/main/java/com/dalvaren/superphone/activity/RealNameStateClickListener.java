/*
 * Click handler for RealNameStateActivity: only the back button reacts, by calling
 * finishWithResult; clicks on any other view id do nothing.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

final class RealNameStateClickListener implements View.OnClickListener {

	final RealNameStateActivity activity;
	
	RealNameStateClickListener(RealNameStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.top_back:
			activity.finishWithResult();
			break;
		}
	}
}
