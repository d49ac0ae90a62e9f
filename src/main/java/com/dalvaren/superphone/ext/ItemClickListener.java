/*
 * List-row handler that toggles the dialog's single selection and redraws the rows so the radio
 * icons follow.
 */
package com.dalvaren.superphone.ext;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final SuperNumberDialog dialog;

	ItemClickListener(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// tapping the selected row again clears the selection
		if (dialog.selectedIndex == position) {
			dialog.selectedIndex = -1;
		} else {
			// Example: with row 2 selected, tapping row 4 sets 4 and replaces the old choice, so
			// at most one row is ever selected.
			dialog.selectedIndex = position;
		}
		if (dialog.adapter != null) {
			dialog.adapter.notifyDataSetChanged();
		}
	}
}
