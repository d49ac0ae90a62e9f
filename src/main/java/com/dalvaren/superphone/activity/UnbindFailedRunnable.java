/*
 * Handles an unbind failure: unless the owner is finishing, it hides the progress dialog and shows
 * a failure toast, leaving the screen open.
 */
package com.dalvaren.superphone.activity;

/**
 * 解绑失败回调
 *
 */
final class UnbindFailedRunnable implements Runnable {
    final UnRegisterSuperNoActivity owner;

    UnbindFailedRunnable(UnRegisterSuperNoActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public final void run() {
        if (!this.owner.isFinishing()) {
            this.owner.dismissProgress();
            this.owner.showToast("解绑失败！");
        }
    }
}
