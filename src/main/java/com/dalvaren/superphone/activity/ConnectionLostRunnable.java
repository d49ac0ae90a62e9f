/*
 * Runnable that shows a connection-lost toast and then closes the activity's progress indicator.
 */
package com.dalvaren.superphone.activity;

final class ConnectionLostRunnable implements Runnable {
    final BaseActivity activity;

    ConnectionLostRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            // Nothing happens once the activity is finishing, and any exception from the toast or
            // the dismissal is printed and swallowed.
            if (!this.activity.isFinishing()) {
                this.activity.showToast("连接失效，正在重新获取...");
                this.activity.dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
