/*
 * Handles taps on ChoiceContactActivity's contact list. It toggles the tapped contact's id in the
 * selected map and swaps its check icon. It then gives the map to the adapter and calls
 * refreshSelected. In mode 7 the tapped number is also set as the result and the activity
 * finishes.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ChoiceContactItemClickListener implements AdapterView.OnItemClickListener {
	
	ChoiceContactItemClickListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		if (activity.adapter == null) {
			return;
		}
		
		// Picking a number returns it at once; the selection toggle below still runs
		if(activity.mode == 7) {
			Intent intent = new Intent();
            intent.putExtra("number", ((ContactBean) activity.adapter.getContacts().get(position)).number);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
		}
		else if((activity.mode == 1 
				|| activity.mode == 2 || activity.mode == 3
				|| activity.mode == 4
				|| activity.mode == 5
				|| activity.mode == 6) 
				&& ((ContactBean) activity.adapter.getContacts().get(position)).viewMode == -1) {
			// In modes 1 to 6, an entry whose viewMode is -1 cannot be selected or deselected.
			return;
		}
		
		String id = ((ContactBean) activity.adapter.getContacts().get(position)).id;
		ImageView checkImageView = (ImageView) view.findViewById(R.id.contact_listview_item_check);
		// The map is keyed by ContactBean id, so tapping the same contact a second time deselects
		// it.
		if (activity.selected.containsKey(id)) {
			activity.selected.remove(id);
			checkImageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_n));
		}
		else {
			// The limit follows the same rule as the add button: modes 2, 5 and 6 also count
			// initialContacts. For example, with maxSelect 5, two initial contacts and three
			// selected, the fourth pick is refused.
			if(activity.mode == 2 || activity.mode == 5 || activity.mode == 6) {
				int initialCount = activity.initialContacts == null ? 0 : activity.initialContacts.size();
				if(activity.selected.size() + initialCount >= activity.maxSelect) {
					activity.showToast("成员大于" + activity.maxSelect);
					return;
				}
			}
			else {
				if(activity.selected.size() >= activity.maxSelect) {
					activity.showToast("成员大于" + activity.maxSelect);
					return;
				}
			}
		 
			activity.selected.put(id, activity.adapter.getContacts().get(position));
			checkImageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_s));
		}
		
		// The adapter receives the updated map so that rows redrawn later show the right check
		// state.
		if(activity.adapter != null) {
			activity.adapter.setSelectedMap(activity.selected);
		}
		activity.refreshSelected();
	}
}
