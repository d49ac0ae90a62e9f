/*
 * Reloads ChoiceGroupActivity's group list from SuperGroupDao as the search text changes. Blank
 * text loads all groups with loadGroups(false), and other text uses searchGroups. The keyword is
 * given to the adapter and the adapter is notified afterwards.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;

final class ChoiceGroupSearchWatcher implements TextWatcher {

	ChoiceGroupSearchWatcher(ChoiceGroupActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceGroupActivity activity;

	@Override
	public final void afterTextChanged(Editable editable) {
		// Text typed before the adapter exists is ignored, and later edits rerun the search in
		// full.
		if (activity.adapter == null) {
			return;
		}
		String keyword = activity.searchEdit.getText().toString().trim();
		if (keyword.length() <= 0) {
			activity.adapter.setKeyword("");
			activity.adapter.setItems(SuperGroupDao.getInstance(activity).loadGroups(false));
		}
		else {
			activity.adapter.setKeyword(keyword);
			activity.adapter.setItems(SuperGroupDao.getInstance(activity).searchGroups(keyword));
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

}
