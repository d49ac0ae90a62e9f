/*
 * Applies a speaking-permission change to the member whose number matches the pushed info, storing
 * the level in contactType, then notifies the adapter and shows a tip. A null info shows the
 * role-change failure toast instead. Nothing happens once the activity is finishing or while the
 * member list is empty.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;

import java.util.Iterator;

final class SpeakStateUpdater implements Runnable {
    final ConfStateActivity activity;
    final IntDecodedStringByteParser info;

    SpeakStateUpdater(ConfStateActivity activity, IntDecodedStringByteParser info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            if (info == null) {
                activity.showToast("变换会议成员角色失败！");
                return;
            }
            String speakPhone = info.number.trim();
            int speakLeve = info.status;//level 为1时可以发言，为2时禁言
            // The tip stays empty when no member matches or when the level is neither 1 nor 2, and
            // showTip still receives it.
            String tip = "";
            if ((((activity.members != null) && (activity.members.size() > 0)))) {
                Iterator<ContactBean> iterator = activity.members.iterator();
                while (iterator.hasNext()) {
                    ContactBean curMember = iterator.next();
                    // Only the first matching member is changed, because the loop stops there.
                    if (speakPhone.equals(curMember.number)) {
                        curMember.contactType = speakLeve;
                        if (speakLeve == 1) {
                            tip = curMember.name + "可以发言";
                        } else if (speakLeve == 2) {
                            tip = curMember.name + "被禁言";
                        }
                        break;
                    }
                }
                if (activity.memberAdapter != null) {
                    activity.memberAdapter.notifyDataSetChanged();
                }
                activity.showTip(tip);
            }
        }
    }
}
