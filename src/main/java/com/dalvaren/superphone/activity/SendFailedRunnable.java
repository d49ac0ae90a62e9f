package com.dalvaren.superphone.activity;

/**
 * 仅提示错误
 */
final class SendFailedRunnable implements Runnable {
	
	private final RecordMsgDetailActivity activity;
	private final int code;
	
	SendFailedRunnable(RecordMsgDetailActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public final void run() {
		// Only code 2006 (the failed reply to a 2005 send) shows a toast; any other code, or a finishing activity, does nothing.
		if (!activity.isFinishing() && code == 2006) {
			activity.showToast("发送失败！");
		}
	}
	
}
