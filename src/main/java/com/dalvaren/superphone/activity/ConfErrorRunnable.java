package com.dalvaren.superphone.activity;

/**
 * Maps a failed conference request of the circle screen to its message.
 */
final class ConfErrorRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final int errorCode;

    ConfErrorRunnable(CircleConfStateActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgress();
        if (errorCode == 3018) {
            if (activity.getConf) {
                CircleConfStateActivity.closeWithoutConference(activity);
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
