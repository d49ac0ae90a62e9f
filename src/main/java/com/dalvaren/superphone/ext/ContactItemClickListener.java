/*
 * Calls the search result at the captured position, reading its name, number and image path at
 * click time and passing all three to PhoneUtils.startCallOut.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class ContactItemClickListener implements View.OnClickListener {
    ContactItemClickListener(final ContactAdapter2 parentAdapter, final int position) {
        adapter = parentAdapter;
        this.position = position;
    }

    final ContactAdapter2 adapter;
    final int position;

    @Override
    public void onClick(View v) {
        String namea = adapter.panel.searchResults.get(position).name;
        String number = adapter.panel.searchResults.get(position).number;
        String path = adapter.panel.searchResults.get(position).imagePath;
        PhoneUtils.startCallOut(adapter.panel.context, namea, number, path);
    }
}
