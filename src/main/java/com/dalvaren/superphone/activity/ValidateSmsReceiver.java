/*
 * Broadcast receiver created with a ValidateActivity owner that it keeps but does not touch; on
 * receive it only looks up a string extra.
 */
package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ValidateSmsReceiver extends BroadcastReceiver {
	final ValidateActivity owner;

	ValidateSmsReceiver(ValidateActivity validateActivity) {
		this.owner = validateActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 只读取附加数据，结果未使用
		intent.getExtras().getString("");
	}
}
