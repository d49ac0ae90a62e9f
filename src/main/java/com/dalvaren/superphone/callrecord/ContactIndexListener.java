/*
 * Scrolls the contact list to the first contact whose letter the user picked in the side letter
 * index, using the positions that SuperContactFragment.buildIndex recorded.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.ext.ResultCallback;

final class ContactIndexListener implements ResultCallback {

	ContactIndexListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final void onResult(String result) {
		try{
			// A letter with no entry is ignored; if the map was never built, the lookup throws and
			// the catch below only prints it.
			if(fragment.indexPositions.get(result) != null){
				// Example: if B starts at contact index 2 and the list has one header view, the
				// selection lands on row 3.
				int selectedIndex = (Integer)fragment.indexPositions.get(result);
				// The list's pull header comes before the first contact.
				fragment.contactList.setSelection(selectedIndex + fragment.contactList.getHeaderViewsCount());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

}
