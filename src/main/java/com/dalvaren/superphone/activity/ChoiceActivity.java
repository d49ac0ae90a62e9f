/*
 * Two-button entry screen that inflates activity_choice, wires choice_register to a
 * ChoiceSuperNoListener and choice_login to a ChoiceLoginListener, each given this activity, and
 * ignores status changes.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.widget.Button;

import com.dalvaren.superphone.R;

public class ChoiceActivity extends BaseActivity {
	private Button firstButton;
	private Button secondButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice);
		firstButton = (Button) findViewById(R.id.choice_register);
		secondButton = (Button) findViewById(R.id.choice_login);
		firstButton.setOnClickListener(new ChoiceSuperNoListener(this));
		secondButton.setOnClickListener(new ChoiceLoginListener(this));
	}

	@Override
	protected final void onStatusChanged(int originId) {
	};
}
