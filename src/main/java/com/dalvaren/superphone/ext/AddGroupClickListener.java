/*
 * Turns the popup's numbers into a new group. An entry for the number stored under the
 * "super_host_phone" preference, with a fixed label, goes first, followed by the popup's contacts.
 * Duplicates are removed with PhoneUtils, and the list is sent as the "data" extra to
 * AddGroupActivity.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.activity.AddGroupActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

final class AddGroupClickListener implements View.OnClickListener {
	
	final ContactPopup owner;

	AddGroupClickListener(ContactPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		
		ArrayList contacts = new ArrayList();
		ContactBean bean = new ContactBean();
		bean.name = "我";
		bean.number = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
		contacts.add(bean);
		contacts.addAll(owner.contacts);
		
		contacts = PhoneUtils.removeDuplicateContacts(contacts);
		
		Intent intent = new Intent(owner.context, AddGroupActivity.class);
		intent.putParcelableArrayListExtra("data", contacts);
		owner.context.startActivity(intent);
		// Dismissing the popup lets PopupDismissListener remove the dimming overlay, and clearing
		// the field marks the popup as closed for the other listeners.
		if(owner.popupWindow != null) {
			owner.popupWindow.dismiss();
			owner.popupWindow = null;
		}
		
	}
	
}
