/*
 * Handles the retry button by asking the activity to show its resend dialog for the message
 * content and id captured when the row was bound.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {
	
	private final MessageAdapter adapter;
	private final String content;
	private final String messageId;
	
	ResendClickListener(MessageAdapter adapter, String content, String messageId) {
		this.adapter = adapter;
		this.content = content;
		this.messageId = messageId;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.activity.showResendDialog(adapter.activity, content, messageId);
	}
}
