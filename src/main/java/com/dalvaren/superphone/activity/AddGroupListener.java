/*
 * Passes each count change on to the AddGroupActivity given to the constructor by calling its
 * updateMemberCount with the new count.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.ext.OnCountChangeListener;

final class AddGroupListener implements OnCountChangeListener {
	final AddGroupActivity activity;

	AddGroupListener(AddGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountChanged(int count) {
		activity.updateMemberCount(count);
	}
}
