/*
 * Handles an unbind success: unless the owner is already finishing, it hides progress, shows a
 * success toast and closes the screen.
 */
package com.dalvaren.superphone.activity;

/**
 * 解绑成功回调
 *
 */
final class UnbindSuccessRunnable implements Runnable {
    final UnRegisterSuperNoActivity owner;

    UnbindSuccessRunnable(UnRegisterSuperNoActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public final void run() {
        if (!this.owner.isFinishing()) {
            this.owner.dismissProgress();
            this.owner.showToast("解绑超号成功");
            this.owner.finish();
        }
    }
}
