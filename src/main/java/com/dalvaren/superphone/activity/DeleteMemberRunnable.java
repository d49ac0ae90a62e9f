/*
 * Deletes the selected member from the group's local store and, on success, drops it from the
 * activity's member list and refreshes the adapter in edit mode.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;

final class DeleteMemberRunnable implements Runnable {

    final SetGroupActivity activity;

    DeleteMemberRunnable(SetGroupActivity setgroupactivity) {
	super();
	activity = setgroupactivity;
    }

    @Override
    public final void run() {
	activity.dismissProgress();
	boolean flag = GroupMemberDao.deleteMember(activity, activity.groupId, activity.selectedContact.id,
		activity.selectedContact.name, activity.members.size() - 2);
	if (flag) {
	    // Removal goes by selectedIndex, so that index must still point at selectedContact in
	    // members. The list changes only when the store delete returns true.
	    activity.members.remove(activity.selectedIndex);
	    activity.showToast("\u5220\u9664\u6210\u5458\u6210\u529f");
	    if (activity.memberAdapter != null) {
		activity.memberAdapter.setData(activity.members);
		activity.memberAdapter.enableEdit();
		activity.memberAdapter.notifyDataSetChanged();
	    }
	}
    }
}
