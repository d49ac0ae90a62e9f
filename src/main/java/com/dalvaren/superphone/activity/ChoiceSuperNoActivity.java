/*
 * Sets up a screen where a number is chosen into an input field the user cannot type into, with a
 * submit button whose background tracks that field. Clicks on the submit button, the back image
 * and the field's side button all go to one ChoiceSuperNoClickListener that holds this activity.
 * onRefresh is the hook that recolours the button once the field's text changes. onDestroy cancels
 * any reservation task stored in the task field.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.ext.XEditText;

public class ChoiceSuperNoActivity extends BaseActivity implements
		OnRefreshListener {
	Button button;
	XEditText input;
	private LinearLayout layoutTop;
	private LinearLayout layoutBottom;
	/**
	 * Null until something outside this class starts a reservation; onDestroy cancels it only when
	 * set.
	 */
	ReserveSuperNoTask task;
	private View.OnClickListener clickListener = new ChoiceSuperNoClickListener(
			this);

	@Override
	protected final void onStatusChanged(int status) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_no);

		layoutTop = (LinearLayout) findViewById(R.id.register_top);
		layoutBottom = (LinearLayout) findViewById(R.id.register_number);
		button = (Button) findViewById(R.id.register_btn);

		ImageView mLeftBtn = (ImageView) layoutTop.findViewById(R.id.top_back);
		Button mRightBtn = (Button) layoutBottom.findViewById(R.id.edit_layout_get);

		input = (XEditText) layoutBottom
				.findViewById(R.id.edit_layout_edit);
		input.setCompoundDrawablesWithIntrinsicBounds(getResources()
				.getDrawable(R.mipmap.login_icon_call_s),
				null, null, null);

		button.setBackgroundResource(com.dalvaren.superphone.R.drawable.bd_gray_bg);
		input.setHint("请选定您的超号");
		// Disabled and given TYPE_NULL, so no keyboard input is possible; the text can only be
		// filled in by code, after which onRefresh should run.
		input.setEnabled(false);
		input.setFocusable(true);

		input.setInputType(InputType.TYPE_NULL);
		mRightBtn.setVisibility(View.VISIBLE);
		button.setOnClickListener(clickListener);
		mLeftBtn.setOnClickListener(clickListener);
		mRightBtn.setOnClickListener(clickListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (task != null) {
			// Passing true lets the task's running thread be interrupted, not just stopped before
			// it starts.
			task.cancel(true);
		}

	}

	@Override
	public final void onRefresh() {
		// Trimming means text made only of spaces still counts as empty, so the button stays gray.
		String text = input.getText().toString().trim();
		if (text.length() > 0) {
			button.setBackgroundResource(com.dalvaren.superphone.R.drawable.bd_purple);
		} else {
			button.setBackgroundResource(com.dalvaren.superphone.R.drawable.bd_gray_bg);
		}
	}
}
