/*
 * Caps the feedback input at 120 characters and keeps the "len/120" counter label current after
 * each change.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class OpinionTextWatcher implements TextWatcher {
	final OpinionActivity activity;

	OpinionTextWatcher(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = activity.contentInput.getText();
		int len = editable.length();
		// Over the cap, the text is cut to its first 120 characters and the cursor end is clamped
		// to the new length. For example, a paste to 130 characters with the cursor at 130 leaves
		// the cursor at 120. setText re-enters this watcher, which then sees 120 and only updates
		// the counter.
		if (len > 120) {
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			String newStr = str.substring(0, 120);
			activity.contentInput.setText(newStr);
			editable = activity.contentInput.getText();
			len = editable.length();
			if (selEndIndex > len) {
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex);
			activity.showToast("\u8f93\u5165\u610f\u89c1\u957f\u5ea6\u5927\u4e8e120");
		}
		activity.countText.setText((new StringBuilder()).append(len).append("/")
		    .append(120).toString());
	}
}
