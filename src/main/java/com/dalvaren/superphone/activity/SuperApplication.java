/*
 * Application object shared by the activities. It keeps a static instance, a stack of live
 * activities, a server URL and the time the token was last cleared. Flags such as auto-login and
 * loaded are stored through PrefsUtil rather than in fields. The finishing methods walk the stack
 * from the top down, so removing by index never shifts entries still to be visited.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import com.dalvaren.superphone.util.CrashReporter;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class SuperApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this line runs.
		instance = this;
		CrashReporter.getInstance().init(this);
	}

	private static SuperApplication instance = null;
	private static ArrayList pendingList = new ArrayList();
	public static SuperApplication getInstance() {
		return instance;
	}

	/**
	 * Activities in push order; the last element is the top.
	 */
	private Stack activityStack = new Stack();

	private String serverUrl = "";
	
	private long lastTokenTime = 0L;

	public final String getServerUrl() {
		return serverUrl;
	}

	public final void pushActivity(Activity activity) {
		if (activity != null) {
			activityStack.push(activity);
		}
	}
	public final void setServerUrl(String url) {
		this.serverUrl = url;
	}
	public final void setAutoLogin(boolean flag) {
		PrefsUtil
				.saveBoolean(this, "super_auto_login", Boolean.valueOf(flag));
	}
	
	public final void removeActivity(Activity activity) {
		if (activity != null) {
			try {
				activityStack.remove(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void setLoaded(boolean i) {
		PrefsUtil
		.saveBoolean(this, "super_is_load", Boolean.valueOf(i));
	}

	public final Activity getTopActivity() {
		if (activityStack != null && activityStack.size() > 0) {
			return (Activity) activityStack.get(activityStack.size() - 1);
		} else {
			return null;
		}
	}
	/**
	 * Skips the top entry and finishes every lower one that is not a MainActivity. For example,
	 * [Main, A, B, C] becomes [Main, C].
	 */
	public final void finishOthersIncludingRoot() {
		try {
			if (activityStack != null) {
				if (activityStack.size() >= 2) {
					for (int i = activityStack.size() - 2; i >= 0; i--) {
						if (activityStack.get(i) != null) {
							Activity a = (Activity) activityStack.get(i);
							if (!(a instanceof MainActivity)) {
								activityStack.remove(i);
								a.finish();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void finishOthersExceptRoot() {
		try {
			if (activityStack != null) {
				if (activityStack.size() >= 2) {
					// Stops before index 0, so the bottom entry survives whatever its type. For
					// example, [Login, A, B] becomes [Login, B].
					for (int i = activityStack.size() - 2; i > 0; i--) {
						if (activityStack.get(i) != null) {
							Activity a = (Activity) activityStack.get(i);
							if (!(a instanceof MainActivity)) {
								activityStack.remove(i);
								a.finish();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void finishAllActivities() {
		try {
			if (activityStack != null && activityStack.size() > 0) {
				Iterator it = activityStack.iterator();
				while (it.hasNext()) {
					Activity a = (Activity) it.next();
					if (a != null) {
						a.finish();
					}
				}
				// Cleared once after the loop, since removing inside an iterator walk would throw.
				activityStack.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public final boolean isAutoLogin() {
		return PrefsUtil.getBooleanValue(this,
				"super_auto_login");
	}

	public final boolean isLoaded() {
		return PrefsUtil.getBooleanValue(this, "super_is_load");
	}

	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	public final WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}

	public final String getToken() {
		long time = System.currentTimeMillis();
		// The stored token is blanked once an hour has passed since the last clear. Because
		// lastTokenTime starts at 0, the first call after start-up always clears it.
		if (time - lastTokenTime >= 3600 * 1000){
			lastTokenTime = time;
			PrefsUtil.saveTokenString(this, "superphone_token", "");
		}
		return PrefsUtil.getTokenString(this, "superphone_token");
	}

}
