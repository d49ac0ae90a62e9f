/*
 * Applies one pushed member-status update to the conference member list, and prints any exception
 * instead of passing it on. The host's number arriving with a terminal status (hung up, offline,
 * rejected, no answer, call failed or busy) ends the conference screen. A known number gets its
 * flag, or its type and status, updated, and an unknown number is appended. The adapter is
 * notified only when something changed, and counts are refreshed at the end.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;

final class ConfMemberStatusRunnable implements Runnable {
    final ConfStateActivity activity;
    final PhoneCodeParser memberInfo;

    ConfMemberStatusRunnable(ConfStateActivity activity, PhoneCodeParser memberInfo) {
        this.activity = activity;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void run() {
        try {
            if ((!(activity.isFinishing())) && (memberInfo != null)) {
                String phone = memberInfo.phone.trim();
                int typeCode = memberInfo.typeCode;
                int statusCode = memberInfo.statusCode;
                int flagCode = memberInfo.flagCode;
                boolean addMember = true;
                boolean bMemberChanged = false;
                for (int i = 0; i < activity.members.size(); i++) {
                    // The host check runs on the first pass of the loop, so it applies only while
                    // the list holds at least one member.
                    if ((phone.equals(activity.hostPhone)) && (((statusCode == MemberState.HUNG_UP) || statusCode == MemberState.OFFLINE || statusCode == MemberState.REJECTED || statusCode == MemberState.NO_ANSWER || statusCode == MemberState.CALL_FAILED || statusCode == MemberState.BUSY))) {
                        activity.showToast("会议结束！");
                        activity.stopCallService();
                        activity.sendTakeOff(true);
                        activity.finish();
                        addMember = false;
                        break;
                    }
                    if ((phone.equals(activity.members.get(i).number))) {
                        addMember = false;
                        // Any match on a known number also marks the member at index 0 as in call.
                        activity.members.get(0).contactStatus = MemberState.IN_CALL;
                        // Status 0 carries only a flag. Flag 1 additionally marks the member as in
                        // call.
                        if (((statusCode == 0))) {
                            if (((flagCode == 1))) {
                                activity.members.get(i).contactStatus = MemberState.IN_CALL;
                            }
                            // only refresh the list when the flag actually changed
                            bMemberChanged = activity.members.get(i).groupFlag != flagCode;
                            activity.members.get(i).groupFlag = flagCode;
                        } else {
                            // Any non-zero status counts as a change and overwrites the member's
                            // type and status.
                            bMemberChanged = true;
                            activity.members.get(i).contactType = typeCode;
                            activity.members.get(i).contactStatus = statusCode;
                        }
                        break;
                    }
                }
                // An unknown number is appended with an empty name and the pushed status (IN_CALL
                // for status 0), keeping the update's type and flag.
                if (addMember) {
                    bMemberChanged = true;
                    ContactBean bean = new ContactBean();
                    bean.name = "";
                    bean.number = phone;
                    bean.contactStatus = statusCode == 0 ? MemberState.IN_CALL : statusCode;
                    bean.contactType = typeCode;
                    bean.groupFlag = flagCode;
                    activity.members.add(bean);
                    activity.refreshCounts();
                }
                if (bMemberChanged && activity.memberAdapter != null) {
                    activity.memberAdapter.notifyDataSetChanged();
                }
                // Counts are refreshed after every handled update, whether or not anything
                // changed.
                activity.refreshCounts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
