/*
 * Opens RecordMsgDetailActivity for a tapped row. It passes the name and number captured at bind
 * time, tab 1 and the image path that the adapter may have stored in the record.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

final class RecordMsgClickListener implements View.OnClickListener {
    final NotifySmsAdapter adapter;
    final int position;
    final String name;
    final String number;

    RecordMsgClickListener(NotifySmsAdapter adapterInstance, int pos, String displayName, String phoneNumber) {
        adapter = adapterInstance;
        position = pos;
        name = displayName;
        number = phoneNumber;
    }

    @Override
    public final void onClick(View v) {
        // The path defaults to empty when the adapter never found an image for this number, so the
        // detail screen always receives a string.
        String path = "";
        // The record is read by position at click time, so it picks up a path stored after this
        // listener was created.
        if (((ContentValues) adapter.activity.records.get(position)).containsKey("path")) {
            path = ((ContentValues) adapter.activity.records.get(position)).getAsString("path");
        }
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("number", number);
        b.putInt("tab", 1);
        b.putString("path", path);
        adapter.activity.startActivityNamed("RecordMsgDetailActivity", b);
    }
}
