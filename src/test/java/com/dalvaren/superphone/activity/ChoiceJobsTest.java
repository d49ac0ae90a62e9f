package com.dalvaren.superphone.activity;

import static com.dalvaren.superphone.activity.ContactJobsTest.serverContact;
import static com.dalvaren.superphone.activity.ContactJobsTest.toast;
import static com.dalvaren.superphone.activity.GroupJobsTest.bean;
import static com.dalvaren.superphone.activity.GroupJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.ext.ConferenceDialog;

/** Issue 5's job 8: choosing contacts in each type, by group and by hand; confirm hands the selection on. */
public class ChoiceJobsTest extends JobsTestBase {

	@Before
	public void contacts() {
		login();
		serverContact(server, "a1", "安", "13900000041");
		serverContact(server, "b2", "白", "13900000042");
	}

	static ChoiceContactActivity choose(int type) {
		Bundle b = new Bundle();
		b.putInt("type", type);
		return ContactJobsTest.open(ChoiceContactActivity.class, b);
	}

	static void tap(ChoiceContactActivity choice, String id) {
		ListView list = (ListView) choice.findViewById(R.id.contact_listview);
		for (int i = 0; i < choice.adapter.getCount(); i++) {
			if (id.equals(((ContactBean) choice.adapter.getItem(i)).id)) {
				list.performItemClick(row(list, i), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + id);
	}

	@Test
	public void pickOneNumberAndChooseForMessageOrConference() {
		// type 7: the dial pad's pick returns the number
		ChoiceContactActivity pick = choose(7);
		tap(pick, "b2");
		assertTrue(pick.isFinishing());
		assertEquals("13900000042", shadowOf(pick).getResultIntent().getStringExtra("number"));

		// type 3: the selection opens the message screen
		ChoiceContactActivity sms = choose(3);
		sms.findViewById(R.id.choice_contact_ok).performClick();
		assertEquals("请选择联系人", toast());
		tap(sms, "a1");
		tap(sms, "b2");
		assertEquals(2, ((LinearLayout) sms.findViewById(R.id.choiced_contact_layout)).getChildCount());
		sms.findViewById(R.id.choice_contact_ok).performClick();
		Intent msg = next(sms, RecordMsgDetailActivity.class);
		assertEquals(2, msg.getIntExtra("type", 0));
		assertEquals("安;白", msg.getStringExtra("name"));

		// type 1: the conference dialog opens with the host, the selection and its add cell
		ChoiceContactActivity conf = choose(1);
		tap(conf, "a1");
		conf.findViewById(R.id.choice_contact_ok).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ConferenceDialog);
		assertEquals(3, ((GridView) dialog.findViewById(R.id.dialog_conf_gridview)).getAdapter().getCount());
	}

	@Test
	public void chooseByHandAndByGroup() {
		// by hand: ChoiceAddActivity rows come back as "data" and join the selection
		ChoiceContactActivity choice = choose(2);
		choice.findViewById(R.id.contact_top_add).performClick();
		Intent byHand = next(choice, ChoiceAddActivity.class);
		ChoiceAddActivity add = ContactJobsTest.open(ChoiceAddActivity.class, byHand.getExtras());
		LinearLayout rows = (LinearLayout) add.findViewById(R.id.choice_add_item_layout);
		add.findViewById(R.id.top_right_txt).performClick();
		assertEquals("请填写联系人姓名和号码", toast());
		((EditText) rows.getChildAt(0).findViewById(R.id.choice_add_item_name)).setText("丁");
		((EditText) rows.getChildAt(0).findViewById(R.id.choice_add_item_tel)).setText("13900000043");
		assertEquals(2, rows.getChildCount());
		add.findViewById(R.id.top_right_txt).performClick();
		ArrayList<ContactBean> typed = shadowOf(add).getResultIntent().getParcelableArrayListExtra("data");
		assertEquals("13900000043", typed.get(0).number);
		shadowOf(choice).receiveResult(byHand, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		assertEquals(1, choice.selected.size());
		// confirm (type 2) hands back the host entry and the picks
		choice.findViewById(R.id.choice_contact_ok).performClick();
		ArrayList<ContactBean> data = shadowOf(choice).getResultIntent().getParcelableArrayListExtra("data");
		assertEquals(2, data.size());
		assertEquals("丁", data.get(1).name);

		// by group: a group of the list opens its members (type 4 for messages), confirm opens messages
		ArrayList<ContactBean> members = new ArrayList<ContactBean>();
		members.add(bean("s1", "安", "13900000041"));
		members.add(bean("s2", "白", "13900000042"));
		SuperGroupDao.getInstance(app);
		SuperGroupDao.createGroup("同事", "", "g1", members);
		ChoiceContactActivity sms = choose(3);
		sms.findViewById(R.id.choice_by_group).performClick();
		Intent groups = next(sms, ChoiceGroupActivity.class);
		ChoiceGroupActivity group = ContactJobsTest.open(ChoiceGroupActivity.class, groups.getExtras());
		ListView list = (ListView) group.findViewById(R.id.group_listview);
		list.performItemClick(row(list, 0), 0, 0);
		Intent ofGroup = next(group, ChoiceContactActivity.class);
		assertEquals(4, ofGroup.getIntExtra("type", 0));
		assertEquals("g1", ofGroup.getStringExtra("groupId"));
		ChoiceContactActivity inGroup = ContactJobsTest.open(ChoiceContactActivity.class, ofGroup.getExtras());
		assertEquals(2, inGroup.adapter.getCount());
		tap(inGroup, "s2");
		inGroup.findViewById(R.id.choice_contact_ok).performClick();
		Intent msg = next(inGroup, RecordMsgDetailActivity.class);
		assertEquals("白", msg.getStringExtra("name"));
	}
}
