package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;

/**
 * Reply to removing a member (3008): the member leaves the circle.
 */
final class RemoveMemberRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final DecodedPairParser member;

    RemoveMemberRunnable(CircleConfStateActivity activity, DecodedPairParser member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (member == null) {
            activity.showToast("删除会议成员失败！");
            return;
        }
        String number = member.number.trim();
        for (int i = 0; i < activity.contacts.size(); i++) {
            if (number.equals(((ContactBean) activity.contacts.get(i)).number)) {
                activity.contacts.remove(i);
                break;
            }
        }
        activity.refreshCounts();
    }
}
