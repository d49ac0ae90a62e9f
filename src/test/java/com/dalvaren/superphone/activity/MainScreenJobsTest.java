package com.dalvaren.superphone.activity;

import static com.dalvaren.superphone.activity.ContactJobsTest.serverContact;
import static com.dalvaren.superphone.activity.ContactJobsTest.toast;
import static com.dalvaren.superphone.activity.GroupJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** Main-screen jobs: super number on/off, dial pad and search, super/phone contacts, group list. */
public class MainScreenJobsTest extends JobsTestBase {

	/** The phone's contacts as the contacts provider gives them (one row per number). */
	public static final class PhoneContacts extends android.content.ContentProvider {
		static String[][] rows = {};

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 0; i < rows.length; i++) cursor.addRow(new Object[] {String.valueOf(i + 1), rows[i][0], rows[i][1], rows[i][0], String.valueOf(i + 1)});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void logIn() {
		login();
	}

	@After
	public void forgetPhoneContacts() {
		ContactManager.clearCache();
		ContactCache.clearCache();
	}

	static void phoneContacts(String[]... rows) {
		ContactManager.clearCache();
		PhoneContacts.rows = rows;
		Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
	}

	static Adapter adapter(ListView list) {
		return list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
	}

	static void touch(View v, int action, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, y, 0));
	}

	/** Holds a finger on the row until the long-press timeout passes. */
	static void longPress(ListView list, int position) {
		float y = row(list, position).getTop() + 5;
		touch(list, MotionEvent.ACTION_DOWN, y);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		touch(list, MotionEvent.ACTION_UP, y);
	}

	static View page(MainActivity main, int index) {
		return ((android.support.v4.app.Fragment) main.pages.get(index)).getView();
	}

	// The state is read at start (1031) and the top button switches it (1033); icon and toast follow.
	@Test
	public void superNumberStateReadAtStartAndSwitched() {
		server.account(NO).noState = 2;
		MainActivity main = open(MainActivity.class, null);
		ImageButton power = (ImageButton) main.findViewById(R.id.record_top_noDisb);
		waitFor(() -> PrefsUtil.getIntOrNegative(app, "super_no_state") == 2);
		idle();
		assertEquals(R.mipmap.nav_icon_off, shadowOf(power.getDrawable()).getCreatedFromResId());

		power.performClick();
		waitToast("超号已开机！");
		assertEquals(1, server.account(NO).noState);
		assertEquals(1, PrefsUtil.getIntOrNegative(app, "super_no_state"));
		assertEquals(R.mipmap.nav_icon_on, shadowOf(power.getDrawable()).getCreatedFromResId());
	}

	// Digits on the dial pad filter contacts by number and T9; the search box filters records; a pick fills the dial input.
	@Test
	public void dialPadAndSearchFilterAndPickFillsDialInput() {
		serverContact(server, "c1", "王五", "13900000051");
		phoneContacts(new String[] {"李四", "13700000052"});
		RecordDao.getInstance(app);
		RecordDao.insertRecord("r1", "赵六", "13600000061", "hi", 0, "", 2);
		RecordDao.insertRecord("r2", "钱七", "13600000072", "hi", 0, "", 2);
		MainActivity main = open(MainActivity.class, null);
		waitFor(() -> ContactCache.loadContacts(false).size() == 2);

		View records = page(main, 0);
		ListView results = (ListView) records.findViewById(R.id.record_contact_listview);
		main.findViewById(R.id.main_record_layout).performClick();
		assertEquals(View.VISIBLE, records.findViewById(R.id.record_layout_dial).getVisibility());
		for (int key : new int[] {R.id.dial_5, R.id.dial_4, R.id.dial_7}) records.findViewById(key).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_layout_edit).getVisibility());
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("李四", ((ContactBean) results.getAdapter().getItem(0)).name);
		records.findViewById(R.id.dial_del).performLongClick();
		for (int key : new int[] {R.id.dial_0, R.id.dial_0, R.id.dial_5, R.id.dial_1}) records.findViewById(key).performClick();
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("王五", ((ContactBean) results.getAdapter().getItem(0)).name);

		// the records page's "+" menu offers the search bar
		main.findViewById(R.id.record_top_add).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.window_search).performClick();
		View searchBar = main.findViewById(R.id.main_layout_search);
		assertEquals(View.VISIBLE, searchBar.getVisibility());
		((EditText) searchBar.findViewById(R.id.main_top_layout_edit)).setText("0072");
		ListView list = (ListView) records.findViewById(R.id.record_listview);
		waitFor(() -> adapter(list).getCount() == 1);
		assertEquals("钱七", ((ContentValues) adapter(list).getItem(0)).getAsString("name"));

		main.findViewById(R.id.main_top_layout_add).performClick();
		Intent pick = next(main, ChoiceContactActivity.class);
		ChoiceContactActivity choice = open(ChoiceContactActivity.class, pick);
		ChoiceJobsTest.tap(choice, "c1");
		assertTrue(choice.isFinishing());
		shadowOf(main).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
		assertEquals("13900000051", main.getNumberInput().getText().toString().replace(" ", ""));
	}

	// Super contacts come over HTTP at start and on a pull, with letter index and search; "local" lists the phone's.
	@Test
	public void superContactsDownloadedIndexedSearchedAndLocalListed() {
		String[][] people = {{"a1", "安", "13900000081"}, {"b2", "白", "13900000082"}, {"c3", "陈", "13900000083"}};
		for (String[] p : people) {
			StandInServer.Contact c = new StandInServer.Contact();
			c.id = p[0];
			c.name = p[1];
			c.tel = p[2];
			server.account(NO).contacts.put(c.id, c);
		}
		phoneContacts(new String[] {"邓", "13700000084"});
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.main_contact_layout).performClick();
		View page = page(main, 2);
		ListView list = (ListView) page.findViewById(R.id.contact_listview);
		waitFor(() -> adapter(list).getCount() == 3);
		assertEquals("安", ((ContactBean) adapter(list).getItem(0)).name);

		View index = page.findViewById(R.id.firstLetterListView);
		index.layout(0, 0, 24, 270);
		row(list, 0);
		// the index bar's "B" (third of 27 cells) brings 白 to the top; the bar then marks B, so "C" jumps on
		for (String[] letter : new String[][] {{"25", "白"}, {"35", "陈"}}) {
			touch(index, MotionEvent.ACTION_DOWN, Float.parseFloat(letter[0]));
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 60);
			assertEquals(letter[1], ((ContactBean) list.getItemAtPosition(list.getFirstVisiblePosition())).name);
		}

		EditText search = (EditText) page.findViewById(R.id.contact_edit);
		search.setText("bai");
		assertEquals(1, adapter(list).getCount());
		assertEquals(View.GONE, index.getVisibility());
		search.setText("");
		assertEquals(3, adapter(list).getCount());

		StandInServer.Contact late = new StandInServer.Contact();
		late.id = "d4";
		late.name = "丁";
		late.tel = "13900000085";
		server.account(NO).contacts.put(late.id, late);
		row(list, 0);
		touch(list, MotionEvent.ACTION_DOWN, 5);
		touch(list, MotionEvent.ACTION_MOVE, 400);
		touch(list, MotionEvent.ACTION_UP, 400);
		waitToast("更新完成超号通讯录");
		assertEquals(4, adapter(list).getCount());

		// a long press deletes (1025); a server that refuses (error 1026) is told on the contacts page
		server.account(NO).sessionId = "expired";
		longPress(list, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("删除超号联系人失败！");

		main.findViewById(R.id.contact_top_right).performClick();
		assertEquals(1, adapter(list).getCount());
		assertEquals("邓", ((ContactBean) adapter(list).getItem(0)).name);
	}

	// Groups come over HTTP at start (131016), are listed and searched, and a long press deletes one (1045).
	@Test
	public void groupsDownloadedSearchedAndDeletedByLongPress() {
		for (String name : new String[] {"项目组", "老同学"}) GroupJobsTest.serverGroup(server, name, new String[] {"甲", "13900000091"});
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.main_group_layout).performClick();
		ListView list = (ListView) page(main, 1).findViewById(R.id.group_listview);
		waitFor(() -> list.getAdapter().getCount() == 2);

		EditText search = (EditText) page(main, 1).findViewById(R.id.group_edit);
		search.setText("同学");
		assertEquals(1, list.getAdapter().getCount());
		search.setText("");
		assertEquals(2, list.getAdapter().getCount());

		String gid = ((ContentValues) list.getAdapter().getItem(0)).getAsString("id");
		longPress(list, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("删除群组成功");
		assertNull(server.account(NO).groups.get(gid));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, SuperGroupDao.getInstance(app).loadGroups(true).size());
		assertTrue(PrefsUtil.getBooleanValue(app, "superphone_is_load_group"));
	}
}
