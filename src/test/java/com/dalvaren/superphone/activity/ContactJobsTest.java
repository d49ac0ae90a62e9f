package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** Contact jobs: add/edit a super contact, its detail screen, delete it, remark it. */
public class ContactJobsTest extends JobsTestBase {

	@Before
	public void logIn() {
		server.addAccount(NO, PWD, TEL);
		server.setBillState(NO, 1);
		server.setRealNameState(NO, 1);
		login();
	}

	static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t.toString();
	}

	static <T extends Activity> T open(Class<T> type, Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (extras != null) intent.putExtras(extras);
		return open(type, intent);
	}

	static ContactBean stored(String number) {
		for (Object o : ContactDao.getInstance(RuntimeEnvironment.getApplication()).loadContacts(true)) {
			if (((ContactBean) o).number.equals(number)) return (ContactBean) o;
		}
		return null;
	}

	/** A contact the server and the local table both know, as after the 6002 download (CallJobsTest needs the row). */
	static StandInServer.Contact serverContact(StandInServer server, String id, String name, String tel) {
		StandInServer.Contact c = new StandInServer.Contact();
		c.id = id;
		c.name = name;
		c.tel = tel;
		server.account(NO).contacts.put(id, c);
		ContactDao.getInstance(RuntimeEnvironment.getApplication());
		ContactDao.addContactIfAbsent(id, name, tel);
		return c;
	}

	static EditText field(Activity a, int row) {
		return (EditText) a.findViewById(row).findViewById(R.id.add_contact_item_edit);
	}

	/** The main screen on its contacts page, as the "联系人" tab shows it. */
	static MainActivity contactsPage() {
		MainActivity main = open(MainActivity.class, (Intent) null);
		main.findViewById(R.id.main_contact_layout).performClick();
		return main;
	}

	/** Taps the contact's row on the contacts page (one row precedes the first contact) and opens its detail. */
	static ContactDetailActivity detail(MainActivity main, String name) {
		ListView list = (ListView) main.findViewById(R.id.contact_listview);
		waitFor(() -> indexOf(list, name) > 0);
		int position = indexOf(list, name);
		list.performItemClick(GroupJobsTest.row(list, position), position, position);
		return open(ContactDetailActivity.class, next(main, ContactDetailActivity.class));
	}

	/** Measures and lays the screen out on a phone-sized window. */
	static void layOut(Activity screen) {
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	static int indexOf(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof ContactBean && name.equals(((ContactBean) o).name)) return i;
		}
		return -1;
	}

	/** Opens the detail's action sheet with its top button and taps the entry with the given text. */
	static void sheet(Activity a, String entry) {
		a.findViewById(R.id.top_right_imgbtn).performClick();
		idle();
		ArrayList<View> buttons = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(buttons, entry, View.FIND_VIEWS_WITH_TEXT);
		buttons.get(buttons.size() - 1).performClick();
		idle();
	}

	@Test
	public void addAndEditSuperContact() {
		MainActivity main = contactsPage();
		main.findViewById(R.id.contact_top_add).performClick();
		Intent toAdd = next(main, AddContactActivity.class);
		AddContactActivity add = open(AddContactActivity.class, toAdd);
		View save = add.findViewById(R.id.add_contact);
		save.performClick();
		assertEquals("请输入超号联系人姓名！", toast());
		field(add, R.id.name_layout).setText("张三");
		field(add, R.id.tel_layout).setText("1390000x");
		save.performClick();
		assertEquals("号码格式不正确！", toast());

		field(add, R.id.tel_layout).setText("13900000022");
		field(add, R.id.company_layout).setText("公司甲");
		field(add, R.id.email_layout).setText("zhangsan@example.com");
		save.performClick();
		waitFor(add::isFinishing);
		StandInServer.Contact onServer = server.account(NO).contacts.values().iterator().next();
		assertEquals("张三", onServer.name);
		ContactBean row = stored("13900000022");
		assertEquals(onServer.id, row.id);
		assertEquals("公司甲", row.company);
		shadowOf(main).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

		// the same number again is refused before anything is sent
		main.findViewById(R.id.contact_top_add).performClick();
		AddContactActivity again = open(AddContactActivity.class, next(main, AddContactActivity.class));
		field(again, R.id.name_layout).setText("李四");
		field(again, R.id.tel_layout).setText("13900000022");
		again.findViewById(R.id.add_contact).performClick();
		assertEquals("该号码已在超号通讯录中!", toast());

		// edit from the detail's action sheet: a new avatar, name and note; reply 1024 updates the row
		ContactDetailActivity detail = detail(main, "张三");
		// the e-mail is laid out whole, not at the note's width
		TextView email = (TextView) detail.findViewById(R.id.contact_detail_email).findViewById(R.id.me_item_account);
		layOut(detail);
		assertEquals("zhangsan@example.com", email.getText().toString());
		assertEquals(email.getMeasuredWidth(), email.getWidth());
		sheet(detail, "编辑联系人");
		AddContactActivity edit = open(AddContactActivity.class, next(detail, AddContactActivity.class));
		assertEquals("修改超号联系人", ((TextView) edit.findViewById(R.id.add_contact_title)).getText().toString());
		edit.findViewById(R.id.add_contact_img).performClick();
		Intent photo = next(edit, PhotoActivity.class);
		shadowOf(edit).receiveResult(photo, Activity.RESULT_OK, new Intent().putExtra("name", "/sdcard/c.png"));
		assertEquals("/sdcard/c.png", stored("13900000022").imagePath);
		field(edit, R.id.name_layout).setText("张三丰");
		field(edit, R.id.note_layout).setText("老朋友");
		edit.findViewById(R.id.add_contact).performClick();
		waitFor(edit::isFinishing);
		assertEquals("张三丰", server.account(NO).contacts.get(row.id).name);
		assertEquals("张三丰", stored("13900000022").name);
		assertEquals("老朋友", stored("13900000022").note);
		assertEquals("张三丰", shadowOf(edit).getResultIntent().getStringExtra("name"));
	}

	@Test
	public void contactDetailShowsFieldsLocationAndOpensItsScreens() {
		server.addNumberRegion("1390000", "北京 北京 移动");
		serverContact(server, "c1", "王五", "13900000023");
		ContactDetailActivity detail = detail(contactsPage(), "王五");
		assertEquals("王五", ((TextView) detail.findViewById(R.id.contact_detail_name)).getText().toString());
		TextView email = (TextView) detail.findViewById(R.id.contact_detail_email).findViewById(R.id.me_item_account);
		assertEquals("无", email.getText().toString());
		TextView area = (TextView) detail.findViewById(R.id.contact_detail_area);
		waitFor(() -> area.getVisibility() == View.VISIBLE);
		assertTrue(area.getText().toString().contains("北京"));
		waitFor(() -> stored("13900000023").location.contains("北京"));

		// the history row is driven in the remark test below
		detail.findViewById(R.id.record_call_detail_call).performClick();
		assertEquals("13900000023", next(detail, CallOutActivity.class).getStringExtra("number"));
		detail.findViewById(R.id.record_call_detail_msg).performClick();
		assertEquals(RecordMsgDetailActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteSuperContactFixesItsGroups() {
		serverContact(server, "c2", "赵六", "13900000024");
		serverContact(server, "c3", "钱七", "13900000025");
		String[] a = {"赵六", "13900000024"}, b = {"钱七", "13900000025"};
		String g3 = GroupJobsTest.serverGroup(server, "三人组", a, b, new String[] {"孙八", "13900000026"}).id;
		String g2 = GroupJobsTest.serverGroup(server, "二人组", a, b).id;
		MainActivity main = contactsPage();
		waitFor(() -> PrefsUtil.getBooleanValue(app, "superphone_is_load_group"));
		ContactDetailActivity detail = detail(main, "赵六");
		sheet(detail, "删除联系人");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertFalse(server.account(NO).contacts.containsKey("c2"));
		assertNull(stored("13900000024"));
		// the group of three loses the member, the group of two is gone
		assertEquals(2, GroupJobsTest.members(g3).size());
		assertNull(GroupJobsTest.localGroup(g2));
	}

	@Test
	public void remarkContactRenamesItEverywhere() {
		serverContact(server, "c5", "周九", "13900000027");
		// the number's history screen offers "备注联系人" in its top popup for a stored contact
		ContactDetailActivity detail = detail(contactsPage(), "周九");
		detail.findViewById(R.id.contact_detail_record).performClick();
		RecordCallDetailActivity history = open(RecordCallDetailActivity.class, next(detail, RecordCallDetailActivity.class));
		history.findViewById(R.id.top_right_imgbtn).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.window_note).performClick();
		Intent toEdit = next(history, EditActivity.class);
		assertEquals(3, toEdit.getIntExtra("type", 0));
		EditActivity edit = open(EditActivity.class, toEdit);
		EditText content = (EditText) edit.findViewById(R.id.edit_content);
		assertEquals("周九", content.getText().toString());
		content.setText("  ");
		edit.findViewById(R.id.top_right_txt).performClick();
		assertEquals("请输入备注名称", toast());
		content.setText("老周");
		assertEquals("2/20", ((TextView) edit.findViewById(R.id.edit_count)).getText().toString());
		edit.findViewById(R.id.top_right_txt).performClick();
		waitFor(edit::isFinishing);
		assertEquals("老周", server.account(NO).contacts.get("c5").name);
		assertEquals("老周", stored("13900000027").name);
		assertEquals("老周", shadowOf(edit).getResultIntent().getStringExtra("name"));
	}
}
