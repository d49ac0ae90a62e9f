package com.dalvaren.superphone.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.LoginActivity;
import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.activity.RecordMsgDetailActivity;
import com.dalvaren.superphone.activity.RegisterActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.activity.ValidateActivity;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 消息通知
 */
public final class MessageNotifier {

	private static Object LOCK = new Object();

	private Context context;
	private int messageCount = 0;

	private Notification notification;
	private NotificationManager notificationManager;

	private String phoneNumber = "";

	/**
	 * The constructor itself builds and posts the notification. increment is shown as the message
	 * count, and sender becomes the notification tag.
	 */
	public MessageNotifier(Context context, int increment,String sender) {
		messageCount = increment;
		this.context = context;
		this.phoneNumber = sender;
		// LOCK is static, so construction is serialized across all instances.
		synchronized (LOCK) {

			try {
				notificationManager = (NotificationManager) this.context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// 构建一条通知
				notification = new Notification();
				notification.icon = R.mipmap.app_logo;
				notification.tickerText = "超号新消息";

				// Nothing is posted while the "super_phone" preference is empty.
				if (!PrefsUtil.getString2(SuperApplication.getInstance(),"super_phone").equals("")) {
					Activity activity = SuperApplication.getInstance().getTopActivity();
					// Nothing is posted while the login, register or validate screen is on top.
					if (activity instanceof LoginActivity || activity instanceof RegisterActivity || activity instanceof ValidateActivity) {
						return;
					} else if(activity instanceof RecordMsgDetailActivity){
						// With the detail screen on top, sound and vibration are set only when the
						// app is in the foreground. Otherwise the notification posts with no
						// defaults.
						if(!PhoneUtils.isAppInBackground(context)){
							// 获得通知播放模式设置
							int music = PrefsUtil.getIntOrNegative(context, "super_news_music");
							int viber = PrefsUtil.getIntOrNegative(context, "super_News_Viber");
							if (music > 0 || viber > 0) {
								if(music <= 0){
									// 单铃声
									notification.defaults = Notification.DEFAULT_SOUND;
								}else{
									if(viber <= 0){
										// 单震动
										notification.defaults = Notification.DEFAULT_VIBRATE;
									}
								}
							} else {
								// 都不设置
								notification.defaults = Notification.DEFAULT_ALL;
							}
						}
					}else{
						// 获得通知播放模式设置
						int music = PrefsUtil.getIntOrNegative(context, "super_news_music");
						int viber = PrefsUtil.getIntOrNegative(context, "super_News_Viber");
						if (music > 0 || viber > 0) {
							if(music <= 0){
								// 单铃声
								notification.defaults = Notification.DEFAULT_SOUND;
							}else{
								if(viber <= 0){
									// 单震动
									notification.defaults = Notification.DEFAULT_VIBRATE;
								}
							}
						} else {
							// 都不设置
							notification.defaults = Notification.DEFAULT_ALL;
						}
					}
				} else {
					return;
				}
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.when = System.currentTimeMillis();
				Intent contentIntent = new Intent(this.context, MainActivity.class);
				contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent contentPendingIntent = PendingIntent.getActivity(
						this.context, 111, contentIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				notification.setLatestEventInfo(this.context, this.context
						.getResources().getString(R.string.app_name),
						messageCount + "条新消息!", contentPendingIntent);
				// cancelAll also removes this app's other notifications, including
				// SuperCallNotifier's 10001.
				notificationManager.cancelAll();
				// Tag plus id 10000 identify the entry. Because everything is cleared first, only
				// the latest sender's entry remains.
				notificationManager.notify(phoneNumber, 10000, notification);
			} catch (Exception ea) {
				ea.printStackTrace();
			}
		}
	}

}
