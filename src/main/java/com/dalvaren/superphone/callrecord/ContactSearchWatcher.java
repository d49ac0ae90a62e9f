/*
 * Filters the contact list as the user types. It reads the trimmed search text and replaces the
 * adapter's data with either the full list or the search result.
 */
package com.dalvaren.superphone.callrecord;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;

final class ContactSearchWatcher implements TextWatcher {

	ContactSearchWatcher(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final void afterTextChanged(Editable s) {
		// Nothing happens until onCreateView has built the adapter.
		if(fragment.contactAdapter != null){
			String keyword = fragment.searchEdit.getText().toString().trim();
			// The letter index is hidden while a keyword is set, because buildIndex computed its
			// positions from the full list, not the filtered one.
			if(keyword.length() <= 0){
				fragment.indexList.setVisibility(View.VISIBLE);
			}
			else{
				fragment.indexList.setVisibility(View.GONE);
			}
			
			
			// superMode picks the source: ContactDao for super contacts and ContactManager for
			// local ones, the same choice the fragment's loaders make.
			if(fragment.superMode){
				if(keyword.length() <= 0){
					fragment.contactAdapter.setContacts(ContactDao.getInstance(fragment.getActivity()).loadContacts(false));
					// An empty keyword clears the adapter's keyword along with reloading the full
					// list; a typed keyword is passed on with its results.
					fragment.contactAdapter.setKeyword("");
				}
				else{
					fragment.contactAdapter.setContacts(ContactDao.getInstance(fragment.getActivity()).searchContacts(keyword));
					fragment.contactAdapter.setKeyword(keyword);
				}
			}
			else{
				if(keyword.length() <= 0){
					ContactManager.getInstance(fragment.getActivity());
					fragment.contactAdapter.setContacts(ContactManager.loadContacts(false));
					fragment.contactAdapter.setKeyword("");
				}
				else{
					ContactManager.getInstance(fragment.getActivity());
					fragment.contactAdapter.setContacts(ContactManager.searchContacts(keyword));
					fragment.contactAdapter.setKeyword(keyword);
				}
			}
			fragment.contactAdapter.notifyDataSetChanged();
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
