package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.standin.StandInServer;

/** Issue 5's contact jobs: add/edit a super contact, its detail screen, delete it, remark it. */
public class ContactJobsTest extends JobsTestBase {

	@Before
	public void logIn() {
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

	/** A contact the server and the local table both know, as after the 6002 download. */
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

	@Test
	public void addAndEditSuperContact() {
		AddContactActivity add = open(AddContactActivity.class, new Bundle());
		View save = add.findViewById(R.id.add_contact);
		save.performClick();
		assertEquals("请输入超号联系人姓名！", toast());
		field(add, R.id.name_layout).setText("张三");
		field(add, R.id.tel_layout).setText("1390000x");
		save.performClick();
		assertEquals("号码格式不正确！", toast());

		field(add, R.id.tel_layout).setText("13900000022");
		field(add, R.id.company_layout).setText("公司甲");
		save.performClick();
		waitFor(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		StandInServer.Contact onServer = server.account(NO).contacts.values().iterator().next();
		assertEquals("张三", onServer.name);
		ContactBean row = stored("13900000022");
		assertEquals(onServer.id, row.id);
		assertEquals("公司甲", row.company);

		// the same number again is refused before anything is sent
		AddContactActivity again = open(AddContactActivity.class, new Bundle());
		field(again, R.id.name_layout).setText("李四");
		field(again, R.id.tel_layout).setText("13900000022");
		again.findViewById(R.id.add_contact).performClick();
		assertEquals("该号码已在超号通讯录中!", toast());

		// edit: id in the extras, reply 1024 updates the row and hands the fields back
		Bundle b = new Bundle();
		b.putString("contactid", row.id);
		b.putString("name", row.name);
		b.putString("number", row.number);
		AddContactActivity edit = open(AddContactActivity.class, b);
		assertEquals("修改超号联系人", ((TextView) edit.findViewById(R.id.add_contact_title)).getText().toString());
		field(edit, R.id.name_layout).setText("张三丰");
		field(edit, R.id.note_layout).setText("老朋友");
		edit.findViewById(R.id.add_contact).performClick();
		waitFor(edit::isFinishing);
		assertEquals("张三丰", server.account(NO).contacts.get(row.id).name);
		assertEquals("张三丰", stored("13900000022").name);
		assertEquals("老朋友", stored("13900000022").note);
		Intent result = shadowOf(edit).getResultIntent();
		assertEquals("张三丰", result.getStringExtra("name"));
	}

	@Test
	public void contactDetailShowsFieldsLocationAndOpensItsScreens() {
		server.addNumberRegion("1390000", "北京 北京 移动");
		serverContact(server, "c1", "王五", "13900000023");
		Bundle b = new Bundle();
		b.putBoolean("issuperno", true);
		b.putString("contactid", "c1");
		b.putString("name", "王五");
		b.putString("number", "13900000023");
		b.putString("com", "公司乙");
		b.putString("position", "经理");
		b.putString("email", "");
		b.putString("note", "");
		b.putString("loc", "");
		ContactDetailActivity detail = open(ContactDetailActivity.class, b);
		assertEquals("王五", ((TextView) detail.findViewById(R.id.contact_detail_name)).getText().toString());
		assertEquals("公司乙", ((TextView) detail.findViewById(R.id.contact_detail_com)).getText().toString());
		TextView email = (TextView) detail.findViewById(R.id.contact_detail_email).findViewById(R.id.me_item_account);
		assertEquals("无", email.getText().toString());
		TextView area = (TextView) detail.findViewById(R.id.contact_detail_area);
		waitFor(() -> area.getVisibility() == View.VISIBLE);
		assertTrue(area.getText().toString().contains("北京"));
		waitFor(() -> stored("13900000023").location.contains("北京"));

		detail.findViewById(R.id.contact_detail_record).performClick();
		Intent history = shadowOf(detail).getNextStartedActivity();
		assertEquals(RecordCallDetailActivity.class.getName(), history.getComponent().getClassName());
		assertEquals("13900000023", history.getStringExtra("number"));
		detail.findViewById(R.id.record_call_detail_msg).performClick();
		assertEquals(RecordMsgDetailActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// the action sheet's first entry edits with every field
		detail.onPositionChanged(0, 0);
		Intent edit = shadowOf(detail).getNextStartedActivity();
		assertEquals(AddContactActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("c1", edit.getStringExtra("contactid"));
		assertEquals("经理", edit.getStringExtra("position"));
	}

	@Test
	public void deleteSuperContactFixesItsGroups() {
		serverContact(server, "c2", "赵六", "13900000024");
		serverContact(server, "c3", "钱七", "13900000025");
		serverContact(server, "c4", "孙八", "13900000026");
		ArrayList<ContactBean> big = new ArrayList<ContactBean>(), small = new ArrayList<ContactBean>();
		for (String[] m : new String[][] { { "s2", "赵六", "13900000024" }, { "s3", "钱七", "13900000025" },
				{ "s4", "孙八", "13900000026" } }) {
			ContactBean bean = new ContactBean();
			bean.id = m[0];
			bean.name = m[1];
			bean.number = m[2];
			big.add(bean);
			if (!m[0].equals("s4")) small.add(bean);
		}
		SuperGroupDao.getInstance(app);
		SuperGroupDao.createGroup("三人组", "", "g3", big);
		SuperGroupDao.createGroup("二人组", "", "g2", small);

		Bundle b = new Bundle();
		b.putBoolean("issuperno", true);
		b.putString("contactid", "c2");
		b.putString("name", "赵六");
		b.putString("number", "13900000024");
		b.putString("email", "");
		b.putString("note", "");
		b.putString("loc", "北京");
		ContactDetailActivity detail = open(ContactDetailActivity.class, b);
		detail.onPositionChanged(1, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertFalse(server.account(NO).contacts.containsKey("c2"));
		assertNull(stored("13900000024"));
		// the group of three loses the member, the group of two is gone
		ArrayList members = GroupMemberDao.getGroupMembers(app,
				"select * from super_group_member where groupid = 'g3' and type = '0'");
		assertEquals(2, members.size());
		boolean g2Left = false;
		for (Object g : SuperGroupDao.getInstance(app).loadGroups(true)) {
			g2Left |= "g2".equals(((ContentValues) g).getAsString("id"));
		}
		assertFalse(g2Left);
	}

	@Test
	public void remarkContactRenamesItEverywhere() {
		serverContact(server, "c5", "周九", "13900000027");
		Bundle b = new Bundle();
		b.putInt("type", 3);
		b.putString("contextid", "c5");
		b.putString("number", "13900000027");
		b.putString("name", "周九");
		EditActivity edit = open(EditActivity.class, b);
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
