/*
 * Screen that inflates activity_authenticate from either onCreate overload and leaves
 * onStatusChanged empty, so all its packet handling and lifecycle work comes from BaseActivity.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.dalvaren.superphone.R;

public class AuthenticateActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_authenticate);
	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);

		setContentView(R.layout.activity_authenticate);
	}

	@Override
	protected final void onStatusChanged(int originId) {
	}
}
