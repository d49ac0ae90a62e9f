/*
 * On click, finishes the other activities including the root, opens LoginActivity, then finishes
 * this screen, so the login screen is started before the owner closes.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 成功页退出监听器
 *
 */
final class SuccessLogoutListener implements View.OnClickListener {
	final SuccessActivity owner;

	SuccessLogoutListener(SuccessActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		SuperApplication.getInstance().finishOthersIncludingRoot();
		this.owner.startActivityNamed("LoginActivity", (Bundle) null);
		this.owner.finish();
	}
}
