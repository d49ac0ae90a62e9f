/*
 * Static helpers for a calling app. They launch single calls, conferences and outgoing calls after
 * a fixed chain of checks, start and stop the background services, format times, durations,
 * balances and masked strings, and read device, SIM and network facts. The call launchers share
 * one gate order: airplane mode, then account flags from preferences, then network type, then
 * server readiness. Each failing check shows its own toast and ends the launch. Much shared state
 * lives in preferences read through PrefsUtil, such as the own number, login code, session id and
 * account flags. logout clears the code and session id and sets the application's loaded flag to
 * false, the same flag isServerConnected requires.
 */
package com.dalvaren.superphone.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvaren.superphone.activity.CallOutActivity;
import com.dalvaren.superphone.activity.ConfStateActivity;
import com.dalvaren.superphone.activity.LoginActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.model.PacketHandler;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.service.SuperService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 超号一些常用工具方法。
 */
public final class PhoneUtils {

	/**
	 * Maps the char code of each upper-case letter A–Z to its phone-keypad digit as a string,
	 * filled once by the static block below; toT9Key reads it, and characters without an entry get
	 * no digit.
	 */
	private static SparseArray t9KeyMap = new SparseArray();

	static {

		t9KeyMap.put((int) 'A', "2");
		t9KeyMap.put((int) 'B', "2");
		t9KeyMap.put((int) 'C', "2");
		t9KeyMap.put((int) 'D', "3");
		t9KeyMap.put((int) 'E', "3");
		t9KeyMap.put((int) 'F', "3");
		t9KeyMap.put((int) 'G', "4");
		t9KeyMap.put((int) 'H', "4");
		t9KeyMap.put((int) 'I', "4");
		t9KeyMap.put((int) 'J', "5");
		t9KeyMap.put((int) 'K', "5");
		t9KeyMap.put((int) 'L', "5");
		t9KeyMap.put((int) 'M', "6");
		t9KeyMap.put((int) 'N', "6");
		t9KeyMap.put((int) 'O', "6");
		t9KeyMap.put((int) 'P', "7");
		t9KeyMap.put((int) 'Q', "7");
		t9KeyMap.put((int) 'R', "7");
		t9KeyMap.put((int) 'S', "7");
		t9KeyMap.put((int) 'T', "8");
		t9KeyMap.put((int) 'U', "8");
		t9KeyMap.put((int) 'V', "8");
		t9KeyMap.put((int) 'W', "9");
		t9KeyMap.put((int) 'X', "9");
		t9KeyMap.put((int) 'Y', "9");
		t9KeyMap.put((int) 'Z', "9");

	}

