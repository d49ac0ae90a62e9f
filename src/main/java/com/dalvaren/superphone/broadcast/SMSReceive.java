package com.dalvaren.superphone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * 接收短信并转发为应用内广播
 *
 */
public class SMSReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                String content = "";
                String number = "";
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                Object[] objArray = (Object[]) bundle.get("pdus");
                if (objArray == null) {
                    return;
                }
                SmsMessage[] message = new SmsMessage[objArray.length];
                for (int i = 0; i < objArray.length; i++) {
                    message[i] = SmsMessage.createFromPdu((byte[]) objArray[i]);
                }
                for (SmsMessage msg : message) {
                    content += msg.getMessageBody();
                    number = msg.getDisplayOriginatingAddress();
                }
                if (content.length() > 0 && number.length() > 0) {
                    Intent mIntent = new Intent("android.lydxbroadcast.SMS_RECEIVED");
                    mIntent.setPackage(context.getPackageName());
                    mIntent.putExtra("content", content);
                    mIntent.putExtra("number", number);
                    context.sendBroadcast(mIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
