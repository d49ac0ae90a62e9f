/*
 * Runs the resend-code countdown for ValidateActivity, sharing the owner's countdown field: a
 * background loop decrements it each second and publishes the value, and UI-thread callbacks
 * relabel the resend text. At zero or on cancel the text is re-enabled and countdown is set to -1.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

/**
 * 验证码倒计时异步任务
 *
 */
final class CodeCountdownTask extends AsyncTask {
	final ValidateActivity owner;

	private CodeCountdownTask(ValidateActivity owner) {
		this.owner = owner;
	}

	/**
	 * Gives package code access to the private constructor; the byte argument is ignored.
	 */
	CodeCountdownTask(ValidateActivity owner, byte b) {
		this(owner);
	}

	private String countDown() {
		try {
			// The loop also ends when countdown is set to -1 elsewhere, and cancel(true)
			// interrupts the sleep and exits through the catch. Starting from 60, it publishes 59
			// down to 0.
			while (this.owner.countdown > 0) {
				Thread.sleep(1000);
				this.owner.countdown--;
				publishProgress(new String[]{String.valueOf(this.owner.countdown)});
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		return countDown();
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		this.owner.countdown = -1;
		this.owner.resendText.setText("获取验证码");
		this.owner.resendText.setEnabled(true);
		this.owner.resendText.setTextColor(-12017447);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!this.owner.isFinishing()) {
			this.owner.resendText.setTextColor(-1752766);
			this.owner.resendText.setText("获取验证码 (" + this.owner.countdown + ")");
			this.owner.resendText.setEnabled(false);
		}
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		String[] progress = (String[]) values;
		super.onProgressUpdate(progress);
		if (!this.owner.isFinishing()) {
			if (progress[0].equals("0")) {
				this.owner.resendText.setText("获取验证码");
				this.owner.resendText.setEnabled(true);
				this.owner.resendText.setTextColor(-12017447);
				this.owner.countdown = -1;
				return;
			}
			this.owner.resendText.setTextColor(-1752766);
			this.owner.resendText.setText("获取验证码 (" + progress[0] + ")");
		}
	}
}
