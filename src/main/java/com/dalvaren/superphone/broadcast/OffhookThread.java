package com.dalvaren.superphone.broadcast;

import android.content.Context;
import android.content.Intent;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.RecordDao;

final class OffhookThread extends Thread {
	
	OffhookThread(TelReceiver receiver, Context context, String phoneNumber) {
		this.receiver = receiver;
		this.context = context;
		this.phoneNumber = phoneNumber;
	}
	
	final TelReceiver receiver;
	final Context context;
	final String phoneNumber;
	
	@Override
	public final void run() {
		super.run();
		if (RecordDao.getInstance(context).setTypeNormal(phoneNumber)) {
			RecordDao.getInstance(context).loadRecentRecords(true);
			Intent sendIntent = new Intent("com.dalvaren.superphone.BroadcastReceiver.OFFHOOKBROADCAST");
			context.sendBroadcast(sendIntent);
		}
		SuperApplication.getInstance().setServerUrl("");
	}
}