	/**
	 * 获取网络
	 * 
	 * @param context
	 * @return
	 */
	public static int getNetworkType(Context context) {

		// Result codes: 1 for a connected Wi-Fi network, 0 for connected mobile data, and -1 for
		// no active network, a network that is not connected, any other type, or an exception;
		// callers treat any negative value as "network down".
		int result = -1;
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				if (info.isConnected()) {
					if (info.getType() == ConnectivityManager.TYPE_WIFI) {
						result = 1;
					} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
						result = 0;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	public static int dpToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
		// truncating; 3dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 转换单位
	 * 
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int dipToPx(Context context, int dipValue) {
		// Starts as the raw dip value so that the input comes back unchanged if reading the
		// display metrics throws; applyDimension's float result is truncated, not rounded.
		int resultPx = dipValue;
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			resultPx = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultPx;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTime() {
		String currentTime = "";
		try {
			// The fixed "yyyy-MM-dd HH:mm:ss.SSS" layout matters: formatFriendlyDate and
			// formatFriendlyDateOnly cut the year from chars 0–4 and "MM-dd" from chars 5–10 of
			// this string.
			SimpleDateFormat myFmt2 = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss.SSS");
			currentTime = myFmt2.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentTime;
	}

	/**
	 * 把24小时转为中文（0-24）
	 * 
	 * @param hourOfDay
	 * @return
	 */
	private static String formatHourOfDay(int hourOfDay) {
		// Maps an hour to a Chinese day-period label plus a 12-hour number. For example, 19 gives
		// "晚上 7" and 22 gives "深夜 10". Both 0 and 24 give "午夜 0", and a value outside 0–24 such as
		// 25 falls to the last branch and gives " 25".
		String result = " ";
		if (0 == hourOfDay || 24 == hourOfDay) {
			result = "午夜 0";
		} else if (hourOfDay > 0 && hourOfDay <= 5) {
			result = "凌晨 " + hourOfDay;
		} else if (hourOfDay > 5 && hourOfDay <= 11) {
			result = "上午 " + hourOfDay;
		} else if (hourOfDay == 12) {
			result = "中午 " + hourOfDay;
		} else if (hourOfDay > 12 && hourOfDay <= 18) {
			result = "下午 " + (hourOfDay - 12);
		} else if (hourOfDay > 18 && hourOfDay <= 21) {
			result = "晚上 " + (hourOfDay - 12);
		} else if (hourOfDay > 21 && hourOfDay < 24) {
			result = "深夜 " + (hourOfDay - 12);
		} else {
			result += hourOfDay;
		}
		return result;
	}

	/**
	 * 将秒转换成时分秒
	 * 
	 * @param duration
	 * @return
	 */
	public static String formatDuration(long duration) {
		String formatDuration = "";
		// Zero and negative durations both render as "00:00:00".
		if (duration <= 0) {
			formatDuration = "00:00:00";
		} else {
			try {
				// Splits seconds by division and remainder; 3725 gives hour 1, remainder 125,
				// minute 2, sec 5, so the result is "01:02:05". 86400 seconds or more gives hour ≥
				// 24 and the fixed text "一天...".
				int hour = (int) (duration / 3600);
				duration %= 3600;
				int minute = (int) (duration / 60);
				duration %= 60;
				int sec = (int) (duration);

				if (hour <= 0) {
					if (minute > 0)
						formatDuration = "00:" + String.format("%02d", minute)
								+ ":" + String.format("%02d", sec);
					else
						formatDuration = "00:00:" + String.format("%02d", sec);
				} else if (hour > 0 && hour < 24)
					formatDuration = String.format("%02d", hour) + ":"
							+ String.format("%02d", minute) + ":"
							+ String.format("%02d", sec);
				else
					formatDuration = "一天...";
			} catch (Exception e) {
				e.printStackTrace();
				formatDuration = String.valueOf(duration);
			}
		}
		return formatDuration;
	}

	/**
	 * Builds a relative label from a "yyyy-MM-dd HH:mm..." string. A different year returns the
	 * first 10 chars. In the same year it compares month and day as numbers, then returns "昨天
	 * HH:mm" for a one-day gap, "今天 HH:mm" for zero or a negative gap, or "MM-dd" for two days or
	 * more. An empty input or any parse failure returns "".
	 */
	public static String formatFriendlyDate(String time) {
		String result = "";
		try {
			if (time.length() > 0) {
				String currentYear = getCurrentTime();
				String callYear = time;
				if (!currentYear.subSequence(0, 4).equals(
						callYear.subSequence(0, 4))) {
					result = time.substring(0, 10);
				} else {
					// "2014-04-09 ..." becomes "04-09", then "0409", then "409" after the leading
					// zero is dropped; the current time goes through the same steps so the two can
					// be subtracted, for example 409 - 408 = 1.
					callYear = callYear.substring(5, 10).trim();// MM-dd
					callYear = callYear.replace("-", "");
					if (callYear.startsWith("0"))
						callYear = callYear.replaceFirst("0", "");
					currentYear = currentYear.substring(5, 10).trim();// MM-dd
					currentYear = currentYear.replace("-", "");
					if (currentYear.startsWith("0"))
						currentYear = currentYear.replaceFirst("0", "");
					int dates = Integer.parseInt(currentYear)
							- Integer.parseInt(callYear);

					if (dates > 0 && dates < 2) {
						// The time part after the space is cut to "HH:mm"; if the string has no
						// space, result stays "".
						String[] array = time.split(" ");
						if (array.length >= 2) {
							result = "昨天 " + array[1].substring(0, 5);
						}
					} else if (dates <= 0) {
						String[] array = time.split(" ");
						if (array.length >= 2) {
							result = "今天 " + array[1].substring(0, 5);
						}
					} else if (dates >= 2) {
						result = time.substring(5, 10);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 去掉重复列表
	 * 
	 * @param list
	 */
	public static ArrayList removeDuplicateContacts(ArrayList list) {
		// Removes later entries whose number equals an earlier one, then removes entries equal to
		// the own number stored under "super_phone", changing the passed list in place and also
		// returning it. Any exception, such as a null list, is swallowed and the list is returned
		// as it is.
		try {
			if (list.size() > 0) {
				for (int i = 0; i < list.size() - 1; i++) {
					for (int j = i + 1; j < list.size(); j++) {
						ContactBean sbc1 = (ContactBean) list.get(i);
						ContactBean sbc2 = (ContactBean) list.get(j);
						if (sbc1.number.length() > 0) {
							if (sbc1.number.equals(sbc2.number))
								list.remove(j--);
						} else {
							// An entry with an empty number stops its inner scan, so blank numbers
							// are never used to drop other entries.
							break;
						}
					}
				}
				/**
				 * 移除本机号码项.
				 */
				for (int i = 0; i < list.size(); i++) {
					ContactBean sbc1 = (ContactBean) list.get(i);
					String superNumber = PrefsUtil.getString2(
							SuperApplication.getInstance(), "super_phone");
					if (superNumber.equals(sbc1.number)) {
						list.remove(i);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 发起单人通话
	 */
	public static void startSingleCall(Context context, String name, String id) {
		// 首先判断是否处于飞行模式
		if (isAirplaneModeOn(context)) {
			// Each gate shows its own toast and returns before anything is launched.
			Toast.makeText(context, "您的手机处于飞行模式！", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断超号账号的状态.
		boolean isSupperPhone = checkAccountStatus(context);
		if (!isSupperPhone)
			return;
		// 判断手机当前的网络情况
		int iNetWorkState = getNetworkType(context);
		if (iNetWorkState < 0) {
			Toast.makeText(context, "网络已断开！", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断超号网络是否已经联通.
		boolean isServerConnected = isServerConnected(context);
		if (isServerConnected) {
			// The flag is written just before the conference screen is started; type 0 marks the
			// screen as a single call to the given id.
			PrefsUtil.saveBoolean(context, "super_sure_single_call",
					true);
			Bundle bundle = new Bundle();
			bundle.putString("name", name);
			bundle.putInt("type", 0);
			bundle.putString("id", id);
			bundle.putBoolean("isGetConf", false);
			Intent intent = new Intent(context, ConfStateActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	/**
	 * 会议都调这个方法
	 * 
	 * @param context
	 *            ：上下文。
	 * @param contacts
	 *            ：选中的联系人链表。
	 */
	public static void startConference(Context context, ArrayList contacts) {

		// 首先判断是否处于飞行模式
		if (isAirplaneModeOn(context)) {
			Toast.makeText(context, "您的手机处于飞行模式！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 判断超号账号的状态.
		boolean isSupperPhone = checkAccountStatus(context);
		if (!isSupperPhone)
			return;

		// 判断手机当前的网络情况
		int iNetWorkState = getNetworkType(context);
		if (iNetWorkState < 0) {
			Toast.makeText(context, "网络已断开！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 判断超号网络是否已经联通.
		boolean isServerConnected = isServerConnected(context);
		if (isServerConnected) {
			// Unlike startSingleCall there is no "type" key; the participants go under "data" and
			// name and id stay empty.
			Bundle bundle = new Bundle();
			bundle.putString("name", "");
			bundle.putString("id", "");
			bundle.putBoolean("isGetConf", false);
			PrefsUtil.saveBoolean(context, "super_sure_single_call",
					true);
			bundle.putParcelableArrayList("data", contacts);
			Intent intent = new Intent(context, ConfStateActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	/**
	 * 开启超号服务
	 * 
	 * @param context
	 *            :上下文。
	 * @param fromLoginOrSetting
	 */
	public synchronized static void startSuperService(Context context,
			boolean fromLoginOrSetting) {
		// All three stored values must be non-empty (login package marker, code and own number);
		// otherwise nothing is started and the launcher flag is left untouched.
		final String packageName = PrefsUtil.getString2(
				SuperApplication.getInstance(), "superphone");
		final String code = PrefsUtil.getString2(SuperApplication.getInstance(), "super_code");
		final String phoneNumber = PrefsUtil.getString2(
				SuperApplication.getInstance(), "super_phone");

		if (packageName.equals(""))
			return;
		if (code.equals(""))
			return;
		if (phoneNumber.equals(""))
			return;

		// Marks the auto-launch flag as 3 before the start request; startServiceWithValidate later
		// moves the same key to 2.
		PrefsUtil.saveInt(context, "super_service_auto_lancher", 3);
		final Intent intent = new Intent(context, SuperService.class);

		if (fromLoginOrSetting) {
			context.startService(intent);
		} else {
			context.startService(intent);
		}

	}

	/**
	 * Focusability must be re-enabled and focus requested before showSoftInput, because the input
	 * method only opens for the focused view.
	 */
	public static void showSoftInput2(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager manager = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(editText, 0);
	}

	/**
	 * 登出操作.
	 * 
	 * @param isKicked
	 *            ：踢出标志.
	 * @param handler
	 *            ：非踢出且应用不在后台时通知关闭
	 */
	public static void logout(boolean isKicked, PacketHandler handler) {

		// Uses the application context, so the LoginActivity start below needs
		// FLAG_ACTIVITY_NEW_TASK.
		Context context = SuperApplication.getInstance();

		// 停止超号服务和通话服务.
		try {
			// Both services are stopped inside one try; if the first stopService throws, the
			// second is skipped, but the rest of logout still runs.
			context.stopService(new Intent(context, SuperService.class));
			context.stopService(new Intent(context, CallService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Clearing the loaded flag makes isServerConnected return false, so the call launchers are
		// blocked right after logout.
		SuperApplication.getInstance().setLoaded(false);

		// 清楚SharedPreferences中数据.
		PrefsUtil.saveString(SuperApplication.getInstance(), "super_code", "");
		PrefsUtil.saveString(SuperApplication.getInstance(), "super_sessionid",
				"");

		PacketManager manager = PacketManager.getInstance();
		manager.onResume();

		// When kicked, a foreground app sets "super_validate" to 1, closes all screens and opens
		// login on a cleared task; a kicked app in the background gets no further steps. A normal
		// logout in the foreground calls handler.onClose, and in the background it only records
		// "super_take_off".
		if (isKicked) {

			boolean isAppInBackground = PhoneUtils.isAppInBackground(context);
			if (!isAppInBackground) {
				PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate",
						1);
				// 取消所有Activity界面.
				SuperApplication.getInstance().finishAllActivities();

				final Intent intent = new Intent(context, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}

		} else {

			boolean isAppInBackground = PhoneUtils.isAppInBackground(context);
			if (!isAppInBackground) {
				if (handler != null)
					handler.onClose();
			} else {
				PrefsUtil.saveBoolean(context, "super_take_off", true);
			}
		}
	}

	/**
	 * 把一个普通的电话打出去
	 * 
	 * @param context
	 * @param phoneNumber
	 */
	public synchronized static boolean dialNumber(Context context,
			String phoneNumber) {
		// Returns true as soon as the ACTION_CALL intent is handed to startActivity. A null
		// context or number, or any exception from the start, gives false.
		boolean result = false;
		try {
			if (context != null && phoneNumber != null) {
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + phoneNumber));
				context.startActivity(callIntent);
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Runs the shared gates plus a check that the phone is idle. If the display name is just the
	 * number, it looks up the real name and avatar path in the contact cache. Then it opens the
	 * outgoing-call screen with the normalized number and returns true. Every failed check returns
	 * false.
	 */
	public static boolean startCallOut(Context context, String name,
			String number, String path) {
		boolean result = false;
		// 首先判断是否处于飞行模式
		boolean isAirplaneModeOn = isAirplaneModeOn(context);
		if (isAirplaneModeOn) {
			Toast.makeText(context, "您的手机处于飞行模式！", Toast.LENGTH_SHORT).show();
			return result;
		}
		// 判断超号账号的状态.
		boolean isSupperPhone = checkAccountStatus(context);
		if (!isSupperPhone)
			return result;

		// 判断手机当前的网络情况
		int iNetWorkState = getNetworkType(context);
		if (iNetWorkState < 0) {
			Toast.makeText(context, "网络已断开！", Toast.LENGTH_SHORT).show();
			return result;
		}
		// 判断当前手机的状态
		int iCallState = checkCallState(context);
		if (iCallState != TelephonyManager.CALL_STATE_IDLE) {
			return result;
		}

		// 判断超号网络是否已经联通.
		boolean isServerConnected = isServerConnected(context);
		if (!isServerConnected)
			return result;
		// 区分名称
		try {
			// The network is read a second time inside the try; a -1 here shows the same toast and
			// returns false.
			iNetWorkState = getNetworkType(context);
			if (iNetWorkState == -1) {
				Toast.makeText(context, "网络已断开！", Toast.LENGTH_SHORT).show();
				return result;
			}
			if (name.equals(number)) {
				ContactCache.getInstance(context);
				// The cached map is used first and is reloaded only when it is null or empty; each
				// value is a String[] holding the name at [0] and a path at [1].
				HashMap map = ContactCache.loadPhoneInfo(false);
				if (map == null || map.isEmpty())
					map = ContactCache.loadPhoneInfo(true);
				if (map.containsKey(number)) {
					name = ((String[]) map.get(number))[0];
					// A path supplied by the caller is kept; the cached path fills it only when it
					// is null or empty.
					if (TextUtils.isEmpty(path)) {
						path = ((String[]) map.get(number))[1];
					}
				}
			}
			// Any exception in this block is caught and the method returns false.
			PrefsUtil.saveBoolean(context, "super_sure_single_call", true);
			final Bundle bundle = new Bundle();
			bundle.putInt("type", 1);
			bundle.putString("name", name);
			bundle.putString("number", normalizePhoneNumber(number));
			bundle.putString("path", path);
			Intent intent = new Intent(context, CallOutActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 生成UUID
	 * 
	 * @return
	 */
	public static String generateUuid() {
		String result = "";
		try {
			// Removing the hyphens from the UUID string leaves 32 hex characters.
			result = UUID.randomUUID().toString().replace("-", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public static String getVersionName(Context context) {
		String version = "";
		try {
			String pkName = context.getPackageName();
			version = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;

	}

	/**
	 * 给一个名称和号码取真实的名称
	 * 
	 * @param displayName
	 *            ：显示名称
	 * @param number
	 *            ：号码
	 * @param userId
	 *            ：userid
	 * @return
	 */
	public static String resolveDisplayName(Context context, String displayName,
			String number, String userId) {

		// Chooses the name to show for a caller and may write it into the phone's contacts. First
		// it finds the first contact whose number matches `number` and uses that contact's userId
		// as the raw contact id. If displayName is empty or equals userId, it searches
		// ContactDao's list and then ContactManager's list for an entry whose number equals
		// userId. A match gives "name（userId）", or just userId when the name equals it, so a
		// contact named "Sales" with userId 1001 gives "Sales（1001）". With no match the result is
		// userId; in every other case it is displayName.
		String callName = "";
		String rawContactsId = "";

		// Contacts
		ContactManager.getInstance(context);
		// Each list is taken from cache first and reloaded with the true flag only when it is
		// empty.
		ArrayList contactsList = ContactManager.loadContacts(false);
		if (contactsList != null && contactsList.size() > 0) {
		} else {
			contactsList = ContactManager.loadContacts(true);
		}
		if (contactsList != null && contactsList.size() > 0) {
			for (int i = 0; i < contactsList.size(); i++) {
				ContactBean contactsBean = (ContactBean) contactsList.get(i);
				if (contactsBean.number.equals(number)) {
					rawContactsId = contactsBean.userId;
					break;
				}
			}
		}

		if (displayName.equals("") || displayName.equals(userId)) {
			ContactDao contactDao = ContactDao.getInstance(context);
			ArrayList contactDaoList = contactDao.loadContacts(false);
			if (contactDaoList.size() > 0) {

			} else {
				contactDaoList = contactDao.loadContacts(true);
			}

			if (contactDaoList.size() > 0) {
				for (int i = 0; i < contactDaoList.size(); i++) {
					ContactBean contactBean = (ContactBean) contactDaoList
							.get(i);
					if (userId.equals(contactBean.number)) {
						if (!userId.equals(contactBean.name)) {
							callName = contactBean.name + "（" + userId + "）";
							break;
						} else {
							callName = userId;
							break;
						}
					}
				}
			}
			if (TextUtils.isEmpty(callName)) {
				if (contactsList.size() > 0) {
					for (int i = 0; i < contactsList.size(); i++) {
						ContactBean contactBean = (ContactBean) contactsList
								.get(i);
						if (userId.equals(contactBean.number)) {
							if (!userId.equals(contactBean.name)) {
								callName = contactBean.name + "（" + userId + "）";
							} else {
								callName = userId;
							}
							break;
						}
					}
				}
			}
			if (TextUtils.isEmpty(callName)) {
				callName = userId;
			}
		} else {
			callName = displayName;

		}
		// With no matching raw contact, a new contact is inserted only when `number` is the own
		// stored number; otherwise the stored id is saved under "raw_contact_id" and that contact
		// is renamed with the "(超号)" prefix.
		if (rawContactsId.equals("")) {
			String superPhone = PrefsUtil.getString2(
					SuperApplication.getInstance(), "super_phone");
			if (number.equals(superPhone))
				insertContact(context, callName, number);
		} else {
			PrefsUtil.saveString(context, "raw_contact_id", rawContactsId);
			updateContactName(context, rawContactsId, "(超号)" + callName);
		}

		return callName;
	}

	/**
	 * 格式化日期。只显示日期。
	 * 
	 * @param time
	 * @return
	 */
	public static String formatFriendlyDateOnly(String time) {
		// Same year and day arithmetic as formatFriendlyDate, but it returns only "昨天 " or "今天 "
		// (with a trailing space) and no time; days two or more apart give "MM-dd", and another
		// year gives "yyyy-MM-dd".
		String result = "";
		try {
			if (time.length() > 0) {
				String currentYear = getCurrentTime();
				String callYear = time;
				if (!currentYear.subSequence(0, 4).equals(
						callYear.subSequence(0, 4))) {
					result = time.substring(0, 10);
				} else {
					callYear = callYear.substring(5, 10).trim();// MM-dd
					callYear = callYear.replace("-", "");
					if (callYear.startsWith("0"))
						callYear = callYear.replaceFirst("0", "");
					currentYear = currentYear.substring(5, 10).trim();// MM-dd
					currentYear = currentYear.replace("-", "");
					if (currentYear.startsWith("0"))
						currentYear = currentYear.replaceFirst("0", "");
					int dates = Integer.parseInt(currentYear)
							- Integer.parseInt(callYear);

					if (dates > 0 && dates < 2) {
						String[] array = time.split(" ");
						if (array.length >= 2) {
							result = "昨天 ";
						}
					} else if (dates <= 0) {
						String[] array = time.split(" ");
						if (array.length >= 2) {
							result = "今天 ";
						}
					} else if (dates >= 2) {
						result = time.substring(5, 10);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 复制到剪贴板
	 * 
	 * @param context
	 * @param content
	 */
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String content) {
		// Uses the older text ClipboardManager, which stores plain text only; any failure is
		// printed and ignored.
		ClipboardManager clipboard = null;
		try {
			clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disables the SoftInput for an EditText. The newer API methods are
	 * called via reflection; if that fails, the input type is set to
	 * TYPE_NULL.
	 * 
	 * @param editText
	 *            The EditText to disable the SoftInput.
	 */
	public static void disableSoftInput(EditText editText) {

		boolean successful = true;
		String methodName = null;
		// SDK 16 and newer use setShowSoftInputOnFocus, SDK 14–15 use setSoftInputShownOnFocus,
		// and older versions set the input type to TYPE_NULL.
		final int version = android.os.Build.VERSION.SDK_INT;
		if (version >= 16) {
			// Android 4.1
			methodName = "setShowSoftInputOnFocus";
		} else if (version >= 14) {
			// Android 4.0
			methodName = "setSoftInputShownOnFocus";
		}

		if (methodName == null) {
			// Android 3.0 and 2.3
			editText.setInputType(InputType.TYPE_NULL);
		} else {
			try {
				Method setShowSoftInputOnFocus = EditText.class.getMethod(
						methodName, boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				// Passing false tells the EditText not to show the keyboard when it gains focus,
				// while the field keeps its input type.
				setShowSoftInputOnFocus.invoke(editText, false);

			} catch (NoSuchMethodException e) {
				editText.setInputType(InputType.TYPE_NULL);
				e.printStackTrace();
				successful = false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				successful = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				successful = false;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				successful = false;
			}

			// Every reflection failure falls back to TYPE_NULL, which also blocks the keyboard but
			// changes how the field accepts input.
			if (!successful) {
				editText.setInputType(InputType.TYPE_NULL);
			}
		}

	}

	/**
	 * 更新联系人
	 * 
	 * @param context
	 * @param rawContactsId
	 * @param name
	 * @return
	 */
	public synchronized static boolean updateContactName(Context context,
			String rawContactsId, String name) {
		// A null or empty id returns false without touching the provider. Otherwise the
		// display_name of the raw contact with that _ID is set and true is returned, whatever
		// number of rows the update reports.
		boolean result = false;
		try {
			if (rawContactsId != null && rawContactsId.length() > 0) {
				ContentValues values = new ContentValues();
				String where = ContactsContract.RawContacts._ID + " =?";
				String[] params = new String[] { rawContactsId };
				values.put("display_name", name);
				context.getContentResolver().update(
						ContactsContract.RawContacts.CONTENT_URI, values, where,
						params);
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 获取应用程序的 versionCode 号码
	 */
	public static int getVersionCode(Context context) {
		// -1 means the package info could not be read.
		int version = -1;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取可用内存空间大小 字节
	 */
	public static long getAvailableStorage() {
		// Free bytes on external storage: block size times available blocks, so 4096-byte blocks
		// with 1000 free give 4,096,000. The result is -1 when the storage is not mounted or an
		// error occurs.
		long size = -1L;
		try {
			boolean hasSdcard = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (hasSdcard) {
				File file = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(file.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				size = blockSize * availableBlocks;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 把时间中的小时转为中文时段
	 * 
	 * @param time
	 * @return
	 */
	public static String formatChineseTime(String time) {
		// Expects "yyyy-MM-dd HH:mm..." and reads the hour from chars 11–13 and the minute from
		// chars 14–16; "2014-04-09 17:16:50.0" gives "下午 5:16". A short or malformed string is
		// caught and gives "".
		String formatDate = "";

		if (time != null && time.length() > 0) {
			try {
				String hourOfDay = time.substring(11, 13);
				String minute = time.substring(14, 16);

				formatDate = formatHourOfDay(Integer.parseInt(hourOfDay))
						+ ":" + minute;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return formatDate;
	}

	/**
	 * 插入联系人
	 * 
	 * @param context
	 * @param name
	 * @param phone
	 * @return
	 */
	private synchronized static boolean insertContact(Context context,
			String name, String phone) {

		// A name that is the literal text "number" is refused and false is returned.
		boolean result = false;

		if (name.equals("number")) {
			return false;
		}

		try {
			Uri uri = ContactsContract.RawContacts.CONTENT_URI;
			ContentValues values = new ContentValues();
			// An empty raw contact row is inserted first; its id from the returned URI links the
			// name row and the phone row inserted next.
			Uri contactUri = context.getContentResolver().insert(uri, values);
			long rawContactId = ContentUris.parseId(contactUri);
			values.clear();
			values.put(
					ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
					rawContactId);
			values.put(
					ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
					"vnd.android.cursor.item/name");
			// The name is stored as the structured given-name column with the "(超号)" prefix, the
			// same prefix resolveDisplayName uses when renaming.
			values.put(
					ContactsContract.CommonDataKinds.StructuredName.DATA2,
					"(超号)" + name);

			context.getContentResolver().insert(
					ContactsContract.Data.CONTENT_URI, values);
			// The values object is cleared and reused so that no column from the name row leaks
			// into the phone row.
			values.clear();

			// 手机
			values.put(
					ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
					rawContactId);
			values.put(
					ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
					"vnd.android.cursor.item/phone_v2");
			values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
			values.put(ContactsContract.CommonDataKinds.Phone.TYPE,
					ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			context.getContentResolver().insert(
					ContactsContract.Data.CONTENT_URI, values);

			// The new id is saved and the contact cache is reloaded, so the next
			// resolveDisplayName finds this contact and renames it instead of inserting again.
			PrefsUtil.saveString(context, "raw_contact_id",
					String.valueOf(rawContactId));
			ContactManager.getInstance(context);
			ContactManager.loadContacts(true);
			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	public static String getCurrentDateTime() {
		String currentTime = "";
		try {
			// Formats now as "yyyy年MM月dd日 HH:mm", then replaces the hour with its period label, so
			// 17:16 becomes "下午 5:16" after the date. Any failure returns "" or whatever was
			// formatted so far.
			SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			currentTime = myFmt2.format(new Date());
			String[] array = currentTime.split(" ");
			String currentDate = array[0];
			String currentTime2 = array[1];
			String hourOfDay = currentTime2.split(":")[0];
			String minute = currentTime2.split(":")[1];
			currentTime = currentDate + " "
					+ formatHourOfDay(Integer.parseInt(hourOfDay)) + ":"
					+ minute;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentTime;
	}

	/**
	 * 返回时间
	 * 
	 * @param time
	 *            format:2014-04-09 17:16:50.0
	 * @return
	 */
	public static String extractTime(String time) {
		String formatDate = "";
		if (time != null && time.length() > 0) {
			try {
				// Chars 11–16 of "2014-04-09 17:16:50.0" are "17:16"; a string shorter than 16
				// chars throws, and the exception is caught, giving "".
				formatDate = time.substring(11, 16);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return formatDate;
	}

	/**
	 * hide soft input
	 * 
	 * @param context
	 */
	public static void hideSoftInput(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The context must be an Activity, because its decor view supplies the window token;
			// any other context type throws ClassCastException here.
			Activity activity = (Activity) context;
			imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}

	/**
	 * 返回厂商
	 * 
	 * @return
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 获取sim卡信息.
	 * 
	 * @param context
	 * @return
	 */
	public static String getSimInfo(Context context) {
		String simInfo = "";
		try {
			// Joins operator name, SIM serial and subscriber id with no separator; each part is ""
			// when missing, so the result can be empty.
			StringBuffer simStringBuffer = new StringBuffer();
			simStringBuffer.append(getSimOperatorName2(context));
			simStringBuffer.append(getSimSerialNumber2(context));
			simStringBuffer.append(getSubscriberIdOrEmpty(context));
			simInfo = simStringBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return simInfo;
	}

	/**
	 * 获取sim卡运营商的简称
	 * 
	 * @param context
	 * @return
	 */
	private static String getSimOperatorName2(Context context) {
		String operatorName = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			operatorName = telephonyManager.getSimOperatorName();
			// Both null and the literal text "null" are turned into "".
			if (operatorName == null || operatorName.equals("null")
					|| operatorName.length() <= 0)
				operatorName = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return operatorName;

	}

	/**
	 * 日期字符串转为yyyy/MM/dd HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateSlash(String date) {
		String result = "";
		try {
			// Turns dashes into slashes and then parses and reformats, which pads fields;
			// "2014-4-9 17:16:50" gives "2014/04/09 17:16:50". Text that does not parse gives "".
			if (date.length() > 0)
				date = date.replace("-", "/");
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");
			Date destDate = dateFormat.parse(date);
			result = dateFormat.format(destDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回手机型号
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 正常化手机号码。去掉分隔符和国际前缀
	 * 
	 * @param number
	 * @return
	 */
	public static String normalizePhoneNumber(String number) {
		if (number != null && number.length() > 0) {
			// Removes dashes, spaces, newlines and tabs first. Prefixes are only touched when more
			// than 11 characters remain, so a plain 11-digit number passes unchanged.
			number = number.replace("-", "").replace(" ", "").replace("\n", "")
					.replace("\t", "").trim();
			if (number.length() > 11) {
				// A leading "01" that is not "010" loses its first zero; "010" numbers keep all
				// their digits.
				if (number.startsWith("01") && !number.startsWith("010"))
					number = number.replaceFirst("0", "");
				// "00..." loses only its first two zeros. The "86" and "+86" checks below then
				// see the remaining text.
				if (number.startsWith("00"))
					number = number.replaceFirst("00", "");
				// "86" followed by 11 digits loses the "86". "+86" followed by 11 digits is
				// handled by the next check, because it starts with "+".
				if (number.startsWith("86"))
					number = number.replaceFirst("86", "");
				if (number.startsWith("+86"))
					number = number.replaceFirst("\\+86", "");
			}
		} else
			number = "";
		return number;
	}

	/**
	 * 判断超号账号的状态.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean checkAccountStatus(Context context) {
		// Both stored flags must equal 1. The real-name flag is checked first, so with both unset
		// only the real-name toast appears.
		boolean isSupperPhone = false;
		int realName = PrefsUtil.getIntOrNegative(
				SuperApplication.getInstance(), "superphone_realname_state");
		int billState = PrefsUtil.getIntOrNegative(
				SuperApplication.getInstance(), "superphone_bill_state");
		if (realName != 1) {
			Toast.makeText(context, "您的超号还没有实名验证成功，请先实名！",
					Toast.LENGTH_SHORT).show();
		} else if (billState != 1) {
			Toast.makeText(context, "您的超号还没有充值，请先充值！", Toast.LENGTH_SHORT)
					.show();
		} else
			isSupperPhone = true;
		return isSupperPhone;
	}

	/**
	 * 获取sdk版本
	 * 
	 * @return
	 */
	public static int getSdkVersion() {
		int version = 0;
		try {
			// Parses the legacy string form of the SDK level; 0 is returned if it is not a number.
			version = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 把中文转转大写拼音
	 * 
	 * @param str
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String toPinyinUpper(String str) {
		String pinyin = "";

		try {
			if (str != null && str.trim().length() > 0) {
				// When the text starts with 曾, a leading "c" in the result becomes "z" before
				// upper-casing; blank input returns "".
				pinyin = PinyinConverter.toPinyinCodes(str);
				if (str.startsWith("曾") && pinyin.startsWith("c"))
					pinyin = pinyin.replaceFirst("c", "z");
				pinyin = pinyin.toUpperCase();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pinyin;
	}

	/**
	 * 跳转到会议状态界面.
	 * 
	 * @param context
	 */
	public static void startConferenceState(Context context) {
		// 首先判断是否处于飞行模式
		if (isAirplaneModeOn(context)) {
			Toast.makeText(context, "您的手机处于飞行模式！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 判断超号账号的状态.
		boolean isSupperPhone = checkAccountStatus(context);
		if (!isSupperPhone)
			return;

		// 判断手机当前的网络情况
		int iNetWorkState = getNetworkType(context);
		if (iNetWorkState < 0) {
			Toast.makeText(context, "网络已断开！", Toast.LENGTH_SHORT).show();
			return;
		}

		// 判断超号网络是否已经联通.
		boolean isServerConnected = isServerConnected(context);
		if (isServerConnected) {
			Bundle bundle = new Bundle();
			bundle.putString("name", "");
			bundle.putString("id", "");
			// isGetConf true asks the conference screen to open an existing conference. NEW_TASK
			// lets a non-activity context start it. Unlike the other launchers, no
			// "super_sure_single_call" flag is written.
			bundle.putBoolean("isGetConf", true);
			Intent intent = new Intent(context, ConfStateActivity.class);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

	}

	/**
	 * 检查当前电话状态
	 * 
	 * @param context
	 * @return
	 */
	public static int checkCallState(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int callState = telephonyManager.getCallState();
		// Shows a "call in progress" toast for any non-idle state and still returns the raw state;
		// getCallState2 returns the same value with no toast.
		if (callState != TelephonyManager.CALL_STATE_IDLE) {
			Toast.makeText(context, "您当前有通话，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
		return callState;
	}

	/**
	 * 名称转t9键盘
	 * 
	 * @param str
	 * @return
	 */
	public static String toT9Key(String str) {
		// Maps each upper-case letter to its keypad digit and keeps ';' as a separator. For
		// example, "ZHANG;SAN" gives "94264;726". Null or empty input gives "".
		String t9String = "";
		if (str != null && str.length() > 0) {
			StringBuffer buffer = new StringBuffer();

			for (int i = 0; i < str.length(); i++) {
				char current = str.charAt(i);
				if (current == ';') { // 如果符号. 添加到buffer.
					buffer.append(";");
					continue;
				}
				buffer.append(t9KeyMap.get((int) current));
			}

			t9String = buffer.toString();
		}
		return t9String;
	}

	/**
	 * 检查当前电话状态
	 * 
	 * @param context
	 * @return
	 */
	public static int getCallState2(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int callState = telephonyManager.getCallState();
		return callState;
	}

	/**
	 * 得到首字母
	 * 
	 * @param pinyin
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String getFirstLetter(String pinyin) {
		// Starts as "#" so that a null or empty input, which throws in substring, still gives "#".
		String result = "#";
		try {
			result = pinyin.substring(0, 1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only A–Z pass, and the check runs before upper-casing, so a lowercase first letter or a
		// digit also becomes "#".
		if (result.matches("[A-Z]")) {
		} else
			result = "#";
		return result.toUpperCase();
	}

	/**
	 * 返回当前电话是否通话.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isPhoneIdle(Context context) {
		boolean result = false;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Calls TelephonyManager's hidden getITelephony through reflection and asks the
			// returned object whether the phone is idle; any failure along the way returns false.
			Method method = Class.forName(
					telephonyManager.getClass().getName()).getDeclaredMethod(
					"getITelephony");
			method.setAccessible(true);
			com.phone.telephony.remote.TelephonyInterface telephonyManager2 = (com.phone.telephony.remote.TelephonyInterface) method
					.invoke(telephonyManager);
			result = telephonyManager2.isIdle();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 是否合法的密码
	 * 
	 * @param password
	 * @return
	 */
	public static boolean isValidPassword(String password) {
		boolean isMatch = false;
		// The two lookaheads require at least one digit and at least one ASCII letter; the whole
		// password must be 6–16 characters, each in the range U+0000 to U+00FF. "abc123" passes,
		// "abcdef" fails.
		String regEx1 = "^(?![^0-9]+$)(?![^a-zA-Z]+$)[\0-ÿ]{6,16}$";
		Pattern p = null;
		Matcher m1 = null;
		p = Pattern.compile(regEx1);
		m1 = p.matcher(password);
		isMatch = m1.matches();
		return isMatch;
	}

	/**
	 * 获取设备IMEI
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns the telephony device id as the platform gives it, which can be null; nothing
		// here replaces a null.
		String deviceIMEI = telephonyManager.getDeviceId();
		return deviceIMEI;
	}

	/**
	 * 是否是数字
	 */
	public static boolean isDigits(String source) {
		boolean result = false;
		// Accepts 1 to 17 ASCII digits only; an empty string, a sign or any space fails.
		String regex = "^[0-9]{1,17}$";
		result = source.matches(regex);
		return result;
	}

	/**
	 * 格式通话时间 未接通,多少分钟多少秒
	 * 
	 * @param time
	 * @return
	 */
	public static String formatCallDuration(String time) {
		String result = "";
		try {
			if (time != null && time.length() > 0) {
				// Seconds as text: "0" gives "未接通", "3725" gives "1小时 2分钟 5秒", "65" gives "1分钟 5秒"
				// and "5" gives "5秒". Null, empty or non-numeric input gives "".
				long times = Long.parseLong(time);
				if (times == 0)
					result = "未接通";
				else {
					int hours = (int) (times / 3600);
					times = times % 3600;
					int minutes = (int) (times / 60);
					int seconds = (int) (times % 60);
					String hourStr = "";
					String minuStr = "";
					String secStr = "";

					if (hours != 0) {
						hourStr = hours + "小时";
						minuStr = minutes + "分钟";
						secStr = seconds + "秒";
						result = hourStr + " " + minuStr + " " + secStr;

					} else if (minutes != 0) {
						minuStr = minutes + "分钟";
						secStr = seconds + "秒";
						result = minuStr + " " + secStr;
					} else {
						secStr = seconds + "秒";
						result = secStr;
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 判断应用是否在后台运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppInBackground(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> appProcesses = activityManager
					.getRunningAppProcesses();
			// Returns at the first process whose name equals the package name: true only for
			// IMPORTANCE_BACKGROUND, false for any other importance. If no such process is listed,
			// or the query throws, the result is false.
			for (RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(context.getPackageName())) {
					if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
						return true;
					} else {
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 返回中文日期
	 * 
	 * @param time
	 *            format: 2014-04-08 17:16:50.0
	 * @return
	 */
	public static String formatChineseDate(String time) {
		String formatDate = "";
		try {
			if (time != null && time.length() > 0) {
				// Only the date part before the space is used; its first two dashes become 年 and
				// 月, and 日 is appended, so "2014-04-08 17:16:50.0" gives "2014年04月08日".
				formatDate = time.split(" ")[0].replaceFirst("-", "年")
						.replaceFirst("-", "月")
						+ "日";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return formatDate;
	}

	/**
	 * 开启超号服务,并且进行逻辑判断.
	 * 
	 * @param context
	 */
	public synchronized static void startServiceWithValidate(Context context) {

		// Unlike startSuperService, the own number is not required here; only the two stored
		// values must be non-empty.
		final String packageName = PrefsUtil.getString2(
				SuperApplication.getInstance(), "superphone");
		final String code = PrefsUtil.getString2(SuperApplication.getInstance(), "super_code");

		if (packageName.equals(""))
			return;
		if (code.equals(""))
			return;

		PrefsUtil.saveInt(context, "super_service_auto_lancher", 3);
		final Intent intent = new Intent(context, SuperService.class);
		// The "validate" extra tells SuperService that this start should validate the account.
		intent.putExtra("validate", true);
		context.startService(intent);

		// The flag is set to 3 before startService and to 2 right after; startService only queues
		// the start and returns at once.
		PrefsUtil.saveInt(context, "super_service_auto_lancher", 2);
	}

	/**
	 * 格式化余额
	 * 
	 * @param balance
	 *            :余额(最小单位是毫)
	 * @return
	 */
	public static String formatBalance(String balance) {
		String moneyBalance = "0";
		try {
			// The balance is in units of 1/10000. Below 50 units it shows "0". Otherwise it is
			// divided by 10000 and rounded half-up to two places, so 123456 gives 12.35.
			// String.valueOf on a double drops trailing zeros, so 10000 gives "1.0". Non-numeric
			// input gives "0".
			long money = Long.parseLong(balance);
			if (money < 50)
				moneyBalance = "0";
			else {
				double realValue = money / 10000.0;
				BigDecimal b = new BigDecimal(realValue);
				double moneyDou = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				moneyBalance = String.valueOf(moneyDou);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return moneyBalance;
	}

	/**
	 * 分享应用程序
	 * 
	 * @param context
	 */
	public static void shareApp(Context context) {
		// Shares a fixed text line through the system chooser; NEW_TASK lets a non-activity
		// context launch it.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		String content = "示例超号客户端下载地址：http://downloads.example:8007/SuperPhone2.0/SuperPhone.apk";
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, "分享"));
	}

	/**
	 * 取得sim卡的imsi
	 * 
	 * @param context
	 * @return
	 */
	public static String getSubscriberId2(Context context) {
		String subscriberId = "";
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Unlike getSubscriberIdOrEmpty, a null from the platform is returned as null.
			subscriberId = manager.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscriberId;
	}

	/**
	 * 返回是否是合法的邮箱地址
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isValidEmail(String email) {
		boolean isValidEmail = false;
		try {
			String emailRege = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
			Pattern p = Pattern.compile(emailRege);
			Matcher m = p.matcher(email);
			isValidEmail = m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isValidEmail;
	}

	private static String getSimSerialNumber2(Context context) {
		String simSerialNumber = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			simSerialNumber = telephonyManager.getSimSerialNumber();
			if (simSerialNumber == null || simSerialNumber.equals("null")
					|| simSerialNumber.length() <= 0)
				simSerialNumber = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return simSerialNumber;
	}

	/**
	 * 将邮箱地址进行部分打星显示
	 * 
	 * @param email
	 * @return
	 */
	public static String maskEmail(String email) {
		String maskEmail = "";
		if (email != null && email.length() > 0) {
			try {
				int startIndex = email.indexOf('@');
				int replaceStartIndex = startIndex;
				if (startIndex < 4) {
					startIndex = 1;
				} else
					startIndex = startIndex - 3;

				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < email.length(); i++) {
					if (i >= replaceStartIndex) {
						buffer.append(email.charAt(i));
					} else if (i >= startIndex && i < replaceStartIndex) {
						buffer.append('*');
					} else {
						buffer.append(email.charAt(i));
					}
				}
				maskEmail = buffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return maskEmail;
	}

	/**
	 * 掩盖尾号
	 * 
	 * @param account
	 * @return
	 */
	public static String maskTail(String account) {
		String maskTail = "";
		if (account != null && account.length() > 0) {
			try {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < account.length(); i++) {
					// The last four characters become '*'; "12345678" gives "1234****", and a
					// string of four or fewer characters becomes all stars.
					if (i >= account.length() - 4) {
						buffer.append('*');
					} else {
						buffer.append(account.charAt(i));
					}
				}
				maskTail = buffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return maskTail;
	}

	private static String getSubscriberIdOrEmpty(Context context) {
		String subscriberId = "";
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			subscriberId = manager.getSubscriberId();
			if (subscriberId == null || subscriberId.equals("null")
					|| subscriberId.length() <= 0)
				subscriberId = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscriberId;
	}

	/**
	 * 格式化日期
	 * 
	 * @param datetime
	 *            格式为：20140806151405.0转为8月6日 下午 3:14
	 * @return
	 */
	public static String formatCompactDateTime(String datetime) {
		String fomartDateTime = "";
		try {
			if (datetime != null && datetime.length() > 0) {
				// Expects "yyyyMMddHHmmss" with an optional ".fraction". "20140806151405.0" gives
				// month "08"→"8", day "06"→"6", hour 15 and minute "14", so the result is "8月6日 下午
				// 3:14". A too-short string is caught and gives "".
				datetime = datetime.split("\\.")[0];
				String monthPart = datetime.substring(4, 6);
				String dayPart = datetime.substring(6, 8);
				if (monthPart.startsWith("0")) {
					monthPart = monthPart.replaceFirst("0", "");
				}
				if (dayPart.startsWith("0")) {
					dayPart = dayPart.replaceFirst("0", "");
				}
				String hourOfDay = datetime.substring(8, 10);
				String minute = datetime.substring(10, 12);
				fomartDateTime = monthPart + "月" + dayPart + "日 "
						+ formatHourOfDay(Integer.parseInt(hourOfDay)) + ":"
						+ minute;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return fomartDateTime;
	}

	/**
	 * 判断超号是否已经联通.
	 * 
	 * @param context
	 * @return
	 */
	private static boolean isServerConnected(Context context) {
		boolean connected = false;
		PacketManager manager = PacketManager.getInstance();
		// Needs both the packet layer to report ready and the application to be marked loaded,
		// which logout sets to false; a false result also shows a "connecting" toast.
		if (manager.isReady()
				&& SuperApplication.getInstance().isLoaded())
			connected = true;
		if (!connected)
			Toast.makeText(context, "正在连接服务器...", Toast.LENGTH_SHORT).show();

		return connected;
	}

	/**
	 * 判断手机是否处于飞行模式
	 * 
	 * @param context
	 * @return
	 */
	private static boolean isAirplaneModeOn(Context context) {
		// Reads the airplane-mode setting with a default of 0; only the value 1 counts as on.
		int flag = android.provider.Settings.System.getInt(
				context.getContentResolver(),
				android.provider.Settings.Global.AIRPLANE_MODE_ON, 0);
		return (flag == 1) ? true : false;

	}

}
