package com.dalvaren.superphone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 接收系统通话广播
 *
 */
public class TelReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String number = "";
				switch (tm.getCallState()) {
				case TelephonyManager.CALL_STATE_IDLE:
					// 空闲
					try {
						context.stopService(new Intent(context, CallService.class));
						PrefsUtil.saveString(context, "super_callee", "CALL_STATE_OFFHOOK");
					} catch (Exception e) {
						e.printStackTrace();
					}
					SuperApplication.getInstance().setServerUrl("");
					Intent sendIntent = new Intent(
							"com.dalvaren.superphone.BroadcastReceiver.HungUpBROADCAST");
					context.sendBroadcast(sendIntent);
					number = PrefsUtil.getString2(context, "raw_contact_id");
					if(!TextUtils.isEmpty(number)) {
						new HangupThread(this, context, number).start();
					}
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					// 接通
					number = SuperApplication.getInstance().getServerUrl();
					if(!TextUtils.isEmpty(number)) {
						new OffhookThread(this, context, number).start();
					}
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
