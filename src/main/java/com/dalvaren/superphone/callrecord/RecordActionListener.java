/*
 * Handles taps on a record row's icon by opening the screen that fits the row at a fixed position
 * in the fragment's shared records list. Rows with a "tab" key are fixed shortcut entries. Other
 * rows are dispatched on their "recordtype" value. Types 2 and 4 also receive a list of contacts
 * and have their unread count cleared. RecordAdapter creates a new instance each time it binds a
 * row, so the position refers to the row shown at that bind.
 */
package com.dalvaren.superphone.callrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.activity.ChoiceContactActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

import java.util.ArrayList;

final class RecordActionListener implements View.OnClickListener {

	/**
	 * Index into fragment.records taken at bind time. The row is read again on each click, so its
	 * current values are used rather than a snapshot.
	 */
	private final int position;
	private final RecordAdapter adapter;
	
	RecordActionListener(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// Tab rows carry no record fields, so they must be handled before the getAsInteger reads
		// below. Those reads throw on a missing key when the null result is unboxed into int.
		if (adapter.fragment.records.get(position).containsKey("tab")) {
			String tab = adapter.fragment.records.get(position).getAsString("tab");
			if (tab.equals("tab_notify")) {
				Bundle extras = new Bundle();
				adapter.fragment.openActivity("NotifySmsActivity", extras);
			} else if(tab.equals("tab_meeting")) {
				Intent intent = new Intent(adapter.fragment.getActivity(), ChoiceContactActivity.class);
				intent.putExtra("type", 1);
				adapter.fragment.startActivity(intent);
			} else if(tab.equals("tab_demo")) {
				Bundle extras = new Bundle();
				extras.putInt("curImg", 0);
				adapter.fragment.openActivity("DemoActivity", extras);
			}
		} else {
			String fullName = adapter.fragment.records.get(position).getAsString("name");
			// The row must contain "recordtype" and "unread": getAsInteger returns null for a
			// missing key, and unboxing that null into int throws.
			int recordtype = adapter.fragment.records.get(position).getAsInteger("recordtype");
			String cid = adapter.fragment.records.get(position).getAsString("id");
			String full = adapter.fragment.records.get(position).getAsString("number");
			int unread = adapter.fragment.records.get(position).getAsInteger("unread");
			
			String path = adapter.fragment.records.get(position).getAsString("path");
			if (recordtype == 1) {
				Bundle extras = new Bundle();
				// Conference details receive the row's "id" under the key "recordid".
				extras.putString("recordid", cid);
				extras.putString("name", fullName);
				extras.putString("path", path);
				adapter.fragment.openActivity("RecordConfDetailActivity", extras);
			} else if (recordtype == 3) {
				Bundle extras = new Bundle();
				extras.putString("name", fullName);
				extras.putString("number", full);
				extras.putString("path", path);
				adapter.fragment.openActivity("RecordCallDetailActivity", extras);
			} else if (recordtype == 2 || recordtype == 4) {
				Bundle extras = new Bundle();
				// Only group conversations get "type" 2; single conversations send no "type"
				// extra.
				if (recordtype == 4) {
					extras.putInt("type", 2);
				}
				extras.putString("name", fullName);
				extras.putString("number", full);
				extras.putInt("unread", unread);
				extras.putString("path", path);
				// "drawable" is present here because RecordAdapter.getView stores an icon in every
				// non-tab row it binds before the row can be tapped.
				extras.putInt("drawable", adapter.fragment.records.get(position).getAsInteger("drawable"));
				
				ArrayList<ContactBean> beans = new ArrayList<ContactBean>();
				if (2 == recordtype) {
					// 单个对话
					ContactBean bean = new ContactBean();
					bean.id = adapter.fragment.records.get(position).getAsString("id");
					bean.name = fullName;
					bean.number = full;
					bean.imagePath = path;
					bean.drawable = adapter.fragment.records.get(position).getAsInteger("drawable");
					beans.add(bean);
				} else if (4 == recordtype) {
					// 多个号码的对话，号码和名字以分号分隔
					String[] numbers = adapter.fragment.records.get(position).getAsString("number").split(";");
					// Names and numbers are split on ";" and paired by index; a number without a
					// name part gets an empty name.
					String[] names = adapter.fragment.records.get(position).getAsString("name").split(";");
					
					for (int i = 0; i < numbers.length; i++) {
						ContactBean bean = new ContactBean();
						bean.name = i < names.length ? names[i] : "";
						bean.number = numbers[i];
						
						beans.add(bean);
					}
				}
				
				extras.putParcelableArrayList("data", beans);
				adapter.fragment.openActivity("RecordMsgDetailActivity", extras);
				
				// Clearing unread in the shared row and refreshing the list removes the badge that
				// getView draws for counts above zero, without reloading the records.
				adapter.fragment.records.get(position).put("unread", 0);
				if (adapter.fragment.adapter != null) {
					adapter.fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
