/*
 * Ends the conference screen when both flag1 and flag2 are set, with a toast, a call-service stop
 * and a take-off. Otherwise it asks the activity to load the conference info again.
 */
package com.dalvaren.superphone.activity;

final class ConfEndRunnable implements Runnable {
    final ConfStateActivity activity;

    ConfEndRunnable(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if ((((activity.flag1)) && activity.flag2)) {
            activity.showToast("会议结束！");
            activity.stopCallService();
            activity.sendTakeOff(true);
            activity.finish();
        } else {
            activity.loadConfInfo();
        }
    }
}
