package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

/**
 * Reply to hanging up (3010) or calling again (3012) a member of the circle: the member named in
 * the reply takes the new state; no reply shows the failure text.
 */
final class CircleMemberStateRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final String number;
    final int state;
    final String failText;

    CircleMemberStateRunnable(CircleConfStateActivity activity, String number, int state, String failText) {
        this.activity = activity;
        this.number = number;
        this.state = state;
        this.failText = failText;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (number == null) {
            activity.showToast(failText);
            return;
        }
        for (int i = 0; i < activity.contacts.size(); i++) {
            ContactBean bean = (ContactBean) activity.contacts.get(i);
            if (number.trim().equals(bean.number)) {
                bean.contactStatus = state;
                break;
            }
        }
        activity.refreshCounts();
    }
}
