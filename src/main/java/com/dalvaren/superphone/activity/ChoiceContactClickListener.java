/*
 * Dispatches clicks on ChoiceContactActivity's buttons by view id. Confirm acts on the selected
 * map according to activity.mode: it opens the message screen, opens a conference dialog, returns
 * a contact list as the result, or adds members to a group. The add and group buttons first check
 * the maxSelect limit, then start ChoiceAddActivity with request 10000 or ChoiceGroupActivity with
 * request 10001, passing the remaining room as "count". The two top tabs set showAll, restyle both
 * tabs and reload the list.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ConferenceDialog;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class ChoiceContactClickListener implements View.OnClickListener {
	
	ChoiceContactClickListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceContactActivity activity;

	@Override
	public final void onClick(View v) {
		// A single bundle variable is shared by all cases, and each case builds its own bundle
		// only when it needs one.
		Bundle bundle = null;
		int id = v.getId();
		switch (id) {
		case R.id.top_back:
			activity.finishWithResult();
			break;
			
		case R.id.choice_contact_ok:
			// A null or empty selection only shows the "please select contacts" toast.
			if (activity.selected == null || activity.selected.isEmpty()) {
				activity.showToast("请选择联系人");
			}
			else {
				// Modes 1, 3 and 4 act on the selection directly; mode 3 or the isSms flag opens a
				// message screen, otherwise the conference dialog opens with the selection.
				if (activity.mode == 1 || activity.mode == 4 || activity.mode == 3) {
					if(activity.isSms || activity.mode == 3) {
						Iterator<Map.Entry<String, ContactBean>> iter = activity.selected.entrySet().iterator();
						ArrayList<ContactBean> checkedContacts = new ArrayList<ContactBean>();
						String names = "";
						String numbers = "";
						
						// The stored host phone is read under the key "super_host_phone" and
						// compared against each selected number.
						String hostNumber = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
						
						// The host's own number is left out of the recipients
						while (iter.hasNext()) {
							Map.Entry<String, ContactBean> entry = (Map.Entry<String, ContactBean>) iter.next();
							if(!hostNumber.equals(entry.getValue().number)) {
								checkedContacts.add(entry.getValue());
								// Names and numbers are joined with ";" and have no leading
								// separator. Both ternaries test whether numbers is still empty,
								// so contacts A (111) and B (222) give "A;B" and "111;222".
								names = numbers.equals("") ? entry.getValue().name : names + ";" + entry.getValue().name;
								numbers = numbers.equals("") ? entry.getValue().number : numbers + ";" + entry.getValue().number;
							}
						}
						
						// Only the list sent as "data" passes through removeDuplicateContacts,
						// because the names and numbers strings are built before this step.
						checkedContacts = PhoneUtils.removeDuplicateContacts(checkedContacts);
						
						bundle = new Bundle();
						// Type 2 is what RecordMsgDetailActivity receives from this screen, the
						// same value ChoiceGroupClickListener sends.
						bundle.putInt("type", 2);
						bundle.putString("name", names);
						bundle.putString("number", numbers);
						bundle.putParcelableArrayList("data", checkedContacts);
						// Every activity except the root is finished before the message screen
						// starts, and this screen then finishes itself as well.
						SuperApplication.getInstance().finishOthersExceptRoot();
						activity.startActivityNamed("RecordMsgDetailActivity", bundle);
				        activity.finish();
					}
					else {
						ConferenceDialog cdialog = new ConferenceDialog(activity);
						cdialog.setMembersFromMap(activity.selected);
						cdialog.setCanceledOnTouchOutside(true);
						cdialog.setCancelable(true);
						cdialog.show();
					}
				} 
				else if (activity.mode == 2 || activity.mode == 5) {
					// In modes 2 and 5 the result is initialContacts followed by the selected
					// contacts in the map's iteration order. initialContacts must be non-null
					// here, because addAll on null throws.
					ArrayList<ContactBean> list = new ArrayList<ContactBean>();
					list.addAll(activity.initialContacts);
					Iterator<Map.Entry<String, ContactBean>> iter = activity.selected.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, ContactBean> entry = (Map.Entry<String, ContactBean>) iter.next();
						list.add(entry.getValue());
					}
					Intent intent = new Intent();
					intent.putParcelableArrayListExtra("data", list);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				else if(activity.mode == 6) {
					ArrayList<ContactBean> array = null;
					// In mode 6 with a non-empty groupId, ChoiceContactActivity.addGroupMembers
					// handles the selection. Without a groupId, the selection is returned as
					// "data" with RESULT_OK.
					if(activity.groupId != null && activity.groupId.length() > 0) {
						ChoiceContactActivity.addGroupMembers(activity);
					}
					else {
						array = new ArrayList<ContactBean>();
						Iterator<Map.Entry<String, ContactBean>> iter = activity.selected.entrySet().iterator();
						while (iter.hasNext()) {
							Map.Entry<String, ContactBean> entry = (Map.Entry<String, ContactBean>) iter.next();
							array.add(entry.getValue());
						}
						Intent intent = new Intent();
						intent.putParcelableArrayListExtra("data", array);
		        		activity.setResult(Activity.RESULT_OK, intent);
                		activity.finish();
					}
				}
			}
			break;
			
		case R.id.contact_top_add:
			// In modes 2, 5 and 6 the limit also counts initialContacts. For example, with
			// maxSelect 10, three initial contacts and seven selected, 7 + 3 >= 10, so the toast
			// shows and nothing is opened.
			if(activity.mode == 2 || activity.mode == 5 || activity.mode == 6) {
				int initialCount = activity.initialContacts == null ? 0 : activity.initialContacts.size();
				if(activity.selected.size() + initialCount >= activity.maxSelect) {
					activity.showToast("成员大于" + activity.maxSelect);
					return;
				}
			}
			else if(activity.mode == 7) {
				// Mode 7 skips the limit check and always asks ChoiceAddActivity for exactly one
				// entry.
				bundle = new Bundle();
				bundle.putInt("type", activity.mode);
				bundle.putInt("count", 1);
				activity.startActivityNamedForResult("ChoiceAddActivity", 10000, bundle);
				return;
			}
			else if(activity.selected.size() >= activity.maxSelect) {
				activity.showToast("成员大于" + activity.maxSelect);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("type", activity.mode);
			int count = activity.selected.size();
			int rootContactCount = activity.initialContacts == null ? 0 : activity.initialContacts.size();
			// "count" is the room left after both sets. For example, maxSelect 10 with 2 selected
			// and 3 initial gives 5. In modes other than 2, 5 and 6, initialContacts is still
			// subtracted when it is non-null.
			bundle.putInt("count", activity.maxSelect - (count + rootContactCount));
			activity.startActivityNamedForResult("ChoiceAddActivity", 10000, bundle);		
			break;
			
		case R.id.choice_by_group:
			bundle = new Bundle();
			// Unlike the add button, the group button counts initialContacts only in modes 2 and
			// 5, not in mode 6.
			if(activity.mode == 2 || activity.mode == 5) {
				int size = activity.initialContacts == null ? 0 : activity.initialContacts.size();
				if(activity.selected.size() + size >= activity.maxSelect) {
					activity.showToast("成员大于" + activity.maxSelect);
					return;
				}
			}
			else {
				if(activity.selected.size() >= activity.maxSelect) {
					activity.showToast("成员大于" + activity.maxSelect);
					return;
				}
			}
			
			bundle.putInt("type", activity.mode);
			// This "count" subtracts only the selected size. For example, maxSelect 10 with 2
			// selected sends 8 whether or not initial contacts exist.
			bundle.putInt("count", activity.maxSelect - activity.selected.size());
			// Only mode 2 puts initialContacts ahead of the current selection in "data", so the
			// group screen sees both.
			if(activity.mode == 2) {
				ArrayList<ContactBean> list = new ArrayList<ContactBean>();
				if(activity.initialContacts != null) {
					list.addAll(activity.initialContacts);
				}
				list.addAll(activity.collectSelected());
				bundle.putParcelableArrayList("data", list);
			}
			else {
				bundle.putParcelableArrayList("data", activity.collectSelected());
			}
			// Request code 10001 differs from the 10000 used for ChoiceAddActivity.
			activity.startActivityNamedForResult("ChoiceGroupActivity", 10001, bundle);
			break;
			
		case R.id.contact_top_left:
			// The left tab sets showAll, which the search watcher later uses to choose ContactDao
			// over ContactManager, and then calls loadContacts.
			activity.showAll = true;
			activity.backButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.clearButton.setTextColor(activity.getResources().getColor(R.color.purple_txt));
			activity.backButton.setBackgroundResource(R.mipmap.icon_banner_left);
			activity.clearButton.setBackgroundResource(0);
			activity.loadContacts();
			break;
		
		case R.id.contact_top_right:
			// The right tab clears showAll, swaps the tab colours and backgrounds, and reloads
			// through ChoiceContactActivity.reloadContacts.
			activity.showAll = false;
			activity.backButton.setTextColor(activity.getResources().getColor(R.color.purple_txt));
			activity.clearButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.backButton.setBackgroundResource(0);
			activity.clearButton.setBackgroundResource(R.mipmap.icon_banner_right);
			ChoiceContactActivity.reloadContacts(activity);
			break;
		}
	}
}
