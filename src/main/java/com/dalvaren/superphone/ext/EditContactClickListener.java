/*
 * Opens EditActivity from the popup's activity with a bundle of type 3, the popup's name and
 * number, and the matched contact id under "contextid". It then dismisses the popup.
 */
package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.activity.EditActivity;

final class EditContactClickListener implements View.OnClickListener {
	
	final ContactPopup owner;

	EditContactClickListener(ContactPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		
		Bundle b = new Bundle();
		b.putString("groupid", "");
		b.putInt("type", 3);
		b.putString("content", "");
		b.putString("name", owner.name);
		b.putString("contextid", owner.storedName);
		b.putString("number", owner.number);
		Intent intent = new Intent(owner.context, EditActivity.class);
		intent.putExtras(b);
		((Activity) owner.context).startActivityForResult(intent, 10110);
		if(owner.popupWindow != null) {
			owner.popupWindow.dismiss();
			owner.popupWindow = null;
		}
		
	}
	
}
