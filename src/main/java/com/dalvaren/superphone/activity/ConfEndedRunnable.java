package com.dalvaren.superphone.activity;

/**
 * The server's conference notice (push 4001): the conference is over, the screen closes.
 */
final class ConfEndedRunnable implements Runnable {
    final CircleConfStateActivity activity;

    ConfEndedRunnable(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.showToast("会议结束！");
            activity.stopCallService();
            activity.finish();
        }
    }
}
