/*
 * Turns a failed conference request's error code into a toast after dismissing the progress
 * indicator, and does nothing once the activity is finishing.
 */
package com.dalvaren.superphone.activity;

final class ConfErrorCodeRunnable implements Runnable {
    final ConfStateActivity activity;
    final int errorCode;

    ConfErrorCodeRunnable(ConfStateActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.dismissProgress();
            // 3018 is the only code with two outcomes: while a conference is being fetched
            // (isGetConf) it takes the no-conference path, and otherwise it shows a fetch-failure
            // toast. A code not listed here only dismisses the progress indicator.
            if (errorCode == 3018) {
                if (((activity.isGetConf))) {
                    activity.onNoConference();
                } else {
                    activity.showToast("获取当前会议失败！");
                }
            } else if (errorCode == 3002) {
                activity.showToast("发起多人通话失败！");
            } else if (errorCode == 3006) {
                activity.showToast("添加会议成员失败！");
            } else if (errorCode == 3008) {
                activity.showToast("删除会议成员失败！");
            } else if (errorCode == 3014) {
                activity.showToast("变换会议成员角色失败！");
            } else if (errorCode == 3012) {
                activity.showToast("重新呼叫会议成员失败！");
            } else if (errorCode == 3010) {
                activity.showToast("挂断会议成员失败！");
            } else if (errorCode == 3004) {
                activity.showToast("结束多人通话失败！");
            }
        }
    }
}
