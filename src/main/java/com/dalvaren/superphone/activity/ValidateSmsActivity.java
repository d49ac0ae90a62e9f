/*
 * Shows the SMS validation layout and, on destroy, cancels its request task if one exists and is
 * not already cancelled.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;

import com.dalvaren.superphone.R;

public class ValidateSmsActivity extends BaseActivity {

	private ValidateRequestTask smsTask;

	@Override
	protected final void onStatusChanged(int state) {
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_validate_sms);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.smsTask != null && !this.smsTask.isCancelled()) {
			this.smsTask.cancel(true);
		}
	}
}
