package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Applies one member status push to the circle: ends on a host drop, updates a known member or
 * adds a new one.
 */
final class MemberUpdateRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final PhoneCodeParser memberInfo;

    MemberUpdateRunnable(CircleConfStateActivity activity, PhoneCodeParser memberInfo) {
        this.activity = activity;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void run() {
        try {
            if (activity.isFinishing() || memberInfo == null) {
                return;
            }
            String phone = memberInfo.phone.trim();
            int statusCode = memberInfo.statusCode;
            String hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
            if (phone.equals(hostPhone) && (statusCode == MemberState.HUNG_UP || statusCode == MemberState.OFFLINE
                    || statusCode == MemberState.REJECTED || statusCode == MemberState.NO_ANSWER
                    || statusCode == MemberState.CALL_FAILED || statusCode == MemberState.BUSY)) {
                activity.showToast("会议结束！");
                activity.stopCallService();
                activity.sendTakeOff(true);
                activity.finish();
                return;
            }
            boolean addMember = true;
            for (int i = 0; i < activity.contacts.size(); i++) {
                ContactBean bean = (ContactBean) activity.contacts.get(i);
                if (phone.equals(bean.number)) {
                    addMember = false;
                    // Status 0 carries only the speaking flag.
                    if (statusCode == 0) {
                        if (memberInfo.flagCode == 1) {
                            bean.contactStatus = MemberState.IN_CALL;
                        }
                        bean.groupFlag = memberInfo.flagCode;
                    } else {
                        bean.contactType = memberInfo.typeCode;
                        bean.contactStatus = statusCode;
                    }
                    break;
                }
            }
            if (addMember) {
                ContactBean bean = new ContactBean();
                bean.name = "";
                bean.number = phone;
                bean.contactStatus = statusCode == 0 ? MemberState.IN_CALL : statusCode;
                bean.contactType = memberInfo.typeCode;
                bean.groupFlag = memberInfo.flagCode;
                activity.contacts.add(bean);
            }
            activity.refreshCounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
