/*
 * Click listener that keeps a GroupListFragment reference for its click handler.
 */
package com.dalvaren.superphone.callrecord;

import android.view.View;

final class PlaceholderClickListener implements View.OnClickListener {
	final GroupListFragment fragment;

	PlaceholderClickListener(GroupListFragment groupListFragment) {
		this.fragment = groupListFragment;
	}

	@Override
	public final void onClick(View view) {
		view.getId();
	}
}
