/*
 * Shows a good-signal or poor-signal message according to online and stores the same value in
 * flag4, so the text and the flag agree after each run.
 */
package com.dalvaren.superphone.activity;

final class SignalQualityRunnable implements Runnable {
    final ConfStateActivity activity;
    final boolean online;

    SignalQualityRunnable(ConfStateActivity activity, boolean online) {
        this.activity = activity;
        this.online = online;
    }

    @Override
    public final void run() {
        if ((online)) {
            activity.signalText.setText("当前信号良好");
        } else {
            activity.signalText.setText("当前信号不好");
        }
        activity.flag4 = online;
    }
}
