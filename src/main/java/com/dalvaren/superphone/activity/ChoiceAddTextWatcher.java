/*
 * Watches a name field and a number field on ChoiceAddActivity and asks the activity for one more
 * row once both hold non-blank text, but only while the count given at construction equals the
 * activity's rowLimit.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class ChoiceAddTextWatcher implements TextWatcher {

	final ChoiceAddActivity activity;
	private EditText nameInput;
	private EditText numberInput;
	private int checkedCount;
	
	public ChoiceAddTextWatcher(ChoiceAddActivity activity, EditText nameInput, EditText numberInput, int checkedCount) {
		this.activity = activity;
		this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.checkedCount = checkedCount;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if(!nameInput.getText().toString().trim().equals("") && !numberInput.getText().toString().trim().equals("")) {
    		// checkedCount moves past its old value after addRow, so further edits to the same
    		// pair cannot call addRow again for that rowLimit.
    		if(checkedCount == activity.rowLimit) {
    			activity.addRow();
    			checkedCount++;
    		}
    	}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
