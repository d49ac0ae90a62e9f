/*
 * Runnable that closes the progress indicator and shows a failure toast on a MainActivity.
 */
package com.dalvaren.superphone.activity;

final class AddContactFailRunnable implements Runnable {
    final BaseActivity activity;
    final int requestCode;

    AddContactFailRunnable(BaseActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final void run() {
        // Does nothing unless the activity is still alive, is a MainActivity and the request code
        // is exactly 1022.
        if (!this.activity.isFinishing() && (this.activity instanceof MainActivity) && this.requestCode == 1022) {
            this.activity.dismissProgress();
            this.activity.showToast("添加超号联系人失败！");
        }
    }
}
