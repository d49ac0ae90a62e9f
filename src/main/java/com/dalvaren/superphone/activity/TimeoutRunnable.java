package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.util.PhoneUtils;

final class TimeoutRunnable implements Runnable {
    final BaseActivity activity;

    TimeoutRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.isFinishing()) return;
        this.activity.dismissProgress();
        // The timeout toast shows only when the app is in the foreground and the activity is
        // not a MainActivity.
        if (!PhoneUtils.isAppInBackground(this.activity)) {
            if (!(this.activity instanceof MainActivity)) {
                this.activity.showToast("请求超时！");
            }
        }
    }
}
