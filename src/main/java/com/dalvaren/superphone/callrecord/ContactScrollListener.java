/*
 * Keeps the side letter index in step with scrolling: when the top visible row changes, it shows
 * the first letter of the contact there.
 */
package com.dalvaren.superphone.callrecord;

import android.widget.AbsListView;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ContactScrollListener implements AbsListView.OnScrollListener {

	ContactScrollListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	
	final SuperContactFragment fragment;
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		try{
			int selectedIndex = fragment.contactList.getFirstVisiblePosition();
			// firstVisiblePosition caches the last top row, so the letter is looked up only when
			// that row changes, not on every scroll callback.
			if(selectedIndex != fragment.firstVisiblePosition){
				fragment.firstVisiblePosition = selectedIndex;
				
				// The list's pull header comes before the first contact; while it is on top, so is the first contact.
				ContactBean bean = (ContactBean)fragment.contactAdapter.getContacts().get(Math.max(0, selectedIndex - fragment.contactList.getHeaderViewsCount()));
				String letter = bean.firstLetter;
				
				fragment.indexList.showLetter(letter);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
