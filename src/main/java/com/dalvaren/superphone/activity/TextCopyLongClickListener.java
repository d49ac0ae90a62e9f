/*
 * Handles a long click on a received-message bubble by opening the activity's copy menu for the
 * text captured at bind time; it returns true to consume the event.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class TextCopyLongClickListener implements View.OnLongClickListener {
	
	private final MessageAdapter adapter;
	private final String content;
	
	TextCopyLongClickListener(MessageAdapter adapter, String content) {
		this.adapter = adapter;
		this.content = content;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		adapter.activity.showCopyMenu(adapter.activity, content);
		return true;
	}
}
