package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.util.SignChecker;

/**
 * Reply to adding members (3006): marks the member joined, or takes it out again on failure.
 */
final class AddMemberRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final IntDecodedStringParser member;

    AddMemberRunnable(CircleConfStateActivity activity, IntDecodedStringParser member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        String number = member.text.trim();
        for (int i = 0; i < activity.contacts.size(); i++) {
            ContactBean bean = (ContactBean) activity.contacts.get(i);
            if (number.equals(bean.number)) {
                if (!SignChecker.isNonNegative(member.type)) {
                    activity.contacts.remove(i);
                } else {
                    bean.contactStatus = MemberState.JOINED;
                }
                break;
            }
        }
        if (!SignChecker.isNonNegative(member.type)) {
            activity.showToast("添加会议成员失败!");
        }
        activity.refreshCounts();
    }
}
