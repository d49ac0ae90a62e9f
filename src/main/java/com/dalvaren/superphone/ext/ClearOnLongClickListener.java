/*
 * Long-pressing the bound view empties the dial input and reruns the contact search on the
 * controller; returning false leaves the long click unconsumed.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

/**
 * Clears the search input on long click.
 */
final class ClearOnLongClickListener implements View.OnLongClickListener {

    final DialPadController panel;

    ClearOnLongClickListener(final DialPadController controller) {
        panel = controller;
    }

    @Override
    public final boolean onLongClick(View v) {
        panel.searchInput.setText("");
        DialPadController.searchContacts(panel);
        return false;
    }
}
