/*
 * Removes a selected contact when its tag view is clicked. The view's tag is the key into
 * activity.selected. The view is taken out of selectedContainer, the adapter is refreshed, and the
 * confirm label shows the new count.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import com.dalvaren.superphone.R;

final class SelectedTagRemoveListener implements View.OnClickListener {
	
	SelectedTagRemoveListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final void onClick(View v) {
		String uuid = (String) v.getTag();
		activity.selected.remove(uuid);
        activity.selectedContainer.removeView(v);
        if(activity.adapter != null) {
        	activity.adapter.setSelectedMap(activity.selected);
        	activity.adapter.notifyDataSetChanged();
        }
        
        // For example, with three left the label reads "确定(3)".
        if (activity.selected != null && activity.selected.size() > 0) {
        	activity.confirmButton.setText("确定(" + activity.selected.size() + ")");
        }
        else {
        	activity.confirmButton.setText("确定");
        	activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.menu_search), null, null, null);
        }
	}
}
