/*
 * Empty activity that sets no layout.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;

public class TestActivity extends BaseActivity{

	@Override
	protected final void onStatusChanged(int i) {
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
	}
}
