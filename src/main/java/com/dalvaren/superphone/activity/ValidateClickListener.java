/*
 * Handles the validation screen's back, verify and get-code buttons. Verify sends a
 * MemberListRequest built from the phone and code under a progress dialog. Get-code sends a
 * HeartbeatRequest for the phone and, once it is sent, starts a 60-second CodeCountdownTask stored
 * on the owner.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.HeartbeatRequest;
import com.dalvaren.superphone.protocol.request.MemberListRequest;

/**
 * 验证页按钮点击监听器
 *
 */
final class ValidateClickListener implements View.OnClickListener {
	final ValidateActivity owner;

	ValidateClickListener(ValidateActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.validate_back:
				this.owner.finish();
				return;
			case R.id.validate_btn:
				String phone = this.owner.phoneInput.getText().toString().trim();
				String inviteCode = this.owner.codeInput.getText().toString().trim();
				if (phone == null || phone.length() <= 0) {
					this.owner.showToast("请输入您的手机号码！");
					return;
				} else if (inviteCode == null || inviteCode.length() <= 0) {
					this.owner.showToast("请输入验证码！");
					return;
				} else {
					this.owner.showProgress("正在验证号码...");
					MemberListRequest request = new MemberListRequest(phone, inviteCode);
					// If the packet cannot be sent, the dialog closes at once; if it is sent, the
					// dialog stays up until a result runnable such as ValidateSuccessRunnable or
					// ValidateErrorRunnable dismisses it.
					if (!PacketManager.getInstance().sendPacket(request.build())) {
						this.owner.dismissProgress();
						this.owner.showConnectingToast();
						return;
					}
					return;
				}
			case R.id.validate_access:
				String phone2 = this.owner.phoneInput.getText().toString().trim();
				if (phone2 == null || phone2.length() <= 0) {
					this.owner.showToast("请输入您的手机号码！");
					return;
				}
				HeartbeatRequest city = new HeartbeatRequest(phone2);
				if (!PacketManager.getInstance().sendPacket(city.build())) {
					this.owner.dismissProgress();
					this.owner.showConnectingToast();
					return;
				}
				// Set before execute so that onPreExecute shows 60, and only after a successful
				// send, so a failed send starts no countdown.
				this.owner.countdown = 60;
				this.owner.verifyTask = new CodeCountdownTask(this.owner, (byte) 0);
				this.owner.verifyTask.execute(new String[0]);
				return;
			default:
				return;
		}
	}
}
