package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;

/**
 * Reply to calling a member again (3012): the member is being called.
 */
final class RecallMemberRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final SecureStringTask result;

    RecallMemberRunnable(CircleConfStateActivity activity, SecureStringTask result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (result == null) {
            activity.showToast("重新呼叫会议成员失败！");
            return;
        }
        String number = result.number.trim();
        for (int i = 0; i < activity.contacts.size(); i++) {
            ContactBean bean = (ContactBean) activity.contacts.get(i);
            if (number.equals(bean.number)) {
                bean.contactStatus = MemberState.CALLING;
                break;
            }
        }
        activity.refreshCounts();
    }
}
