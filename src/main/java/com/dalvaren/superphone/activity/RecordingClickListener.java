/*
 * Handles clicks on the recording screen: the back button finishes the activity, and every other
 * view id is ignored.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

/**
 * @category 按钮的点击事件类
 *
 */
final class RecordingClickListener implements View.OnClickListener {
	
	private final RecordingActivity activity;
	
	RecordingClickListener(RecordingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
