/*
 * Opens GroupDetailActivity for the tapped group, passing its id, name, member count, note and
 * image path from the adapter's ContentValues.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {

	GroupItemClickListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	final GroupListFragment fragment;
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if(fragment.groupAdapter != null){
			// Unlike the contact list, no header offset is subtracted here: position indexes the
			// adapter items directly.
			ContentValues value = (ContentValues)fragment.groupAdapter.getItems().get(position);
			
			final Bundle bundle = new Bundle();
			bundle.putString("groupId", value.getAsString("id"));
			bundle.putString("groupName", value.getAsString("name"));
			bundle.putInt("groupCount", value.getAsInteger("count"));
			bundle.putString("groupNote", value.getAsString("note"));
			bundle.putString("groupPath", value.getAsString("img"));
			
			// 10201 matches GroupListFragment's groupDetailRequestCode, so an OK result triggers a
			// forced reload of the groups.
			fragment.openActivityForResult("GroupDetailActivity", 10201, bundle);
		}
	}

}
