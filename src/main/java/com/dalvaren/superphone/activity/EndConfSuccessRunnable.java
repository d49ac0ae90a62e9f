/*
 * After the conference has ended, shows a success toast and finishes with result -1 (RESULT_OK)
 * and an empty intent, unless the activity is already finishing.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

final class EndConfSuccessRunnable implements Runnable {
    final ConfStateActivity activity;

    EndConfSuccessRunnable(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.showToast("结束多人通话成功！");
            Intent i = new Intent();
            activity.setResult(-1, i);
            activity.finish();
        }
    }
}
