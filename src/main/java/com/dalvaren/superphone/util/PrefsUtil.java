package com.dalvaren.superphone.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 超号配置存取 (SharedPreferences)。
 */
public final class PrefsUtil {

	private static final String PREFS_NAME = "superphone_prefs";

	/** API token, kept in its own file so that it survives clearPrefs. */
	private static final String TOKEN_PREFS_NAME = "token";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** null when unset. */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	/** "" when unset. */
	public static String getString2(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static String getStringValue(Context context, String key) {
		return getString2(context, key);
	}

	public static int getIntOrZero(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static int getIntOrNegative(Context context, String key) {
		return prefs(context).getInt(key, -1);
	}

	public static long getLong2(Context context, String key) {
		return prefs(context).getLong(key, 0L);
	}

	public static boolean getBooleanValue(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static boolean isFlagSet(Context context, String key) {
		return getBooleanValue(context, key);
	}

	public static void saveString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void saveLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/** The super number last logged in with; the login screen fills it in. */
	public static void savePhone(Context context, String phone) {
		saveString(context, "super_phone", phone);
	}

	/** The account name ("superphone") that login and the local records use. */
	public static void saveUserName(Context context, String name) {
		saveString(context, "superphone", name);
	}

	public static void saveUserName(Context context, String key, String value) {
		saveString(context, key, value);
	}

	public static void clearPrefs(Context context) {
		prefs(context).edit().clear().commit();
	}

	public static String getTokenString(Context context, String key) {
		return context.getSharedPreferences(TOKEN_PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveTokenString(Context context, String key, String value) {
		context.getSharedPreferences(TOKEN_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
