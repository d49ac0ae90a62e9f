/*
 * Opens AddContactActivity to add the contact shown in a ContactPopup, then closes that popup.
 * Only the popup's name, number and path are filled in. Every other text extra is an empty string,
 * and isedit is false. The activity is started for a result, so owner.context must be an Activity.
 */
package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.activity.AddContactActivity;

final class AddContactClickListener implements View.OnClickListener {
	final ContactPopup owner;

	AddContactClickListener(ContactPopup popup) {
		super();
		owner = popup;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("contactid", "");
		bundle.putString("name", owner.name);
		bundle.putString("number", owner.number);
		bundle.putString("com", "");
		bundle.putString("position", "");
		bundle.putString("email", "");
		bundle.putString("note", "");
		bundle.putString("path", owner.path);
		bundle.putBoolean("isedit", false);
		Intent intent = new Intent(owner.context,
				AddContactActivity.class);
		intent.putExtras(bundle);
		((Activity) owner.context).startActivityForResult(intent, 10111);
		// Clearing the field after dismissing makes a second click skip the dismiss call.
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
			owner.popupWindow = null;
		}
	}
}
