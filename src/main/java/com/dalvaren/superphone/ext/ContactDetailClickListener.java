/*
 * Handles clicks on a ContactPopup's items. window_check opens ContactDetailActivity for the
 * popup's single contact, as a plain detail view rather than a super number (issuperno false).
 * window_conf passes the popup's contact list to PhoneUtils.startConference. After either item, or
 * any other view id, the popup is dismissed and its field cleared.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.ContactDetailActivity;
import com.dalvaren.superphone.util.PhoneUtils;

final class ContactDetailClickListener implements android.view.View.OnClickListener {

	final ContactPopup owner;

	ContactDetailClickListener(ContactPopup popup) {
		super();
		owner = popup;
	}

	@Override
	public final void onClick(View view) {
		// Dispatch is by view id, so one listener instance can serve every item in the popup.
		switch (view.getId()) {
		case R.id.window_check: {
			Intent intent = new Intent(owner.context,
					ContactDetailActivity.class);
			// Only name, number and the popup's photo path come from the popup. The other fields go out
			// as empty strings.
			intent.putExtra("issuperno", false);
			intent.putExtra("contactid", "");
			intent.putExtra("name", owner.name);
			intent.putExtra("number", owner.number);
			intent.putExtra("com", "");
			intent.putExtra("position", "");
			intent.putExtra("email", "");
			intent.putExtra("note", "");
			intent.putExtra("loc", "");
			intent.putExtra("path", owner.path);
			owner.context.startActivity(intent);
			break;
		}
		case R.id.window_conf: {
			PhoneUtils.startConference(owner.context, owner.contacts);
		}

		}

		// This runs after every click, including ids the switch does not match. Nulling the field
		// stops a later click from dismissing the same window again.
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
			owner.popupWindow = null;
		}
	}
}
