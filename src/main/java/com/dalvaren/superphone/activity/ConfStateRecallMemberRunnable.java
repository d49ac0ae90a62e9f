/*
 * Reports a recall result on ConfStateActivity. A null result gives a failure toast. Otherwise the
 * first contact whose number equals the result's number supplies the name for a tip saying the
 * member is back in the meeting.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;

import java.util.Iterator;

final class ConfStateRecallMemberRunnable implements Runnable {

    final ConfStateActivity activity;
    final SecureStringTask result;

    ConfStateRecallMemberRunnable(ConfStateActivity activity, SecureStringTask result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        // Skipped entirely while the activity is finishing.
        if (!this.activity.isFinishing()) {
            String tip;
            if (this.result == null) {
                this.activity.showToast("重新呼叫会议成员失败！");
            } else {
                // Unlike the hang-up and remove handlers, this compares the number untrimmed and
                // changes no contact state, so the adapter refresh only redraws existing states.
                String number = this.result.number;
                if (this.activity.members != null && this.activity.members.size() > 0) {
                    Iterator it = this.activity.members.iterator();
                    tip = "";
                    while (it.hasNext()) {
                        ContactBean contact = (ContactBean) it.next();
                        if (number.equals(contact.number)) {
                            tip = contact.name + "回到会议";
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
