package com.dalvaren.superphone.activity;

import static com.dalvaren.superphone.activity.ContactJobsTest.serverContact;
import static com.dalvaren.superphone.activity.ContactJobsTest.toast;
import static com.dalvaren.superphone.activity.GroupJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ConferenceDialog;
import com.dalvaren.superphone.util.PrefsUtil;

/** Choosing contacts in each type, by group and by hand; confirm hands the selection on. */
public class ChoiceJobsTest extends JobsTestBase {

	MainActivity main;

	@Before
	public void contacts() {
		login();
		serverContact(server, "a1", "安", "13900000041");
		serverContact(server, "b2", "白", "13900000042");
		GroupJobsTest.serverGroup(server, "同事", new String[] {"安", "13900000041"}, new String[] {"白", "13900000042"});
		// the main screen's start downloads the group (131016), as before any choosing
		main = open(MainActivity.class, null);
		waitFor(() -> PrefsUtil.getBooleanValue(app, "superphone_is_load_group"));
	}

	/** The contact screen of the given type, opened on its own (CallJobsTest's conference start). */
	static ChoiceContactActivity choose(int type) {
		return open(ChoiceContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChoiceContactActivity.class).putExtra("type", type));
	}

	/** Taps the records page's "+" and the menu entry (message: type 3, conference: type 1); opens the contact screen. */
	ChoiceContactActivity fromMenu(int entry) {
		main.findViewById(R.id.record_top_add).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
		return open(ChoiceContactActivity.class, next(main, ChoiceContactActivity.class));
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
	public void chooseForMessageOrConference() {
		// type 3: the selection opens the message screen
		ChoiceContactActivity sms = fromMenu(R.id.window_sms);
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
		ChoiceContactActivity conf = fromMenu(R.id.window_conf);
		tap(conf, "a1");
		conf.findViewById(R.id.choice_contact_ok).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ConferenceDialog);
		assertEquals(3, ((GridView) dialog.findViewById(R.id.dialog_conf_gridview)).getAdapter().getCount());
	}

	@Test
	public void chooseByHandAndByGroup() {
		// by hand, from the new group screen's add cell (type 2): ChoiceAddActivity rows come back as "data"
		main.findViewById(R.id.group_top_add).performClick();
		AddGroupActivity group = open(AddGroupActivity.class, next(main, AddGroupActivity.class));
		row((AbsListView) group.findViewById(R.id.groupset_gridview), 1)
				.findViewById(R.id.group_set_listview_item_img_layout).performClick();
		ChoiceContactActivity choice = open(ChoiceContactActivity.class, next(group, ChoiceContactActivity.class));
		choice.findViewById(R.id.contact_top_add).performClick();
		Intent byHand = next(choice, ChoiceAddActivity.class);
		ChoiceAddActivity add = open(ChoiceAddActivity.class, byHand);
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
		ChoiceContactActivity sms = fromMenu(R.id.window_sms);
		sms.findViewById(R.id.choice_by_group).performClick();
		Intent groups = next(sms, ChoiceGroupActivity.class);
		ChoiceGroupActivity byGroup = open(ChoiceGroupActivity.class, groups);
		byGroup.findViewById(R.id.choice_contact_ok).performClick();
		assertEquals("请选择联系人", toast());
		ListView list = (ListView) byGroup.findViewById(R.id.group_listview);
		list.performItemClick(row(list, 0), 0, 0);
		Intent ofGroup = next(byGroup, ChoiceContactActivity.class);
		assertEquals(4, ofGroup.getIntExtra("type", 0));
		assertEquals("g" + "同事".hashCode(), ofGroup.getStringExtra("groupId"));
		ChoiceContactActivity inGroup = open(ChoiceContactActivity.class, ofGroup);
		assertEquals(2, inGroup.adapter.getCount());
		tap(inGroup, "s13900000042");
		inGroup.findViewById(R.id.choice_contact_ok).performClick();
		Intent msg = next(inGroup, RecordMsgDetailActivity.class);
		assertEquals("白", msg.getStringExtra("name"));
	}
}
