package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MemberState;

/**
 * Reply to hanging up a member (3010): the member stays in the circle as hung up.
 */
final class HangUpMemberRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final DecodedStringParser result;

    HangUpMemberRunnable(CircleConfStateActivity activity, DecodedStringParser result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (result == null) {
            activity.showToast("挂断电话失败！");
            return;
        }
        String number = result.number.trim();
        for (int i = 0; i < activity.contacts.size(); i++) {
            ContactBean bean = (ContactBean) activity.contacts.get(i);
            if (number.equals(bean.number)) {
                bean.contactStatus = MemberState.HUNG_UP;
                break;
            }
        }
        activity.refreshCounts();
    }
}
