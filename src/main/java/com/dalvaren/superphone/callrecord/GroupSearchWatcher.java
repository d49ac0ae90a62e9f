/*
 * Filters the group list on each text change, using the trimmed search text.
 */
package com.dalvaren.superphone.callrecord;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;

import java.util.ArrayList;

final class GroupSearchWatcher implements TextWatcher {

	GroupSearchWatcher(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	final GroupListFragment fragment;
	
	@Override
	public final void afterTextChanged(Editable s) {
		// Nothing happens before onCreateView has built the adapter.
		if(fragment.groupAdapter != null){
			String keyword = fragment.searchEdit.getText().toString().trim();
			// An empty keyword reloads all groups without force and clears the adapter's keyword.
			// Otherwise searchGroups supplies the rows and the keyword is passed to the adapter.
			if(keyword.length() <= 0){
				fragment.groupAdapter.setKeyword("");
				ArrayList list = SuperGroupDao.getInstance(fragment.getActivity()).loadGroups(false);
				fragment.groupAdapter.setItems(list);
			}
			else{
				fragment.groupAdapter.setKeyword(keyword);
				ArrayList list = SuperGroupDao.getInstance(fragment.getActivity()).searchGroups(keyword);
				fragment.groupAdapter.setItems(list);
			}
			// The adapter is told to redraw once, after its items have been replaced.
			fragment.groupAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
