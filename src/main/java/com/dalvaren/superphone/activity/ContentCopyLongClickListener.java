/*
 * Opens the activity's copy menu for the message text captured at bind time, and returns true so
 * the long click counts as consumed.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class ContentCopyLongClickListener implements View.OnLongClickListener {
	
	private final MessageAdapter adapter;
	private final String content;
	
	ContentCopyLongClickListener(MessageAdapter adapter, String content) {
		this.adapter = adapter;
		this.content = content;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		adapter.activity.showCopyMenu(adapter.activity, content);
		return true;
	}
}
