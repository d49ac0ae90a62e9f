/*
 * Runnable that calls showKickedDialog on the activity, passing the activity itself and false.
 */
package com.dalvaren.superphone.activity;

final class ReconnectRunnable implements Runnable {
    final BaseActivity activity;

    ReconnectRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.showKickedDialog(activity, false);
    }
}
