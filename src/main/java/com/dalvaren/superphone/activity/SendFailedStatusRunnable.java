/*
 * Marks one message as failed, using a status report whose text is the message id. It searches
 * records from the end of the list and stops at the first match, setting status 3, which
 * MessageAdapter shows with the retry button. Only a match shows the toast and redraws the list,
 * and any exception is caught and printed.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.text.TextUtils;

import com.dalvaren.superphone.protocol.parse.IntStringTask;

/**
 * 仅提示错误，更新本地状态
 */
final class SendFailedStatusRunnable implements Runnable {
	
	private final RecordMsgDetailActivity activity;
	private final IntStringTask statusReport;
	
	SendFailedStatusRunnable(RecordMsgDetailActivity activity, IntStringTask statusReport) {
		this.activity = activity;
		this.statusReport = statusReport;
	}
	
	@Override
	public final void run() {
		try {
			if (!activity.isFinishing() && statusReport != null && !TextUtils.isEmpty(statusReport.text)) {
				if (activity.records != null && activity.records.size() > 0) {
					boolean flag = false;
					for (int i = activity.records.size() - 1; i >= 0; i--) {
						if (statusReport.text.equals(activity.records.get(i).getAsString("id"))) {
							activity.records.get(i).put("status", 3);
							flag = true;
							break;
						}
					}
					if (flag) {
						activity.showToast("发送短信失败");
						if (activity.adapter != null) {
							activity.adapter.notifyDataSetChanged();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
