/*
 * Opens RecordMsgDetailActivity for one notify-SMS row. The bundle is built from that row's
 * ContentValues in activity.records and from the name and number given to the constructor. Record
 * type 2 sends one ContactBean with id, image path and drawable. Type 4 sets the bundle type to 2
 * and sends one bean per number in a semicolon-joined list. Other types send an empty list.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

import java.util.ArrayList;

final class RecordDetailClickListener implements View.OnClickListener {
	final NotifySmsAdapter adapter;
	final int position;
	final String name;
	final String number;

	RecordDetailClickListener(NotifySmsAdapter adapter, int position, String name, String number) {
		this.adapter = adapter;
		this.position = position;
		this.name = name;
		this.number = number;
	}
	@Override
	public final void onClick(View v) {
		String path = "";
		// path falls back to an empty string when the row has no "path" key.
		if (((ContentValues) adapter.activity.records.get(position)).containsKey("path")) {
			path = ((ContentValues) adapter.activity.records.get(position)).getAsString("path");
		}
		// recordtype, unread and drawable are unboxed to int, so each must be present in the row.
		int recordType = ((ContentValues) adapter.activity.records.get(position)).getAsInteger("recordtype");
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("number", number);
		bundle.putInt("tab", 1);
		bundle.putInt("unread", ((ContentValues) adapter.activity.records.get(position)).getAsInteger("unread"));
		bundle.putString("path", path);
		bundle.putInt("drawable", ((ContentValues) adapter.activity.records.get(position)).getAsInteger("drawable"));
		if (recordType == 4) {
			bundle.putInt("type", 2);
		}
		ArrayList<ContactBean> list = new ArrayList<ContactBean>();
		if (2 == recordType) {
			ContactBean c = new ContactBean();
			c.id = ((ContentValues) adapter.activity.records.get(position)).getAsString("id");
			c.name = name;
			c.number = number;
			c.imagePath = path;
			c.drawable = ((ContentValues) adapter.activity.records.get(position)).getAsInteger("drawable");
			list.add(c);
		} else if (4 == recordType) {
			String numbers = ((ContentValues) adapter.activity.records.get(position)).getAsString("number");
			String names = ((ContentValues) adapter.activity.records.get(position)).getAsString("name");
			String[] nums = numbers.split(";");
			String[] oths = names.split(";");
			for (int i = 0; i < nums.length; i++) {
				ContactBean c = new ContactBean();
				// Names pair with numbers by index, and a missing name becomes empty. For example,
				// numbers "a;b;c" with names "x;y" give c an empty name.
				c.name = i < oths.length ? oths[i] : "";
				c.number = nums[i];
				list.add(c);
			}
		}
		bundle.putParcelableArrayList("data", list);
		adapter.activity.startActivityNamed("RecordMsgDetailActivity", bundle);
	}
}
