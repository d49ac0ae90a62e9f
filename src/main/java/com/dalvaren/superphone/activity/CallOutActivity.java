/*
 * Outgoing-call screen that shows the callee's name, number and optional avatar from the launching
 * intent, with a running wave animation. When the phone is idle and a network exists, it sends a
 * phone-verify request for the bound phone and the callee through sendLogin. Replies arrive
 * through the overridden packet handlers, which store the call state or post Runnables to
 * uiHandler, a CallOutHandler holding this activity.
 */
package com.dalvaren.superphone.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.IntStringStringParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

public class CallOutActivity extends BaseActivity {
	VoidCallback callListener = new CallOutRecordTask(this);
	private ImageView avatarView;
	private String avatarPath = "";
	private LinearLayout infoLayout;
	private TextView nameText;
	private TextView numberText;
	private ImageView waveView;
	private ImageButton hangupButton;
	TextView statusText;
	String calleeName = "";
	String calleeNumber = "";

	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new CallOutHandler(this);

	// 确认是否退出呼叫.
	static void showExitCallDialog(CallOutActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示：");
		builder.setMessage("确定退出呼叫？");
		builder.setPositiveButton("确定", new CallOutHangupListener(activity));
		builder.setNegativeButton("取消", new CallOutDismissListener(activity));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_call_out);
		Intent intent = getIntent();
		// The launching intent must carry extras. Name and number are shown as given, and a null
		// or empty path skips the avatar load.
		calleeName = intent.getExtras().getString("name");
		calleeNumber = intent.getExtras().getString("number");
		avatarPath = intent.getExtras().getString("path");

		PrefsUtil.saveString(this, "super_callee", "");

		avatarView = (ImageView) findViewById(R.id.call_out_photo);
		waveView = (ImageView) findViewById(R.id.call_out_connect);
		numberText = (TextView) findViewById(R.id.confstate_number);
		nameText = (TextView) findViewById(R.id.confstate_name);

		hangupButton = (ImageButton) findViewById(R.id.call_out_hung_up_btn);

		infoLayout = (LinearLayout) findViewById(R.id.callout_top);
		ImageView view = (ImageView) infoLayout
				.findViewById(R.id.top_back);
		view.setVisibility(View.GONE);
		infoLayout.findViewById(R.id.top_right).setVisibility(View.GONE);
		statusText = (TextView) infoLayout.findViewById(R.id.top_title);
		statusText.setText("正在拨打");
		statusText.setTextColor(Color.WHITE);

		// 设置点击监听
		view.setOnClickListener(clickListener);
		hangupButton.setOnClickListener(clickListener);

		nameText.setText(calleeName);
		numberText.setText(calleeNumber);
		if (avatarPath != null && !avatarPath.equals("")) {
			new ImageLoader(this, avatarView, avatarPath);
		}
		// The wave image's drawable must be an AnimationDrawable, or this cast throws.
		AnimationDrawable animation = (AnimationDrawable) this.waveView
				.getDrawable();
		animation.start();

		// Nothing is sent when a call is already active or checkNetwork fails, and the screen then
		// stays open showing the callee. A failed send shows the connecting toast and finishes,
		// yet the single-call flag below is still reset when set.
		if (PhoneUtils.checkCallState(this) == TelephonyManager.CALL_STATE_IDLE
				&& checkNetwork()) {
			if (!sendLogin(PrefsUtil.getString2(SuperApplication.getInstance(),
					"super_phone"), this.calleeNumber)) {
				showConnectingToast();
				finish();
			}
			if (PrefsUtil.getBooleanValue(this, "super_sure_single_call")) {
				PrefsUtil.saveBoolean(this, "super_sure_single_call", false);
			}
		}
	}

	/**
	 * Set during construction, so it is non-null when onCreate attaches it to both buttons.
	 */
	private View.OnClickListener clickListener = new CallOutClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected final void onStatusChanged(int originId) {
		// Hands originId to a CallOutNetworkRunnable posted on uiHandler.
		uiHandler.post(new CallOutNetworkRunnable(this, originId));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void handle(IntStringStringParser state) {
		// The field is written before message 14 is sent, so anything reading callState while
		// handling that message sees this state; a newer state overwrites one not yet read.
		callState = state;
		uiHandler.sendEmptyMessage(14);
	}

	IntStringStringParser callState;

	@Override
	public final void handle(CountParser count) {
		// super stops CallService before the end Runnable is posted.
		super.handle(count);
		uiHandler.post(new CallOutEndRunnable(this));
	}

	@Override
	public final void setIndex(int fail) {
		// super posts AddContactFailRunnable on the base handler, and then CallOutFailRunnable is
		// posted on uiHandler, so both run for one failure.
		super.setIndex(fail);
		uiHandler.post(new CallOutFailRunnable(this, fail));
	}
}
