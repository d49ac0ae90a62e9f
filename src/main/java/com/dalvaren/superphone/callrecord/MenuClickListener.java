/*
 * Routes clicks on the personal center's rows and logout button by view id to a screen or an
 * action. Screens whose results the fragment handles are opened for result with the request codes
 * UserCenterFragment checks in onActivityResult; the rest open plainly. The stored real-name state
 * decides which verification screen opens and whether the bill screen is allowed.
 */
package com.dalvaren.superphone.callrecord;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 其他菜单项切换监听器
 */
final class MenuClickListener implements View.OnClickListener {
    final UserCenterFragment owner;

    MenuClickListener(final UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // bundle stays null on every branch, so no extras reach any screen.
        Bundle bundle = null;
        final int vId = v.getId();
        switch (vId) {
        case R.id.set_user_layout:
            owner.openActivityForResult("UserActivity",
                    10114, bundle);
            break;
        case R.id.realname_Layout:
            final int realNameState = PrefsUtil.getIntOrNegative(
                    SuperApplication.getInstance(),
                    "superphone_realname_state");
            // States above zero other than 3, 5 and 6 open the status screen with 10116; for
            // example state 1 does, while state 3, or a value of zero or below, opens
            // IdCardActivity with 10115.
            if (realNameState > 0 && realNameState != 3 && realNameState != 5 && realNameState != 6) {
                owner.openActivityForResult("RealNameStateActivity",
                        10116, bundle);
            }else{
                owner.openActivityForResult("IdCardActivity",
                        10115, bundle);
            }
            break;

        case R.id.account_safe_Layout:
            owner.openActivityForResult("AccountSecurityActivity",
                    10117, bundle);
            break;

        case R.id.balance_row:
            final int realNameState2 = PrefsUtil.getIntOrNegative(
                    SuperApplication.getInstance(),
                    "superphone_realname_state");
            // Only a state of exactly 1 opens the bill screen; every other state shows the
            // not-verified toast.
            if (1 == realNameState2) {
                owner.openActivity("AccountBillActivity", bundle);
            } else {
                owner.showToast("您尚未通过实名认证");
            }
            break;

        case R.id.senior_layout:
            owner.openActivity("SeniorActivity", bundle);
            break;

        case R.id.opinion_layout:
            owner.openActivity("OpinionActivity", bundle);
            break;

        case R.id.abount_layout:
            owner.openActivity("AboutActivity", bundle);
            break;

        case R.id.help_layout:
            owner.openActivity("HelpInfoActivity", bundle);
            break;

        case R.id.update_layout:
            owner.openActivity("VerSionActivity", bundle);
            break;

        case R.id.invite_layout:
            PhoneUtils.shareApp(owner.getActivity());
            break;

        case R.id.set_exit:
            // Logout is offered only when checkNetwork passes; confirming runs
            // LogoutConfirmCallback, which reaches the fragment through this listener's owner
            // field.
            if (owner.checkNetwork()) {
               final String appName = owner.getActivity().getResources()
                        .getString(R.string.app_name);
                final String message = "确定退出登录" + appName + "?";
                owner.showConfirmDialog(message, new LogoutConfirmCallback(this));
            }
            break;
        // Ids with no case, such as the switch row dnd_layout that also carries this listener, do
        // nothing here.
        default:
            break;
        }
    }

}
