package com.dalvaren.superphone.activity;

import android.content.Intent;

/**
 * Closes the circle screen once the conference has been ended (3004).
 */
final class ConfEndSuccessRunnable implements Runnable {
    final CircleConfStateActivity activity;

    ConfEndSuccessRunnable(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.showToast("结束多人通话成功！");
            activity.setResult(-1, new Intent());
            activity.finish();
        }
    }
}
