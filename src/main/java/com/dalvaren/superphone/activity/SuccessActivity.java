/*
 * Shows the registration-success screen, with its back arrow hidden and one button that hands
 * control to SuccessLogoutListener.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;

public class SuccessActivity extends BaseActivity {

	@Override
	protected final void onStatusChanged(int i) {
		
	}
	
	private LinearLayout titleBar;
	
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		titleBar = (LinearLayout)findViewById(R.id.success_top);
		TextView title = (TextView)titleBar.findViewById(R.id.group_name);
		ImageView refresh = (ImageView)titleBar.findViewById(R.id.top_back);
		nextButton = (Button)findViewById(R.id.success_ok);
		title.setText("注册新用户");
		// Hiding the back arrow leaves the button as the only way forward.
		refresh.setVisibility(View.GONE);
		nextButton.setOnClickListener(new SuccessLogoutListener(this));
	}
}
