/*
 * Refilters ChoiceContactActivity's list each time the search text changes. Modes 4 and 5 filter
 * activity.members in memory. Other modes query ContactDao when showAll is set and ContactManager
 * otherwise, using loadContacts(false) for blank text and searchContacts(keyword) for anything
 * else. The letter sidebar is hidden while a keyword is present, except in the in-memory modes,
 * and the adapter is notified at the end.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.ext.ContactListAdapter;

import java.util.ArrayList;

final class ChoiceContactSearchWatcher implements TextWatcher {
	
	ChoiceContactSearchWatcher(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final void afterTextChanged(Editable arg0) {
		if(activity.adapter == null) {
			return;
		}
		// The text is trimmed, so a keyword of only spaces counts as empty and restores the full
		// list.
		String keyword = activity.searchEdit.getText().toString().trim();
		if (keyword.length() <= 0) {
			activity.letterList.setVisibility(View.VISIBLE);
		}
		else {
			activity.letterList.setVisibility(View.GONE);
		}

		// These modes filter the members already loaded instead of querying the database
		if ((activity.mode == 4 || activity.mode == 5)) {
			if (keyword.length() <= 0) {
				activity.adapter.setContacts(activity.members);
				activity.adapter.setKeyword("");
			} 
			else {
				// In modes 4 and 5 the sidebar is shown again even with a keyword, undoing the
				// hiding done just before.
				activity.letterList.setVisibility(View.VISIBLE);
				ContactListAdapter adapter = activity.adapter;
				ArrayList<ContactBean> array = activity.members;
				ArrayList<ContactBean> matchContact = null;
				if(array != null && array.size() > 0) {
					if(keyword.length() > 0) {
						matchContact = new ArrayList<ContactBean>();
						for(int i = 0; i < array.size(); i++) {
							// A member matches when its name, its number or its sortKey with ";"
							// removed contains the keyword, compared case-sensitively. For
							// example, a sortKey of "ab;cd" becomes "abcd", so "bc" matches.
							String sortKey = array.get(i).sortKey.replace(";", "");
							if (array.get(i).name.contains(keyword)
									|| array.get(i).number.contains(keyword) 
									|| sortKey.contains(keyword)) {
								matchContact.add(array.get(i));
							} 
						}
					}
				}
				// If members is null or empty, matchContact stays null and null is passed to the
				// adapter. setKeyword is not called on this path, so the adapter keeps its earlier
				// keyword.
				adapter.setContacts(matchContact);
			}
		}
		else {
			// showAll is set by the top tabs in ChoiceContactClickListener.
			if (activity.showAll) {
				if (keyword.length() <= 0) {
					activity.adapter.setContacts(ContactDao.getInstance(activity).loadContacts(false));
					activity.adapter.setKeyword("");
				} 
				else {
					activity.adapter.setContacts(ContactDao.getInstance(activity).searchContacts(keyword));
					activity.adapter.setKeyword(keyword);
				}
			}
			else {
				if (keyword.length() <= 0) {
					activity.adapter.setContacts(ContactManager.getInstance(activity).loadContacts(false));
					activity.adapter.setKeyword("");
				} 
				else {
					activity.adapter.setContacts(ContactManager.getInstance(activity).searchContacts(keyword));
					activity.adapter.setKeyword(keyword);
				}
			}
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {}
}
