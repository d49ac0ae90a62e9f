/*
 * Watches the dial input. After each change it tells MainActivity whether any text remains and
 * reruns the contact search. While the user types, it groups digits by appending a space when the
 * text reaches 3 and then 8 characters.
 */
package com.dalvaren.superphone.ext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalvaren.superphone.activity.MainActivity;

final class InputTextWatcher implements TextWatcher {
    InputTextWatcher(final DialPadController controller) {
        panel = controller;
    }

    final DialPadController panel;

    @Override
    public final void afterTextChanged(Editable s) {
        // Tell the main activity whether there is any input.
        MainActivity.getInstance().setDialPanelVisible(
                !TextUtils.isEmpty(panel.searchInput.getText().toString()));

        DialPadController.searchContacts(panel);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Insert a space after the 3rd and 8th typed characters.
        if (count == 1) {
            // A count of 1 means one typed character, so deletions and multi-character pastes add
            // no space. Typing "1381234" gives "138 1234", whose length of 8 adds the second
            // space; the appended space itself arrives here with length 4 or 9 and adds nothing.
            int len = s.toString().length();
            if (len == 3 || len == 8) {
                panel.searchInput.append(" ");
                panel.searchInput.setSelection(panel.searchInput.getText()
                        .toString().length());
            }
        }
    }
}
