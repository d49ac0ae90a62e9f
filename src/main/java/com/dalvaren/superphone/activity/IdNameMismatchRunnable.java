/*
 * Runnable that hides ValidateIDActivity's progress indicator and, for error code 1038 only, shows
 * a toast saying the name and ID do not match.
 */
package com.dalvaren.superphone.activity;

final class IdNameMismatchRunnable implements Runnable {
    final ValidateIDActivity activity;
    final int errorCode;

    IdNameMismatchRunnable(ValidateIDActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    public final void run() {
        // Progress is dismissed for every code, so any code other than 1038 ends with no message.
        activity.dismissProgress();
        if (errorCode == 1038) {
            activity.showToast("您输入的姓名和身份证不对应！");
        }
    }
}
