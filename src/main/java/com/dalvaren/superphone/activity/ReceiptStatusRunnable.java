/*
 * Applies a delivery receipt: every record whose id equals the receipt text takes the receipt flag
 * as its status, and the list is redrawn if an adapter exists. A flag of 4 also shows a toast
 * naming the recipient. Nothing happens while the activity is finishing or when there are no
 * records.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;

import com.dalvaren.superphone.protocol.parse.StringByteParser;

/**
 * 处理后台对短信状态的回执信息
 */
final class ReceiptStatusRunnable implements Runnable {
	
	private final RecordMsgDetailActivity activity;
	private final StringByteParser receipt;
	
	ReceiptStatusRunnable(RecordMsgDetailActivity activity, StringByteParser receipt) {
		this.activity = activity;
		this.receipt = receipt;
	}
	
	@Override
	public final void run() {
		if (!activity.isFinishing() && receipt != null && activity.records != null && activity.records.size() > 0) {
			for (ContentValues item : activity.records) {
				if (item.getAsString("id").equals(receipt.text)) {
					String toWho = item.getAsString("name");
					item.put("status", receipt.flag);
					if (activity.adapter != null) {
						if (receipt.flag == 4) {
							activity.showToast(toWho + "已经接收短信");
						}
						activity.adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}
