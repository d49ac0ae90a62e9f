/*
 * Opens ContactDetailActivity for the tapped contact, copying every field of its ContactBean and
 * the current mode into the bundle.
 */
package com.dalvaren.superphone.callrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {

	ContactItemClickListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if(fragment.contactAdapter != null){

			Bundle bundle = new Bundle();
			// position counts the list's header view, so row 1 is contact index 0 in the adapter's
			// list.
			ContactBean bean = (ContactBean)fragment.contactAdapter.getContacts().get(position - 1);
			bundle.putString("contactid", bean.id);
			bundle.putBoolean("issuperno", fragment.superMode);
			bundle.putString("name", bean.name);
			bundle.putString("number", bean.number);
			bundle.putString("com", bean.company);
			bundle.putString("position", bean.position);
			bundle.putString("email", bean.email);
			bundle.putString("note", bean.note);
			bundle.putString("loc", bean.location);
			bundle.putString("path", bean.imagePath);
			bundle.putBoolean("noEdit", true);
			
			// 10101 equals the fragment's detailRequestCode, so an OK result from the detail
			// screen reloads super contacts.
			fragment.openActivityForResult("ContactDetailActivity", 10101, bundle);
		}
	}

	
	
}
