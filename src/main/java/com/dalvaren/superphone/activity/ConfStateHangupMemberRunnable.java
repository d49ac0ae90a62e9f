/*
 * Applies a hang-up result to ConfStateActivity's member list. A null result means the request
 * failed and only a toast is shown. Otherwise the contact whose number equals the trimmed result
 * number is set to HUNG_UP in both displayType and contactStatus, the adapter is refreshed and a
 * tip names the contact.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MemberState;

import java.util.Iterator;

final class ConfStateHangupMemberRunnable implements Runnable {

    final ConfStateActivity activity;
    final DecodedStringParser result;

    ConfStateHangupMemberRunnable(ConfStateActivity activity, DecodedStringParser result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        // Work is skipped while the activity is finishing, so a late result cannot update a
        // closing screen.
        if (!this.activity.isFinishing()) {
            String tip;
            if (this.result == null) {
                this.activity.showToast("挂断电话失败！");
            } else {
                String number = this.result.number.trim();
                // With no members, nothing is refreshed or shown. With members but no match, the
                // list is still refreshed and an empty tip is shown.
                if (this.activity.members != null && this.activity.members.size() > 0) {
                    Iterator it = this.activity.members.iterator();
                    tip = "";
                    while (it.hasNext()) {
                        ContactBean contact = (ContactBean) it.next();
                        if (number.equals(contact.number)) {
                            contact.displayType = MemberState.HUNG_UP;
                            contact.contactStatus = MemberState.HUNG_UP;
                            tip = contact.name + "已挂断";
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
