/*
 * Completes a successful phone validation: it stops the countdown, saves the validated and
 * agreement flags, opens MainActivity, marks the owner verified and closes it.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;

import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 验证成功回调(短信验证)
 *
 */
final class ValidateSuccessRunnable implements Runnable {
	final ValidateActivity owner;

	ValidateSuccessRunnable(ValidateActivity validateActivity) {
		this.owner = validateActivity;
	}

	@Override
	public final void run() {
		// Any exception skips the remaining steps and is only printed.
		try {
			this.owner.dismissProgress();
			if (this.owner.verifyTask != null) {
				this.owner.verifyTask.cancel(true);
			}
			// Setting -1 also ends the countdown loop if the task has not yet been interrupted.
			this.owner.countdown = -1;
			this.owner.showToast("验证号码成功！");
			PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate", 0);
			PrefsUtil.saveBoolean(this.owner, "super_use_agreement", Boolean.valueOf(true));
			this.owner.startActivityNamed("MainActivity", (Bundle) null);
			ValidateActivity.markVerified(this.owner);
			this.owner.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
