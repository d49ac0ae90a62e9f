/*
 * Handles a send confirmation whose text is the message id: a null report shows a failure toast;
 * otherwise every record with that id gets status 2, and the list is redrawn.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;

import com.dalvaren.superphone.protocol.parse.IntStringTask;

/**
 * 提示已发送，更新对应短信的状态
 */
final class SendSuccessRunnable implements Runnable {
	
	private final RecordMsgDetailActivity activity;
	private final IntStringTask statusReport;
	
	SendSuccessRunnable(RecordMsgDetailActivity activity, IntStringTask serial) {
		this.activity = activity;
		this.statusReport = serial;
	}
	
	@Override
	public final void run() {
		try {
			if (!activity.isFinishing()) {
				if (statusReport == null) {
					activity.showToast("发送失败！");
				} else {
					if (activity.records != null && activity.records.size() > 0) {
						// This toast shows whenever records are non-empty, even if no id matches.
						activity.showToast("已发送超号短信");
						for (ContentValues messageBean : activity.records) {
							if (messageBean.getAsString("id").equals(statusReport.text)) {
								//更改短信状态
								messageBean.put("status", 2);
								if (activity.adapter != null) {
									activity.adapter.notifyDataSetChanged();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
