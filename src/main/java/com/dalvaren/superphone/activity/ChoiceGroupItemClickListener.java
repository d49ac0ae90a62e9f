/*
 * Opens ChoiceContactActivity for the tapped group with request code 10001. It passes the group's
 * "id" from the adapter's ContentValues as "groupId" and the current selectedGroups as "data".
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ChoiceGroupItemClickListener implements AdapterView.OnItemClickListener {

	ChoiceGroupItemClickListener(ChoiceGroupActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceGroupActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View listItem, int position, long id) {
		// Any search text is cleared first, so the group list is reset before the contact picker
		// opens.
		if(activity.searchEdit != null && activity.searchEdit.getText().toString().length() > 0) {
			activity.searchEdit.setText("");
		}
		
		if(activity.adapter != null) {
			Bundle bundle = new Bundle();
			bundle.putString("groupId", ((ContentValues) activity.adapter.getItems().get(position)).getAsString("id"));
			// The type is mapped from the group screen's mode: mode 1 gives 4, mode 3 gives 4 with
			// isSms, and mode 2 gives 5. Any other mode sends no type.
			if(activity.mode == 1 || activity.mode == 3) {
				bundle.putInt("type", 4);
				if(activity.mode == 3) {
					bundle.putBoolean("isSms", true);
				}
			}
			else if(activity.mode == 2){
				bundle.putInt("type", 5);
			}
			bundle.putParcelableArrayList("data", activity.selectedGroups);
			activity.startActivityNamedForResult("ChoiceContactActivity", 10001, bundle);
		}
	}
}
