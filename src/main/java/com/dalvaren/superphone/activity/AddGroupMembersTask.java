/*
 * Runnable that completes an add-members request for ChoiceContactActivity. It reads the
 * ContactsParser result and rewrites the activity's groupMembers against the returned contacts. It
 * then stores them through GroupMemberDao under the activity's groupId. A non-negative code per
 * SignChecker and a non-empty contacts list are both required. Every other path, including no
 * members left after matching or a failed DAO call, ends in the same failure toast. Success
 * finishes the activity with RESULT_OK.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.protocol.parse.ContactsParser;
import com.dalvaren.superphone.util.SignChecker;

import java.util.ArrayList;

final class AddGroupMembersTask implements Runnable {

	AddGroupMembersTask(ChoiceContactActivity activity, ContactsParser request) {
		this.activity = activity;
		this.request = request;
	}
	
	final ChoiceContactActivity activity;
	final ContactsParser request;
	
	@Override
	public final void run() {
		activity.dismissProgress();
		if (SignChecker.isNonNegative(request.code)) {
			ArrayList<ContactBean> list = request.contacts;
			if (list != null && list.size() > 0) {
				// Swap local ids for the returned user ids; drop members missing from the response
				boolean add = true;
				// The loop walks from the end so that remove(i) never shifts an entry still to be
				// visited. For example, with three members where only the middle one has no match,
				// index 1 is removed and index 0 is then checked at its unchanged position.
				for(int i = activity.groupMembers.size() - 1; i >= 0; i--) {
					String number = activity.groupMembers.get(i).id;
					for(int j = 0; j < list.size(); j++) {
						if(number.equals(list.get(j).id)) {
							activity.groupMembers.get(i).id = list.get(j).userId;
							add = false;
							break;
						}
					}
					if(add) {
						activity.groupMembers.remove(i);
					}
					add = true;
				}
				
				if(activity.groupMembers != null && activity.groupMembers.size() > 0) {
					// GroupMemberDao receives the number of members already present, taken as zero
					// when initialContacts is null.
					int initialCount = activity.initialContacts == null ? 0 : activity.initialContacts.size();
					boolean isSucceed = GroupMemberDao.addMembers(activity, activity.groupId, activity.groupMembers, initialCount);
					activity.dismissProgress();
					
					if(isSucceed) {
						activity.showToast("添加群组成员成功");
						
						Intent intent = new Intent();
						activity.setResult(Activity.RESULT_OK, intent);
		                activity.finish();
					}
					else {
						activity.showToast("添加群组成员失败");
					}
				}
				else {
					activity.showToast("添加群组成员失败");
				}
			}
			else {
				activity.showToast("添加群组成员失败");
			}
		}
		else {
			activity.showToast("添加群组成员失败");
		}
	}
}
