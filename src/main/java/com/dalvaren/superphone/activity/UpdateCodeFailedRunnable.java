/*
 * Handles a failed password update on the owner: unless it is finishing, it hides progress, and
 * only for code 1028 shows a failure toast; other codes stay silent.
 */
package com.dalvaren.superphone.activity;

/**
 * 密码更新失败回调
 *
 */
final class UpdateCodeFailedRunnable implements Runnable {
    final UpdateCodeActivity owner;
    final int code;

    UpdateCodeFailedRunnable(UpdateCodeActivity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        if (!this.owner.isFinishing()) {
            this.owner.dismissProgress();
            if (this.code == 1028) {
                this.owner.showToast("更新密码失败！");
            }
        }
    }
}
