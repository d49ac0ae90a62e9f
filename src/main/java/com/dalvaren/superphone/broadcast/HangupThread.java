package com.dalvaren.superphone.broadcast;

import android.content.Context;

import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class HangupThread extends Thread {
	
	HangupThread(TelReceiver receiver, Context context, String phoneNumber) {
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
		if (PhoneUtils.updateContactName(context, phoneNumber, "\u8d85\u53f7")) {
			PrefsUtil.saveString(context, "raw_contact_id", "");
		}
	}
}
