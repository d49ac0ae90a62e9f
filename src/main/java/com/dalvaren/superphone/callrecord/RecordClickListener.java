/*
 * Handles a tap on a record row. Shortcut rows with a "tab" key open the same screens as the icon
 * tap. Other rows open a ConferenceDialog. For single and group conversations its member list is
 * built from the row itself. For every other record type it is read from the group member table,
 * which also sets the dialog's host and conference id.
 */
package com.dalvaren.superphone.callrecord;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.activity.ChoiceContactActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.ext.ConferenceDialog;

import java.util.ArrayList;

final class RecordClickListener implements View.OnClickListener {

	private final int position;
	private final RecordAdapter adapter;
	
	RecordClickListener(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// Same tab dispatch as in RecordActionListener.onClick.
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
			int recordtype = adapter.fragment.records.get(position).getAsInteger("recordtype");
			String fid = adapter.fragment.records.get(position).getAsString("id");
			
			ArrayList<ContactBean> members = new ArrayList<ContactBean>();
			ConferenceDialog dialog = new ConferenceDialog(adapter.fragment.getActivity());
			
			// Single message and call rows become one member with the row's name, number and
			// avatar path.
			if (recordtype == 2 || recordtype == 3) {
				ContactBean bean = new ContactBean();
				bean.name = adapter.fragment.records.get(position).getAsString("name");
				bean.number = adapter.fragment.records.get(position).getAsString("number");
				bean.imagePath = adapter.fragment.records.get(position).getAsString("path");
				
				members.add(bean);
			} else if(recordtype == 4) {
				// Type 4 holds semicolon-separated lists: names come from "name" and numbers from
				// "number", paired by index; a number without a name part gets an empty name.
				// Example: name "A;B", number "1001;1002" gives two members.
				String names = adapter.fragment.records.get(position).getAsString("name");
				String numbers = adapter.fragment.records.get(position).getAsString("number");
				String[] nameArr = names.split(";");
				String[] numberArr = numbers.split(";");
				
				for (int i = 0; i < numberArr.length; i++) {
					ContactBean bean = new ContactBean();
					bean.name = i < nameArr.length ? nameArr[i] : "";
					bean.number = numberArr[i];
					
					members.add(bean);
				}
			} else {
				// The id is quoted by sqlEscapeString. String.valueOf turns a null id into the
				// text "null", which is then matched literally. Only members with type '0' are
				// read, oldest lasttime first.
				String sql = "select * from super_group_member where groupid = " + DatabaseUtils.sqlEscapeString(String.valueOf(fid)) + " and type = '0' order by lasttime asc ";
				members = GroupMemberDao.getGroupMembers(adapter.fragment.getActivity(), sql);
				
				// The row's "name" field is passed as the host number.
				dialog.setHostNumber(adapter.fragment.records.get(position).getAsString("name"));
				dialog.setConferenceId(fid);
			}
			
			// Every non-tab row ends here with whatever member list was built.
			dialog.setMembers(members);
			dialog.show();
		}
	}
}
