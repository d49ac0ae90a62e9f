package com.dalvaren.superphone.activity;

import android.os.Bundle;

import com.dalvaren.superphone.protocol.parse.LoginInfoSaver;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

/**
 * Login reply (1004) on the main thread. On success the password is kept as super_code, auto-login
 * is armed and the main screen opens; otherwise the failure is shown and the session dropped.
 */
final class LoginResultTask implements Runnable {
	final LoginActivity activity;
	final LoginInfoSaver result;

	LoginResultTask(LoginActivity activity, LoginInfoSaver result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void run() {
		if (!SignChecker.isNonNegative(result.stateCode)) {
			activity.handler.sendEmptyMessage(1);
			LoginActivity.releaseSession();
			return;
		}
		activity.loggedIn = true;
		PrefsUtil.saveString(SuperApplication.getInstance(), "super_code", activity.password);
		SuperApplication.getInstance().setAutoLogin(true);
		activity.dismissProgress();
		// After a kick (super_validate 1) the identity is checked again; a first login shows the
		// usage agreement. Both screens go on to MainActivity.
		if (PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_validate") == 1) {
			activity.startActivityNamed("ValidateIDActivity", (Bundle) null);
		} else if (!PrefsUtil.getBooleanValue(SuperApplication.getInstance(), "super_use_agreement")) {
			activity.startActivityNamed("UseAgreementActivity", (Bundle) null);
		} else {
			activity.startActivityNamed("MainActivity", (Bundle) null);
		}
		activity.finish();
	}
}
