/*
 * Opens the login page from the choice page: every click, whatever the view, starts LoginActivity
 * by name with no extras.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 跳转登录验证界面
 * 
 */
final class ChoiceLoginListener implements android.view.View.OnClickListener{
	final ChoiceActivity activity;

	ChoiceLoginListener(ChoiceActivity choiceactivity) {
		super();
		activity = choiceactivity;
	}
	
	@Override
	public void onClick(View view) {
		// 从Choice页面调转登录验证页面
		activity.startActivityNamed("LoginActivity", (Bundle) null);
	}
}
