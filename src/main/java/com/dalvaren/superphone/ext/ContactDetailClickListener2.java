/*
 * Opens the contact detail screen for one search result, passing its name and number, empty
 * strings for the remaining text extras and false for issuperno.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.activity.ContactDetailActivity;

final class ContactDetailClickListener2 implements View.OnClickListener {
    final String name;
    final String number;
    final int position;

    ContactDetailClickListener2(final ContactAdapter2 parentAdapter, final String name, final String number, final int position) {
        this.adapter = parentAdapter;
        this.name = name;
        this.number = number;
        this.position = position;
    }

    final ContactAdapter2 adapter;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.panel.context, ContactDetailActivity.class);
        intent.putExtra("issuperno", false);
        intent.putExtra("contactid", "");
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("com", "");
        intent.putExtra("position", "");
        intent.putExtra("email", "");
        intent.putExtra("note", "");
        intent.putExtra("loc", "");
        // The image path is read from the result list at click time, not captured, so a path the
        // adapter stored after binding this listener is still passed.
        intent.putExtra("path", adapter.panel.searchResults.get(position).imagePath);
        adapter.panel.context.startActivity(intent);
    }
}
