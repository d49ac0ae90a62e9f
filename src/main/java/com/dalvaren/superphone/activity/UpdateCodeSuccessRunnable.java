/*
 * Handles a successful password update: unless the owner is finishing, it hides progress, shows a
 * toast, saves the new-password field's trimmed text under "super_code" and closes the screen.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 密码更新成功回调
 *
 */
final class UpdateCodeSuccessRunnable implements Runnable {
    final UpdateCodeActivity owner;

    UpdateCodeSuccessRunnable(UpdateCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!this.owner.isFinishing()) {
            this.owner.dismissProgress();
            this.owner.showToast("更新密码成功！");
            PrefsUtil.saveString(SuperApplication.getInstance(), "super_code", this.owner.newPasswordInput.getText().toString().trim());
            this.owner.finish();
        }
    }
}
