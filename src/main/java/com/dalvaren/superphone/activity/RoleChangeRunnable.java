package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;

/**
 * Reply to a role change (3014): 1 may speak, 2 muted.
 */
final class RoleChangeRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final IntDecodedStringByteParser info;

    RoleChangeRunnable(CircleConfStateActivity activity, IntDecodedStringByteParser info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (info == null) {
            activity.showToast("变换会议成员角色失败！");
            return;
        }
        String number = info.number.trim();
        for (int i = 0; i < activity.contacts.size(); i++) {
            ContactBean bean = (ContactBean) activity.contacts.get(i);
            if (number.equals(bean.number)) {
                bean.contactType = info.status;
                break;
            }
        }
        activity.refreshCounts();
    }
}
