/*
 * Click handler for one row of GroupListAdapter, built in getView with that row's view mode, name,
 * number and position. A view mode of 3 opens AddGroupActivity with the adapter's contacts, and
 * any other mode opens ContactDetailActivity for the clicked contact.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.activity.AddGroupActivity;
import com.dalvaren.superphone.activity.ContactDetailActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

import java.util.ArrayList;

final class ContactClickListener2 implements View.OnClickListener {

	final int viewType;
	final String name;
	final String number;
	final int position;
	final GroupListAdapter adapter;

	ContactClickListener2(GroupListAdapter adapter, int type, String name, String number, int position) {
		this.adapter = adapter;
		this.viewType = type;
		this.name = name;
		this.number = number;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// 如果是“一键转群”
		if (viewType == 3) {
			// 去掉contacts中的最后一个元素，将剩余数据传给AddGroupActivity
			ArrayList contactList = new ArrayList(adapter.contacts.subList(0, adapter.contacts.size() - 1));
			Intent intent = new Intent(adapter.context, AddGroupActivity.class);
			intent.putParcelableArrayListExtra("data", contactList);
			adapter.context.startActivity(intent);
		}
		// 如果是普通联系人
		else {
			Intent intent = new Intent(adapter.context, ContactDetailActivity.class);
			// The detail screen gets empty strings for the fields this list has no data for, with
			// issuperno set to false.
			intent.putExtra("issuperno", false);
			intent.putExtra("contactid", "");
			intent.putExtra("name", name);
			intent.putExtra("number", number);
			intent.putExtra("com", "");
			intent.putExtra("position", "");
			intent.putExtra("email", "");
			intent.putExtra("note", "");
			intent.putExtra("loc", "");
			// The path is read from the adapter's list at click time, so it includes a path that
			// GroupListAdapter.getView stored after a cache hit.
			intent.putExtra("path", ((ContactBean) adapter.contacts.get(position)).imagePath);
			adapter.context.startActivity(intent);
		}
	}
}
