package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.ext.ActionSheetBuilder;
import com.dalvaren.superphone.ext.GroupAction;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.ReplyModes;
import com.dalvaren.superphone.util.PhoneUtils;

/**
 * Opens the action sheet for one member of the circle; the member's index is the head's tag.
 */
final class MemberMenuClickListener implements View.OnClickListener {
    final CircleConfStateActivity activity;
    final String title;
    final int contactType;
    final int contactStatus;

    MemberMenuClickListener(CircleConfStateActivity activity, String title, int contactType, int contactStatus) {
        this.activity = activity;
        this.title = title;
        this.contactType = contactType;
        this.contactStatus = contactStatus;
    }

    @Override
    public final void onClick(View view) {
        if (PhoneUtils.getNetworkType(activity) < 0 || contactStatus == MemberState.idle) {
            return;
        }
        // Same slots as the grid screen: 0 gag/speak, 1 remove, 2 hang up, 3 re-call.
        String[] items = { GroupAction.Gag.getLabel(), GroupAction.Remove.getLabel(),
                GroupAction.HangUp.getLabel(), GroupAction.ReCall.getLabel() };
        if (contactType == ReplyModes.modeGagged) {
            items[0] = GroupAction.Speak.getLabel();
        }
        if (contactStatus == MemberState.calling || contactStatus == MemberState.ringing) {
            items[0] = "";
        }
        if (contactStatus == MemberState.connected) {
            items[3] = "";
        } else if (contactStatus == MemberState.hungUp || contactStatus == MemberState.rejected
                || contactStatus == MemberState.failed || contactStatus == MemberState.cancelled) {
            items[0] = "";
            items[2] = "";
        } else if (contactStatus == MemberState.offline || contactStatus == MemberState.leaving) {
            items[2] = "";
        }
        ActionSheetBuilder.createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle(title).setCancelButtonTitle("取消").setOtherButtonTitles(items)
                .setCancelableOnTouchOutside().setTag((Integer) view.getTag()).setListener(activity).show();
    }
}
