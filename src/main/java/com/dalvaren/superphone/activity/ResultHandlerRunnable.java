/*
 * Reports a failed server operation on the main activity. It always dismisses progress, then picks
 * a toast and a recovery step by result code; any code other than the three handled only dismisses
 * progress.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.SuperContactFragment;
import com.dalvaren.superphone.callrecord.UserCenterFragment;
import com.dalvaren.superphone.util.PrefsUtil;

final class ResultHandlerRunnable implements Runnable {
    final MainActivity activity;
    final int resultCode;

    ResultHandlerRunnable(MainActivity activityInstance, int result) {
        activity = activityInstance;
        resultCode = result;
    }

    @Override
    public final void run() {
        activity.dismissProgress();
        if (resultCode == 1032) {
            activity.showToast("获取超号开关机状态失败！");
        } else if (resultCode == 1034) {
            activity.showToast("设置超号开关机失败！");
            int soldState = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state");
            MainActivity.showSuperStatus(activity, soldState, false);
            if (activity.pager.getCurrentItem() == 3) {
                ((UserCenterFragment) activity.pages.get(3)).resetSwitchState();
            }
        } else if (resultCode == 1026) {
            // After a failed delete, the contacts page is refreshed if it is present.
            activity.showToast("删除超号联系人失败！");
            SuperContactFragment superContactFragment =
                    (SuperContactFragment) activity.pages.get(2);
            if (superContactFragment != null) {
                superContactFragment.refresh();
            }
        }
    }
}
