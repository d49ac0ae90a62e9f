/*
 * Shows the validation error for a result code unless the owner is finishing. Code 1006 also
 * cancels the countdown task, whose onCancelled re-enables the resend text; codes not listed only
 * hide progress.
 */
package com.dalvaren.superphone.activity;

/**
 * 协议错误回调
 *
 */

final class ValidateErrorRunnable implements Runnable {
	final ValidateActivity owner;
	final int code;

	ValidateErrorRunnable(ValidateActivity validateActivity, int i) {
		this.owner = validateActivity;
		this.code = i;
	}

	@Override
	public final void run() {
		if (!this.owner.isFinishing()) {
			this.owner.dismissProgress();
			if (this.code == 1006) {
				this.owner.showToast("获取验证码失败！");
				if (this.owner.verifyTask != null) {
					this.owner.verifyTask.cancel(true);
				}
			} else if (this.code == 1008) {
				this.owner.showToast("验证号码失败！");
			} else if (this.code == 1038) {
				this.owner.showToast("验证身份失败！");
			}
		}
	}
}
