/*
 * Carries out the logout steps in a fixed order. It clears alerts and calls, marks the application
 * unloaded, blanks the stored super_code, sets super_validate to 1 and resumes the packet manager.
 * It then cancels notifications, clears user data, opens LoginActivity and finishes MainActivity
 * and this activity. An exception is printed and the remaining steps are skipped.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.util.PrefsUtil;

final class LogoutRunnable implements Runnable {

    final SetActivity activity;

    LogoutRunnable(SetActivity setactivity) {
	super();
	activity = setactivity;
    }

    @Override
    public final void run() {
	try {
	    activity.clearAlertAndStopCall();
	    SuperApplication.getInstance().setLoaded(false);
	    PrefsUtil.saveString(SuperApplication.getInstance(), "super_code", "");
	    PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate", 1);
	    PacketManager.getInstance().onResume();
	    activity.cancelAllNotifications();
	    activity.dismissProgress();
	    SetActivity.clearUserData(activity, activity);
	    Intent intent = new Intent(activity, LoginActivity.class);
	    activity.startActivity(intent);
	    // MainActivity may have no live instance, so it is finished only when getInstance returns
	    // one.
	    if (MainActivity.getInstance() != null)
	        MainActivity.getInstance().finish();
	    activity.finish();
	    return;
	} catch (Exception exception) {
	    exception.printStackTrace();
	}
    }
}
