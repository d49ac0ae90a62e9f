/*
 * Records an incoming call and shows a status bar notification when the record is stored. send
 * builds a row from the constructor's values and saves it through RecordDao while holding a lock
 * shared by all instances. Only a save result of 2 leads to reloading recent records and calling
 * sendNotification. The sound and vibration defaults come from two stored preferences, and tapping
 * the notification opens MainActivity.
 */
package com.dalvaren.superphone.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.util.PrefsUtil;

public final class SuperCallNotifier {

	/**
	 * The lock is static, so sends from different instances are serialized too.
	 */
	private static Object LOCK = new Object();
	private Context context;

	private Notification notification;
	private NotificationManager notificationManager;

	private String callerName = "";
	private String number = "";
	private String recordId = "";
	private String time = "";

	public SuperCallNotifier(Context context, String callerName,String number ,String callId,String time){
		this.context = context;
		this.callerName = callerName;
		this.number = number;
		this.recordId = callId;
		this.time = time;
	}
	public final boolean send() {

		synchronized (LOCK) {

			try {
				// 添加记录到数据库中
				String name = callerName;
				String incomingNumber = number;
				String id = recordId;
				String callTime = time;
				RecordDao.getInstance(context);
				ContentValues values = new ContentValues();
				values.put("id", id);
				values.put("recordid", "");
				// The user id is read from the preference stored under the key "superphone".
				values.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
				values.put("recordtype", 3);
				values.put("type", 3);
				values.put("status", 1);
				values.put("name", name);// 姓名
				values.put("number", incomingNumber);// 相关号码
				values.put("content", "");// 内容
				values.put("ctime", callTime);// 时间
				SuperApplication.getInstance().setServerUrl(id);
				int result = RecordDao
						.saveDetail(this.context, values, true);
				
				// Any other result, or any exception below, makes send return false and posts no
				// notification.
				if(result == 2){
					RecordDao.loadRecentRecords(true);
					return sendNotification();
				}else{
					return false;
				}
			} catch (Exception ea) {
				ea.printStackTrace();
			}
		}

		return false;
	}
	private boolean sendNotification(){
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 构建一条通知
		notification = new Notification();
		notification.icon = R.mipmap.app_logo;
		notification.tickerText = "超号新消息";

		// 获得通知播放模式设置
		int music = PrefsUtil.getIntOrNegative(context, "super_news_music");
		int viber = PrefsUtil.getIntOrNegative(context, "super_News_Viber");
		// Worked cases: music -1 with viber 1 gives DEFAULT_SOUND, and music 1 with viber -1 gives
		// DEFAULT_VIBRATE. Both positive leaves defaults untouched, and neither positive gives
		// DEFAULT_ALL.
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
		
		// FLAG_AUTO_CANCEL removes the notification when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		Intent contentIntent = new Intent(context, MainActivity.class);
		contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The fixed request code 111 together with FLAG_CANCEL_CURRENT cancels any earlier
		// matching PendingIntent and replaces it.
		PendingIntent contentPendingIntent = PendingIntent.getActivity(
				context, 111, contentIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(context, context.getResources()
				.getString(R.string.app_name), callerName
				+ " 将要拨打您的超号！", contentPendingIntent);

		// The fixed id 10001 means each new notification replaces the previous one instead of
		// adding another.
		notificationManager.cancel(10001);
		notificationManager.notify(10001, notification);
		
		return true;
	}
}
