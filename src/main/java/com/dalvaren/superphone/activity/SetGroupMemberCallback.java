/*
 * Forwards each item action, with its contact and index unchanged, to
 * SetGroupActivity.deleteGroupMember.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ItemActionListener;

final class SetGroupMemberCallback implements ItemActionListener {

    final SetGroupActivity activity;

    SetGroupMemberCallback(SetGroupActivity setgroupactivity) {
	super();
	activity = setgroupactivity;
    }

    @Override
    public final void onItemAction(ContactBean contactbean, int i) {
	activity.deleteGroupMember(contactbean, i);
    }
}
