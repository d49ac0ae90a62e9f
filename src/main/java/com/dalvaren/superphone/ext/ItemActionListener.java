/*
 * Receives a tapped contact and its row position when ChoiceContactAdapter has a group id.
 */
package com.dalvaren.superphone.ext;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

public interface ItemActionListener {
	public void onItemAction(ContactBean contact, int position);
}
