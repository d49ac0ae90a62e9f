/*
 * Adds one message, parsed from a four-part string, to the open conversation when run. The row is
 * added only if the parser's second field equals the activity's numbers; the first field becomes
 * the row id and the fourth its content. After that, the adapter is refreshed, the list may scroll
 * to the end, the activity is flagged as changed and the notification for that number is cleared.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;

import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 将收到的短信加入当前会话的消息列表
 */
final class AddOutgoingMessageRunnable implements Runnable {
	
	private final RecordMsgDetailActivity activity;
	private final QuadStringParser sms;
	
	AddOutgoingMessageRunnable(RecordMsgDetailActivity activity, QuadStringParser sms) {
		this.activity = activity;
		this.sms = sms;
	}
	
	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			// Messages for any other number are ignored.
			if (sms.second.equals(activity.numbers)) {
				// This is the same lock LoadMessagesTask holds while it merges a loaded page into
				// records.
				synchronized (activity.records) {
					ContentValues message = new ContentValues();
					message.put("id", sms.first);
					message.put("recordid", "");
					message.put("userid", PrefsUtil.getStringValue(SuperApplication.getInstance(), "superphone"));
					// Type 1 makes MessageAdapter draw the row on the left, as a received message.
					message.put("type", 1);
					message.put("name", activity.names);
					message.put("number", activity.numbers);
					message.put("content", sms.fourth);
					message.put("superno", PrefsUtil.getStringValue(SuperApplication.getInstance(), "super_phone"));
					message.put("ctime", PhoneUtils.getCurrentTime());
					message.put("status", 0);
					// 当前所处标签
					message.put("tab", activity.tab);
					activity.records.add(message);
				}
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
				// 是否自动滑到底部
				if (activity.autoslide) {
					activity.listView.setSelection(activity.records.size());
				}
				activity.changed = true;
				activity.cancelNotification(activity.numbers);
			}
		}
	}
}
