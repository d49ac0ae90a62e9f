/*
 * Applies a super-number state reply on the main activity. It dismisses progress and shows the
 * reply's text when the state code fails SignChecker.isNonNegative. Otherwise it saves the new
 * state under "super_no_state" and redraws the status for the visible page.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.UserCenterFragment;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

final class ContactOpResultRunnable implements Runnable {
    final MainActivity activity;
    final NoStateSaver response;

    ContactOpResultRunnable(MainActivity activityInstance, NoStateSaver object) {
        activity = activityInstance;
        response = object;
    }

    @Override
    public final void run() {
        activity.dismissProgress();
        if (!SignChecker.isNonNegative(response.stateCode)) {
            activity.showToast(response.noText);
        } else {
            PrefsUtil.saveInt(SuperApplication.getInstance(), "super_no_state", response.noState);
            // Only pages 0 and 3 react, and only page 0 passes true to showSuperStatus. On page 3
            // the user-center fragment also receives the reply, and on other pages only the saved
            // preference changes.
            if (activity.pager.getCurrentItem() == 0) {
                MainActivity.showSuperStatus(activity, response.noState, true);
            } else if (activity.pager.getCurrentItem() == 3) {
                MainActivity.showSuperStatus(activity, response.noState, false);
                ((UserCenterFragment) activity.pages.get(3)).onSuperSwitchResult(response);
            }
        }
    }
}
