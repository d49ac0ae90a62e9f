package com.dalvaren.superphone.activity;

import static com.dalvaren.superphone.activity.ContactJobsTest.serverContact;
import static com.dalvaren.superphone.activity.ContactJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** Group jobs: create a group, its detail screen and its settings (rename, note, members, delete). */
public class GroupJobsTest extends JobsTestBase {

	@Before
	public void logIn() {
		login();
	}

	static ContactBean bean(String id, String name, String number) {
		ContactBean b = new ContactBean();
		b.id = id;
		b.name = name;
		b.number = number;
		return b;
	}

	/** A group the stand-in keeps, members given as {name, tel}; the main screen's first start downloads it (131016). */
	static StandInServer.Group serverGroup(StandInServer server, String name, String[]... members) {
		StandInServer.Group g = new StandInServer.Group();
		g.id = "g" + name.hashCode();
		g.name = name;
		g.createTime = "2024-01-0" + (name.length() + 1) + " 10:00:00.000";
		for (String[] m : members) {
			StandInServer.Member member = new StandInServer.Member();
			member.sid = "s" + m[1];
			member.name = m[0];
			member.tel = m[1];
			g.members.add(member);
		}
		server.account(NO).groups.put(g.id, g);
		return g;
	}

	static ContentValues localGroup(String id) {
		for (Object g : SuperGroupDao.getInstance(RuntimeEnvironment.getApplication()).loadGroups(true)) {
			if (id.equals(((ContentValues) g).getAsString("id"))) return (ContentValues) g;
		}
		return null;
	}

	static ArrayList members(String groupId) {
		return GroupMemberDao.getGroupMembers(RuntimeEnvironment.getApplication(),
				"select * from super_group_member where groupid = '" + groupId + "' and type = '0' order by lasttime asc");
	}

