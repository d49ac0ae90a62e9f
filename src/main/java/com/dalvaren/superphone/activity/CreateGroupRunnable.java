/*
 * Handles the server's reply to a group-creation request. It dismisses the progress dialog and
 * shows the server's note on a failing result. Otherwise it matches the activity's selected
 * members against the contacts the server returned and saves the group locally. When
 * SuperGroupDao.createGroup returns a non-empty id, it reloads the groups, caches the name and
 * avatar under that id, sets the group refresh flag in preferences and finishes with RESULT_OK
 * (-1). Every failure shows a toast and leaves the activity open.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.protocol.parse.ContactGroupParser;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

import java.util.ArrayList;

final class CreateGroupRunnable implements Runnable {

    final AddGroupActivity activity;
    final ContactGroupParser response;

    CreateGroupRunnable(AddGroupActivity addgroupactivity, ContactGroupParser contactgroupparser) {
	super();
	activity = addgroupactivity;
	response = contactgroupparser;
    }

    @Override
    public final void run() {
	activity.dismissProgress();
	// SignChecker decides from the result code whether the success path runs; when it does not,
	// resultNote is shown as the toast text.
	if (!SignChecker.isNonNegative(response.result)) {
	    activity.showToast(response.resultNote);
	} else {
	    ArrayList arraylist = response.contacts;
	    if (arraylist == null || arraylist.size() <= 0)
		activity.showToast("\u521b\u5efa\u7fa4\u7ec4\u5931\u8d25");
	    else {
		// Keep only the selected contacts the server knows, replacing their ids with the server's
		int k = activity.selectedMembers.size() - 1;
		// The loop walks backwards so that remove(k) never shifts an index still to be visited.
		// Example: with three selected members where only index 1 has no match, k=2 is kept, k=1
		// is removed, and k=0 is still at index 0.
		while (k >= 0) {
		    // j stays 1 until a server contact with the same id is found; on a match the member's
		    // id is replaced by that contact's userId and the inner loop stops.
		    int j = 1;
		    String s2 = ((ContactBean) activity.selectedMembers.get(k)).id;
		    int i1 = 0;
		    while (i1 < arraylist.size()) {
			if (s2.equals(((ContactBean) arraylist.get(i1)).id)) {
			    ((ContactBean) activity.selectedMembers.get(k)).id = ((ContactBean) arraylist.get(i1)).userId;
			    j = 0;
			    break;
			}
			i1++;
		    }
		    if (j != 0) {
			activity.selectedMembers.remove(k);
		    }
		    k--;
		}
		// This list is empty when no selected member matched any returned contact, which shows the
		// same toast as an empty server list.
		if (activity.selectedMembers != null && activity.selectedMembers.size() > 0) {
		    SuperGroupDao supergroupdao = SuperGroupDao.getInstance(activity);
		    String s11 = SuperGroupDao.createGroup(activity.imagePath, activity.avatarPath, response.groupId,
			    activity.selectedMembers);
		    // An empty id from createGroup is treated as a failed local save, so no cache entry or
		    // refresh flag is written.
		    if (!s11.equals("")) {
			supergroupdao.loadGroups(true);
			ContactCache.getInstance(activity);
			// The group name is read from the edit field as it stands now, and the cache entry is
			// keyed by the id that createGroup returned.
			ContactCache.setEntry(s11, activity.groupNameEdit.getText().toString(), activity.avatarPath);
			PrefsUtil.saveBoolean(activity, "Superphone_is_refresh_group", Boolean.valueOf(true));
			activity.showToast("\u521b\u5efa\u7fa4\u7ec4\u6210\u529f\uff01");
			Intent intent = new Intent();
			activity.setResult(-1, intent);
			activity.finish();
		    } else {
			activity.showToast("\u521b\u5efa\u7fa4\u7ec4\u5931\u8d25\uff01");
		    }
		} else {
		    activity.showToast("\u521b\u5efa\u7fa4\u7ec4\u5931\u8d25");
		}
	    }
	}
    }
}
