/*
 * Handles the identity screen's back and verify buttons. Verify reads the phone, name and ID
 * number, stops with a toast at the first empty one, then sends a BindRequest under a progress
 * dialog.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.BindRequest;

/**
 * 验证身份按钮点击监听器
 *
 */
final class ValidateIDClickListener implements View.OnClickListener {
    final ValidateIDActivity owner;

    ValidateIDClickListener(ValidateIDActivity owner) {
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
                // Unlike the phone and ID number, the name is written to the owner's userName
                // field, and it is overwritten on each press, including one that then fails
                // validation.
                this.owner.userName = this.owner.nameInput.getText().toString().trim();
                String idNumber = this.owner.idNumberInput.getText().toString().trim();
                if (phone == null || phone.length() <= 0) {
                    this.owner.showToast("请输入您的手机号码！");
                    return;
                } else if (this.owner.userName == null || this.owner.userName.length() <= 0) {
                    this.owner.showToast("请输入您的姓名！");
                    return;
                } else if (idNumber == null || idNumber.length() <= 0) {
                    this.owner.showToast("请输入您的身份证号码！");
                    return;
                } else {
                    this.owner.showProgress("正在验证身份...");
                    BindRequest request = new BindRequest(phone, this.owner.userName, idNumber);
                    // On a failed send, the dialog closes at once with a connecting toast; on
                    // success, it stays open.
                    if (!PacketManager.getInstance().sendPacket(request.build())) {
                        this.owner.dismissProgress();
                        this.owner.showConnectingToast();
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
