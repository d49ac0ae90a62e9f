package com.dalvaren.superphone.activity;

/**
 * After a new login: ends the screen when its conference was running, else asks for it again.
 */
final class ConfEndCheckRunnable implements Runnable {
    final CircleConfStateActivity activity;

    ConfEndCheckRunnable(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.inviting && activity.started) {
            activity.showToast("会议结束！");
            activity.stopCallService();
            activity.sendTakeOff(true);
            activity.finish();
        } else {
            activity.loadConference();
        }
    }
}
