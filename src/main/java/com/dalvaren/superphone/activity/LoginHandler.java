package com.dalvaren.superphone.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Login screen messages: 1 the login was refused, 12 phone or password missing, 13 the connection
 * failed (text in obj).
 */
final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.isFinishing())
			return;
		activity.dismissProgress();
		switch (msg.what) {
		case 1:
			activity.showToast("登录失败，请检查超号和密码！");
			break;
		case 12:
			activity.showToast("请输入超号和密码！");
			break;
		case 13:
			activity.showToast((String) msg.obj);
			break;
		default:
			break;
		}
	}
}
