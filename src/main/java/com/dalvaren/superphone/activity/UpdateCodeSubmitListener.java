/*
 * Checks the three password fields of UpdateCodeActivity on submit and, only when every check
 * passes, calls updatePassword with the old and new passwords; otherwise it shows one toast for
 * the first failing check.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

/**
 * 提交修改按钮点击监听器
 *
 */
final class UpdateCodeSubmitListener implements View.OnClickListener {
    final UpdateCodeActivity owner;

    UpdateCodeSubmitListener(UpdateCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        String oldPassword = this.owner.oldPasswordInput.getText().toString().trim();
        String newPassword = this.owner.newPasswordInput.getText().toString().trim();
        String repeatPassword = this.owner.repeatPasswordInput.getText().toString().trim();
        // Inputs are trimmed, so spaces alone count as empty. The checks run in order and stop at
        // the first failure; for example, a five-character new password reports the length error
        // even if the repeat field is empty.
        if (oldPassword.length() <= 0) {
            this.owner.showToast("请输入旧密码！");
        } else if (newPassword.length() <= 0) {
            this.owner.showToast("请输入新密码！");
        } else if (newPassword.length() < 6) {
            this.owner.showToast("输入的新密码不能小于6位");
        } else if (repeatPassword.length() <= 0) {
            this.owner.showToast("请重复输入密码！");
        } else if (!newPassword.equals(repeatPassword)) {
            this.owner.showToast("重复输入密码错误！");
        } else if (PhoneUtils.isValidPassword(newPassword)) {
            this.owner.updatePassword(oldPassword, newPassword);
        } else {
            this.owner.showToast("请输入6~16位由字母，数字或特殊字符组成的混合密码");
        }
    }
}
