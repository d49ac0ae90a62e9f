/*
 * Opens ContactDetailActivity for one ContactAdapter row. It passes the captured name and number,
 * false for "issuperno", empty strings for the other text fields, and the bean's imagePath.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.activity.ContactDetailActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ContactClickListener implements View.OnClickListener {
	
	final String contactNumber;
	final String contactName;
	final int position;
	final ContactAdapter adapter;
	
	ContactClickListener(ContactAdapter adapter, String contactName, String contactNumber, int position) {
		this.adapter = adapter;
		this.contactName = contactName;
		this.contactNumber = contactNumber;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent(adapter.context, ContactDetailActivity.class);
		intent.putExtra("issuperno", false);
		intent.putExtra("contactid", "");
		intent.putExtra("name", contactName);
		intent.putExtra("number", contactNumber);
		intent.putExtra("com", "");
		intent.putExtra("position", "");
		intent.putExtra("email", "");
		intent.putExtra("note", "");
		intent.putExtra("loc", "");
		// imagePath is read from the adapter's list at click time, so a path stored by a deferred
		// avatar load after binding is included.
		intent.putExtra("path", ((ContactBean) adapter.contacts.get(position)).imagePath);
		adapter.context.startActivity(intent);

	}

}
