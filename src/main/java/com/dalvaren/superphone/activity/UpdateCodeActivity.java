/*
 * Password-change screen with three password fields: old, new and repeat. Each field has an eye
 * icon with its own visibility listener. UpdateCodeSubmitListener reads the fields and calls
 * updatePassword, which sends one packet and shows a progress dialog. The server's answer comes
 * back through two overridden base-class callbacks: setIndex posts UpdateCodeFailedRunnable with
 * the code it received, and onResume2 posts UpdateCodeSuccessRunnable. Both are posted to a
 * handler created with the activity, so the dismissal and any follow-up run on the main thread.
 * onRefresh is implemented with an empty body.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.ext.XEditText;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.PhoneBindRequest;

public class UpdateCodeActivity extends BaseActivity implements OnRefreshListener {

	private LinearLayout oldPasswordRow;
	private LinearLayout newPasswordRow;
	private LinearLayout repeatPasswordRow;
	
	private ImageView backButton;
	
	XEditText oldPasswordInput;
	XEditText newPasswordInput;
	XEditText repeatPasswordInput;

	private Button submitButton;

	/**
	 * The dialog is dismissed here only if sending fails. Otherwise the outcome arrives through
	 * setIndex or onResume2.
	 */
	final void updatePassword(String oldPassword, String newPassword) {
		showProgress("正在更新密码...");
		// Only the old and new passwords are sent; the repeated entry is not part of the request.
		PhoneBindRequest request = new PhoneBindRequest(oldPassword, newPassword);
		if (!PacketManager.getInstance().sendPacket(request.build())) {
			dismissProgress();
			showConnectingToast();
		}
	}

	@Override
	protected final void onStatusChanged(int i) {
		
	}
	private Handler handler = new Handler();
	@Override
	public final void setIndex(int i) {
		super.setIndex(i);
		if (handler != null) {
			// The failure code is passed on, so the runnable can react to it.
			handler.post(new UpdateCodeFailedRunnable(this, i));
		}
	}
	@Override
	public final void onResume2() {
		super.onResume2();
		if (handler != null) {
			// This callback means the password was updated.
			handler.post(new UpdateCodeSuccessRunnable(this));
		}
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_update_code);
		
		oldPasswordRow = (LinearLayout) findViewById(R.id.old_pwd_layout);
		newPasswordRow = (LinearLayout) findViewById(R.id.new_pwd_layout);
		repeatPasswordRow = (LinearLayout)findViewById(R.id.again_pwd_layout);
		submitButton = (Button) findViewById(R.id.update_code_save);
		oldPasswordInput = (XEditText) oldPasswordRow.findViewById(R.id.edit_layout_edit);
		newPasswordInput = (XEditText) newPasswordRow.findViewById(R.id.edit_layout_edit);
		repeatPasswordInput = (XEditText) repeatPasswordRow.findViewById(R.id.edit_layout_edit);
		backButton = (ImageView) findViewById(R.id.update_code_back);
		
		ImageView icon1 = (ImageView) oldPasswordRow.findViewById(R.id.edit_layout_eye);
		ImageView icon2 = (ImageView) newPasswordRow.findViewById(R.id.edit_layout_eye);
		ImageView icon3 = (ImageView) repeatPasswordRow.findViewById(R.id.edit_layout_eye);
		// The old-password field starts with the plain key icon. The two new-password fields start with
		// the marked one and also get both icons through setCallbackWithIcons.
		oldPasswordInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_key_n), null, null, null);
		newPasswordInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_key_s), null, null, null);
		repeatPasswordInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_key_s), null, null, null);
		newPasswordInput.setCallbackWithIcons(null, R.mipmap.login_icon_key_n, R.mipmap.login_icon_key_s);
		repeatPasswordInput.setCallbackWithIcons(null, R.mipmap.login_icon_key_n, R.mipmap.login_icon_key_s);
		
		// 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so each
		// field starts masked.
		oldPasswordInput.setInputType(129);
		newPasswordInput.setInputType(129);
		repeatPasswordInput.setInputType(129);
		// Each field accepts at most 20 characters; longer input is cut at entry time.
		oldPasswordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
		newPasswordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
		repeatPasswordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
		
		oldPasswordInput.setHint("请输入旧密码");
		newPasswordInput.setHint("请输入新密码");
		repeatPasswordInput.setHint("请重复输入新密码");
		
		// All three eye icons are shown. Each gets its own listener class, given the icon it
		// toggles.
		icon1.setVisibility(View.VISIBLE);
		icon2.setVisibility(View.VISIBLE);
		icon3.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(new UpdateCodeBackListener(this));
		icon1.setOnClickListener(new PasswordVisibilityListener(this, icon1));
		icon2.setOnClickListener(new PasswordVisibilityListener2(this, icon2));
		icon3.setOnClickListener(new PasswordVisibilityListener3(this, icon3));
		// Validation, and the call to updatePassword, happen in this listener.
		submitButton.setOnClickListener(new UpdateCodeSubmitListener(this));
	}
	
	@Override
	public final void onRefresh() {
	}
}
