package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.dalvaren.superphone.R;

/**
 * Clicks of the login screen: back, register, forgotten password, show/hide password and log in.
 */
final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			activity.finish();
			break;
		case R.id.top_right_txt:
		case R.id.login_quickly_resigter:
			activity.startActivityNamed("ChoiceSuperNoActivity", (Bundle) null);
			break;
		case R.id.login_find_code: {
			String superNo = activity.phoneInput.getText().toString().trim();
			if (superNo.length() <= 0) {
				activity.showToast("请输入您的超号");
				break;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("type", 1);
			bundle.putString("superNo", superNo);
			activity.startActivityNamed("QuestionActivity", bundle);
			break;
		}
		case R.id.edit_layout_eye:
			activity.passwordHidden = !activity.passwordHidden;
			if (activity.passwordHidden) {
				activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				activity.passwordToggle.setImageResource(R.mipmap.login_icon_eyes_n);
			} else {
				activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				activity.passwordToggle.setImageResource(R.mipmap.login_icon_eyes_s);
			}
			activity.passwordInput.setSelection(activity.passwordInput.getText().length());
			break;
		case R.id.login_btn: {
			activity.phone = activity.phoneInput.getText().toString().trim();
			activity.password = activity.passwordInput.getText().toString().trim();
			if (activity.phone.length() <= 0) {
				activity.showToast("请输入您的超号");
				break;
			}
			if (activity.password.length() <= 0) {
				activity.showToast("请输入您的登录密码");
				break;
			}
			if (!activity.checkNetwork())
				break;
			if (activity.loginTask != null)
				activity.loginTask.cancel(true);
			activity.loginTask = new AddressFetchTask(activity, (byte) 0);
			activity.loginTask.execute(new String[] { activity.phone, activity.password });
			break;
		}
		default:
			break;
		}
	}
}
