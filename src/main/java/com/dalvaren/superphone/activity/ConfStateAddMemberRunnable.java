/*
 * Applies the outcome of an add-member request to ConfStateActivity. On failure it shows a toast
 * and removes the member; on success it marks the matching contact as joined, refreshes the member
 * list and shows a tip with the contact's name.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.util.SignChecker;

import java.util.Iterator;

final class ConfStateAddMemberRunnable implements Runnable {

	final ConfStateActivity activity;
	final IntDecodedStringParser member;

	ConfStateAddMemberRunnable(ConfStateActivity activity,
			IntDecodedStringParser member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public final void run() {
		// Nothing runs once the activity is finishing, so a late result cannot change a closing
		// screen.
		if (!this.activity.isFinishing()) {
			String tip;
			// When SignChecker rejects member.type, the add has failed and member.text is passed
			// on to removeMember.
			if (!SignChecker.isNonNegative(this.member.type)) {
				this.activity.showToast("添加会议成员失败!");
				this.activity.removeMember(this.member.text);
			} else {
				String temp = this.member.text.trim();
				if (this.activity.members != null
						&& this.activity.members.size() > 0) {
					Iterator it = this.activity.members.iterator();
					tip = "";
					while (it.hasNext()) {
						ContactBean contact = (ContactBean) it.next();
						// The trimmed text is compared with each contact's number, and the loop
						// stops at the first match. With no match the tip stays empty, and showTip
						// receives an empty string.
						if (temp.equals(contact.number)) {
							contact.contactStatus = MemberState.JOINED;
							tip = contact.name + "加入会议";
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