	/** Lays an adapter view out so its rows exist as children; returns the row at position. */
	static View row(AbsListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Builds and resumes a screen, keeping its controller to resume it again when a child closes. */
	static <T extends Activity> ActivityController<T> start(Class<T> type, Bundle extras) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras))
				.setup();
	}

	/** Creates a group through AddGroupActivity, as the group tab's "+" does; returns its server id. */
	String createGroup(String name, ContactBean... picked) {
		Bundle b = new Bundle();
		ArrayList<ContactBean> data = new ArrayList<ContactBean>();
		for (ContactBean p : picked) data.add(p);
		b.putParcelableArrayList("data", data);
		AddGroupActivity add = ContactJobsTest.open(AddGroupActivity.class, b);
		((EditText) add.findViewById(R.id.edit_layout_edit)).setText(name);
		add.findViewById(R.id.top_right_txt).performClick();
		waitFor(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		return server.account(NO).groups.keySet().iterator().next();
	}

	/** The main screen after its first group download (131016), which a user sees before creating groups. */
	MainActivity main() {
		MainActivity main = open(MainActivity.class, null);
		waitFor(() -> PrefsUtil.getBooleanValue(app, "superphone_is_load_group"));
		return main;
	}

	/** Taps the only group on the main screen's group page and opens its detail. */
	static GroupDetailActivity detail(MainActivity main) {
		main.findViewById(R.id.main_group_layout).performClick();
		ListView list = (ListView) main.findViewById(R.id.group_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(row(list, 0), 0, 0);
		return open(GroupDetailActivity.class, next(main, GroupDetailActivity.class));
	}

	@Test
	public void createGroupWithMembersAndAvatar() {
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.main_group_layout).performClick();
		main.findViewById(R.id.group_top_add).performClick();
		AddGroupActivity add = open(AddGroupActivity.class, next(main, AddGroupActivity.class));
		add.findViewById(R.id.top_right_txt).performClick();
		assertEquals("请输入群组名称！", toast());
		((EditText) add.findViewById(R.id.edit_layout_edit)).setText("项目组");
		add.findViewById(R.id.top_right_txt).performClick();
		assertEquals("请选择群组成员！", toast());

		// the avatar comes back from the photo screen under "name"
		add.findViewById(R.id.groupset_img_layout).performClick();
		Intent photo = shadowOf(add).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals(6, photo.getIntExtra("type", 0));
		shadowOf(add).receiveResult(photo, Activity.RESULT_OK, new Intent().putExtra("name", "/sdcard/group.png"));

		// the grid's add cell opens the contact screen (type 2); the picks come back as "data"
		row((AbsListView) add.findViewById(R.id.groupset_gridview), 1)
				.findViewById(R.id.group_set_listview_item_img_layout).performClick();
		Intent choose = shadowOf(add).getNextStartedActivity();
		assertEquals(ChoiceContactActivity.class.getName(), choose.getComponent().getClassName());
		assertEquals(2, choose.getIntExtra("type", 0));
		Intent pick = new Intent().putParcelableArrayListExtra("data", new ArrayList<ContactBean>(java.util.Arrays.asList(
				bean("", "甲", "13900000032"), bean("", "乙", "13900000033"))));
		shadowOf(add).receiveResult(choose, Activity.RESULT_OK, pick);
		assertEquals("群成员：2", ((TextView) add.findViewById(R.id.groupset_count)).getText().toString());
		assertEquals("2/100", ((TextView) add.findViewById(R.id.groupset_groupcount)).getText().toString());
		add.findViewById(R.id.top_right_txt).performClick();
		waitFor(add::isFinishing);

		StandInServer.Group g = server.account(NO).groups.values().iterator().next();
		assertEquals("项目组", g.name);
		assertEquals(2, g.members.size());
		ContentValues local = localGroup(g.id);
		assertEquals("项目组", local.getAsString("name"));
		assertEquals("/sdcard/group.png", local.getAsString("img"));
		ArrayList m = members(g.id);
		assertEquals(2, m.size());
		// member ids are the server's SIDs
		assertEquals(g.members.get(0).sid, ((ContactBean) m.get(0)).id);
	}

	@Test
	public void groupDetailOpensSettingsThatRenameNoteAndRemoveMembers() {
		MainActivity main = main();
		String gid = createGroup("老同学", bean("", "甲", "13900000034"), bean("", "乙", "13900000035"),
				bean("", "丙", "13900000036"));
		GroupDetailActivity detail = detail(main);
		waitFor(() -> detail.gridAdapter.getCount() == 3 && detail.listAdapter.getCount() == 1);
		assertEquals("老同学", ((TextView) detail.findViewById(R.id.top_title)).getText().toString());
		assertEquals("创建群组成功", ((ContentValues) detail.listAdapter.getItem(0)).getAsString("content"));
		// the message button opens one conversation with all three members
		detail.findViewById(R.id.record_call_detail_msg).performClick();
		RecordMsgDetailActivity chat = open(RecordMsgDetailActivity.class, next(detail, RecordMsgDetailActivity.class));
		assertTrue(((TextView) chat.findViewById(R.id.top_title)).getText().toString().endsWith("(3人)"));

		detail.findViewById(R.id.top_right_imgbtn).performClick();
		Intent settings = shadowOf(detail).getNextStartedActivity();
		assertEquals(SetGroupActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals("3", settings.getStringExtra("groupCount"));
		ActivityController<SetGroupActivity> setScreen = start(SetGroupActivity.class, settings.getExtras());
		SetGroupActivity set = setScreen.get();
		waitFor(() -> set.memberAdapter.getCount() == 3 + 2);

		// rename: EditActivity type 1, reply 1050
		set.findViewById(R.id.group_name).performClick();
		Intent rename = shadowOf(set).getNextStartedActivity();
		assertEquals(1, rename.getIntExtra("type", 0));
		EditActivity edit = ContactJobsTest.open(EditActivity.class, rename.getExtras());
		((EditText) edit.findViewById(R.id.edit_content)).setText("新同学");
		edit.findViewById(R.id.top_right_txt).performClick();
		waitFor(edit::isFinishing);
		assertEquals("新同学", server.account(NO).groups.get(gid).name);
		assertEquals("新同学", localGroup(gid).getAsString("name"));
		shadowOf(set).receiveResult(rename, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		TextView nameValue = (TextView) set.findViewById(R.id.group_name).findViewById(R.id.me_item_account);
		assertEquals("新同学", nameValue.getText().toString());

		// note: EditActivity type 2, kept locally
		set.findViewById(R.id.group_note).performClick();
		Intent note = shadowOf(set).getNextStartedActivity();
		EditActivity noteEdit = ContactJobsTest.open(EditActivity.class, note.getExtras());
		((EditText) noteEdit.findViewById(R.id.edit_content)).setText("高中");
		noteEdit.findViewById(R.id.top_right_txt).performClick();
		assertEquals("修改群组备注成功", toast());
		assertEquals("高中", localGroup(gid).getAsString("note"));
		shadowOf(set).receiveResult(note, Activity.RESULT_OK, shadowOf(noteEdit).getResultIntent());
		setScreen.pause().resume();

		// remove a member: the remove cell turns select mode on, then a member cell sends 1047
		AbsListView grid = (AbsListView) set.findViewById(R.id.group_member_listview);
		row(grid, 3).findViewById(R.id.group_set_listview_item_img_layout).performClick();
		row(grid, 0).findViewById(R.id.group_set_listview_item_img_layout).performClick();
		waitFor(() -> set.memberAdapter.getCount() == 2 + 2);
		assertEquals("删除成员成功", toast());
		assertEquals(2, server.account(NO).groups.get(gid).members.size());
		assertEquals(2, members(gid).size());

		// back hands the edits to the detail screen, which reloads and tells the list
		set.findViewById(R.id.top_back).performClick();
		shadowOf(detail).receiveResult(settings, Activity.RESULT_OK, shadowOf(set).getResultIntent());
		assertEquals("新同学", ((TextView) detail.findViewById(R.id.top_title)).getText().toString());
		waitFor(() -> detail.gridAdapter.getCount() == 2);
		detail.findViewById(R.id.top_back).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void settingsAddMembersAndDeleteTheGroup() {
		serverContact(server, "c9", "丁", "13900000039");
		MainActivity main = main();
		String gid = createGroup("小组", bean("", "甲", "13900000037"), bean("", "乙", "13900000038"));
		GroupDetailActivity detail = detail(main);
		detail.findViewById(R.id.top_right_imgbtn).performClick();
		ActivityController<SetGroupActivity> setScreen = start(SetGroupActivity.class,
				next(detail, SetGroupActivity.class).getExtras());
		SetGroupActivity set = setScreen.get();
		waitFor(() -> set.memberAdapter.getCount() == 2 + 2);

		// the add cell opens the contact screen (type 6 with the group id); confirm sends 1051
		AbsListView grid = (AbsListView) set.findViewById(R.id.group_member_listview);
		row(grid, 3).findViewById(R.id.group_set_listview_item_img_layout).performClick();
		Intent add = shadowOf(set).getNextStartedActivity();
		assertEquals(ChoiceContactActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(6, add.getIntExtra("type", 0));
		assertEquals(gid, add.getStringExtra("groupId"));
		ChoiceContactActivity choice = ContactJobsTest.open(ChoiceContactActivity.class, add.getExtras());
		ListView list = (ListView) choice.findViewById(R.id.contact_listview);
		int position = -1;
		for (int i = 0; i < choice.adapter.getCount(); i++) {
			if ("c9".equals(((ContactBean) choice.adapter.getItem(i)).id)) position = i;
		}
		list.performItemClick(row(list, position), position, position);
		assertEquals("确定(1)", ((TextView) choice.findViewById(R.id.choice_contact_ok)).getText().toString());
		choice.findViewById(R.id.choice_contact_ok).performClick();
		waitFor(choice::isFinishing);
		assertEquals("添加群组成员成功", toast());
		assertEquals(3, server.account(NO).groups.get(gid).members.size());
		assertEquals(3, members(gid).size());
		shadowOf(set).receiveResult(add, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
		setScreen.pause().resume();
		waitFor(() -> set.memberAdapter.getCount() == 3 + 2);

		// delete and leave: 1045, result isDel
		set.findViewById(R.id.del_group).performClick();
		waitFor(set::isFinishing);
		assertFalse(server.account(NO).groups.containsKey(gid));
		assertEquals(null, localGroup(gid));
		Intent result = shadowOf(set).getResultIntent();
		assertNotNull(result);
		assertTrue(result.getBooleanExtra("isDel", false));
	}
}
