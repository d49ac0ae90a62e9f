/*
 * Applies a remove-member result to ConfStateActivity. A null result gives a failure toast.
 * Otherwise the first contact whose number equals the trimmed result number is removed from
 * members, the adapter is refreshed and a tip says the contact has left.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;

final class ConfStateRemoveMemberRunnable implements Runnable {

    final ConfStateActivity activity;
    final DecodedPairParser member;

    ConfStateRemoveMemberRunnable(ConfStateActivity activity, DecodedPairParser member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            String tip;
            if (this.member == null) {
                this.activity.showToast("删除会议成员失败！");
            } else {
                String number = this.member.number.trim();
                if (this.activity.members != null && this.activity.members.size() > 0) {
                    tip = "";
                    // An index loop lets the list be changed during the scan, and the break right
                    // after remove(i) stops the loop before the shifted indices are used.
                    for (int i = 0; i < this.activity.members.size(); i++) {
                        if (number.equals(((ContactBean) this.activity.members.get(i)).number)) {
                            tip = ((ContactBean) this.activity.members.get(i)).name + "离开会议";
                            this.activity.members.remove(i);
                            break;
                        }
                    }
                    if (this.activity.memberAdapter != null) {
                        this.activity.memberAdapter.notifyDataSetChanged();
                    }
                    this.activity.showTip(tip);
                }
            }
        }
    }
}
