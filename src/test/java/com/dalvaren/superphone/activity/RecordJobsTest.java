package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.broadcast.SMSReceive;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** Records tab, call/conference history, SMS, notification SMS, recordings, bills. */
public class RecordJobsTest extends JobsTestBase {
	private static final String PEER = "13900000012";
	private static final String RECHARGE = "您的超号还没有充值，请先充值！";

	@Before
	public void setUp() {
		server.addAccount(NO, PWD, TEL);
		server.setRealNameState(NO, 1);
		RecordDao.getInstance(app);
	}

	/** Logs in as the login screen would, with the given bill state on the stand-in (1 = paid, test code only). */
	private void login(int billState) {
		server.setBillState(NO, billState);
		login();
	}

	private static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t.toString();
	}

	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	private static <T extends android.app.Activity> T open(Class<T> type, Bundle extras) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras))
				.setup().get();
	}

	private static Bundle extras(String... pairs) {
		Bundle b = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			b.putString(pairs[i], pairs[i + 1]);
		}
		return b;
	}

	/** Lays the list out so its rows exist as children. */
	private static View row(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Drags the list down from its top past the pull threshold and lets go, as a finger does. */
	private static void pullDown(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 50 }, { MotionEvent.ACTION_MOVE, 400 },
				{ MotionEvent.ACTION_UP, 400 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t += 200, e[0], 240, e[1], 0));
		}
		idle();
	}

	/** Drags the list up to its end, as a finger does; the list loads its next page when the scroll stops there. */
	private static void scrollToEnd(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		View last = list.getChildAt(list.getChildCount() - 1);
		int y = (last.getTop() + last.getBottom()) / 2;
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, y }, { MotionEvent.ACTION_MOVE, y - 300 },
				{ MotionEvent.ACTION_MOVE, y - 1000 }, { MotionEvent.ACTION_UP, y - 1000 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t += 200, e[0], 240, e[1], 0));
		}
		idle();
	}

	private static ContactBean contact(String name, String number) {
		ContactBean bean = new ContactBean();
		bean.name = name;
		bean.number = number;
		return bean;
	}

	@Test
	public void recordsTabSyncsTheCallLogPagesAndOffersRowActions() {
		for (int i = 0; i < 20; i++) {
			StandInServer.CallRecord c = new StandInServer.CallRecord();
			c.id = "c" + i;
			c.callee = "1390000" + (1000 + i);
			c.time = String.format("2016-01-01 10:%02d:00", i);
			c.seconds = 60;
			server.account(NO).callLog.add(c);
		}
		login(1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> PrefsUtil.getBooleanValue(app, "super_access_record"));
		ListView list = (ListView) main.findViewById(R.id.record_listview);
		// header + three shortcut rows + 15 newest records + footer
		waitFor(() -> list.getAdapter().getCount() == 2 + 3 + 15);
		TextView first = (TextView) row(list, 4).findViewById(R.id.record_listview_item_content);
		assertEquals("13900001019", first.getText().toString());

		// scrolling to the end loads the older ones
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 2 + 3 + 20);
		// a further drag finds nothing older
		scrollToEnd(list);
		waitToast("通信记录已全部加载完");

		// long press: new contact / delete record / cancel
		row(list, 4).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新建联系人", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(1);
		// the list reloads its first page without the deleted number
		waitFor(() -> list.getAdapter().getCount() == 2 + 3 + 15);
		assertEquals("13900001018", ((TextView) row(list, 4).findViewById(R.id.record_listview_item_content)).getText().toString());

		// an incoming SMS comes first with its unread count, also on the tab title
		server.pushMessage(NO, PEER, "hi");
		waitFor(() -> "1".equals(((TextView) row(list, 4).findViewById(R.id.record_listview_item_count)).getText().toString()));
		assertEquals("1", main.titleText.getText().toString());

		// the shortcut rows open the notification SMS list and the demo tour
		row(list, 1).performClick();
		assertEquals(NotifySmsActivity.class.getName(), nextStarted().getComponent().getClassName());
		row(list, 3).performClick();
		assertEquals(DemoActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void callAndConferenceHistoryWithTheirButtons() {
		login(1);
		ArrayList<ContentValues> calls = new ArrayList<ContentValues>();
		for (int i = 1; i <= 3; i++) {
			ContentValues c = new ContentValues();
			c.put("id", "k" + i);
			c.put("name", PEER);
			c.put("number", PEER);
			c.put("ctime", "2016-01-0" + i + " 09:00:00");
			c.put("content", "30");
			c.put("bill", "1000");
			c.put("type", i);
			c.put("unread", 0);
			c.put("recordtype", 3);
			calls.add(c);
		}
		RecordDao.saveRecordsBatch(app, calls);
		RecordCallDetailActivity detail = open(RecordCallDetailActivity.class, extras("name", "Peer", "number", PEER, "path", ""));
		waitFor(() -> detail.records.size() == 3);
		TextView state = (TextView) row((ListView) detail.findViewById(R.id.record_call_list), 0)
				.findViewById(R.id.record_call_detail_listview_state);
		assertEquals("未接", state.getText().toString());
		detail.findViewById(R.id.record_call_detail_msg).performClick();
		Intent sms = nextStarted();
		assertEquals(RecordMsgDetailActivity.class.getName(), sms.getComponent().getClassName());
		assertEquals(PEER, sms.getStringExtra("number"));
		detail.findViewById(R.id.record_call_detail_call).performClick();
		assertEquals(CallOutActivity.class.getName(), nextStarted().getComponent().getClassName());

		// a conference record: its members in the grid (plus the "一键转群" cell) and its history
		String id = conferenceRecord("Ann", "13900000031");
		RecordConfDetailActivity conf = open(RecordConfDetailActivity.class, extras("name", "Team", "recordid", id));
		waitFor(() -> conf.gridAdapter.getCount() == 3 && conf.listAdapter.getCount() == 1);
		conf.findViewById(R.id.record_call_detail_call).performClick();
		Intent call = nextStarted();
		assertEquals(ConfStateActivity.class.getName(), call.getComponent().getClassName());
		assertEquals(id, call.getStringExtra("id"));
	}

	@Test
	public void aCallInTheHistoryOpensItsItemScreenWhichCallsBack() {
		login(1);
		ContentValues c = new ContentValues();
		c.put("id", "k1");
		c.put("name", PEER);
		c.put("number", PEER);
		c.put("ctime", "2016-01-01 09:00:00");
		c.put("type", 2);
		c.put("unread", 0);
		c.put("recordtype", 3);
		ArrayList<ContentValues> calls = new ArrayList<ContentValues>();
		calls.add(c);
		RecordDao.saveRecordsBatch(app, calls);
		RecordCallDetailActivity detail = open(RecordCallDetailActivity.class, extras("name", "Peer", "number", PEER, "path", ""));
		waitFor(() -> detail.records.size() == 1);
		ListView list = (ListView) detail.findViewById(R.id.record_call_list);
		list.performItemClick(row(list, 0), 0, 0);
		Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(RecordCallItemActivity.class.getName(), open.getComponent().getClassName());
		RecordCallItemActivity item = Robolectric.buildActivity(RecordCallItemActivity.class, open).setup().get();
		assertEquals(PEER, ((TextView) item.findViewById(R.id.record_call_item_number)).getText().toString());
		item.findViewById(R.id.record_call_item_call).performClick();
		assertEquals(CallOutActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(item.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(item).getResultCode());
	}

	@Test
	public void smsConversationSendsReceivesResendsAndCopies() {
		login(1);
		RecordMsgDetailActivity chat = open(RecordMsgDetailActivity.class, extras("name", "Peer", "number", PEER));
		EditText input = (EditText) chat.findViewById(R.id.record_detail_input);
		View send = chat.findViewById(R.id.record_detail_send);
		send.performClick();
		assertEquals("请输入内容！", toast());

		// a long text goes in 500-character parts, each confirmed by the server (2005/2006)
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 1200; i++) text.append((char) ('a' + i % 26));
		input.setText(text);
		send.performClick();
		waitFor(() -> server.account(NO).messages.size() == 3 && chat.records.size() == 3
				&& chat.records.get(2).getAsInteger("status") == 2);
		assertTrue(server.account(NO).messages.get(2).content.startsWith("（3）"));

		// the receipt (4005) and an incoming message (4004)
		server.pushMessageStatus(NO, chat.records.get(0).getAsString("id"), 4);
		waitFor(() -> chat.records.get(0).getAsInteger("status") == 4);
		assertEquals("Peer已经接收短信", toast());
		server.pushMessage(NO, PEER, "hello");
		waitFor(() -> chat.records.size() == 4);
		assertEquals("hello", chat.records.get(3).getAsString("content"));
		assertEquals(0, RecordDao.takeUnreadCount(PEER));

		// a refused send (real name withdrawn) shows the retry button; resending goes out again
		server.setRealNameState(NO, 0);
		input.setText("again");
		send.performClick();
		waitFor(() -> chat.records.size() == 5 && chat.records.get(4).getAsInteger("status") == 3);
		View failed = row(chat.listView, 5);
		View retry = failed.findViewById(R.id.record_detail_listview_nosend);
		assertEquals(View.VISIBLE, retry.getVisibility());
		server.setRealNameState(NO, 1);
		retry.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the account's messages: 3 parts, "hello" received, "again" resent
		waitFor(() -> server.account(NO).messages.size() == 5);
		assertEquals("again", server.account(NO).messages.get(4).content);

		// long press on a bubble copies its text
		row(chat.listView, 4).findViewById(R.id.record_detail_listview_item_content).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("hello", clip.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void smsStopsAtTheRechargeCheckWhileUnpaid() {
		login(0);
		RecordMsgDetailActivity chat = open(RecordMsgDetailActivity.class, extras("name", "Peer", "number", PEER));
		((EditText) chat.findViewById(R.id.record_detail_input)).setText("hi");
		chat.findViewById(R.id.record_detail_send).performClick();
		assertEquals(RECHARGE, toast());
		assertEquals(0, chat.records.size());
	}

	/** A conference with first (Ann, say) on number and Ben saved as a record; returns the record's id. */
	private static String conferenceRecord(String first, String number) {
		ArrayList<ContactBean> members = new ArrayList<ContactBean>();
		members.add(contact(first, number));
		members.add(contact("Ben", "13900000032"));
		RecordDao.saveGroup("", "Team", members, NO);
		String id = "";
		for (Object o : RecordDao.loadRecentRecords(true)) {
			ContentValues record = (ContentValues) o;
			if (record.getAsInteger("recordtype") == 1 && record.getAsString("number").startsWith(number)) id = record.getAsString("id");
		}
		return id;
	}

	@Test
	public void groupSmsFromAConferenceRecordGoesToEachNumber() {
		login(1);
		RecordConfDetailActivity conf = open(RecordConfDetailActivity.class, extras("name", "Team", "recordid", conferenceRecord("Ann", "13900000031")));
		waitFor(() -> conf.gridAdapter.getCount() == 3);
		conf.findViewById(R.id.record_call_detail_msg).performClick();
		RecordMsgDetailActivity chat = Robolectric.buildActivity(RecordMsgDetailActivity.class,
				next(conf, RecordMsgDetailActivity.class)).setup().get();
		((EditText) chat.findViewById(R.id.record_detail_input)).setText("hi all");
		chat.findViewById(R.id.record_detail_send).performClick();
		waitFor(() -> server.account(NO).messages.size() == 2 && chat.records.size() == 2);
		assertEquals("13900000032", server.account(NO).messages.get(1).to);
		assertEquals("Ann;Ben(2人)", ((TextView) chat.findViewById(R.id.top_title)).getText().toString());
		// a member without a name keeps each name with its number
		RecordConfDetailActivity unnamed = open(RecordConfDetailActivity.class, extras("name", "Team", "recordid", conferenceRecord("", "13900000033")));
		waitFor(() -> unnamed.gridAdapter.getCount() == 3);
		unnamed.findViewById(R.id.record_call_detail_msg).performClick();
		RecordMsgDetailActivity second = Robolectric.buildActivity(RecordMsgDetailActivity.class,
				next(unnamed, RecordMsgDetailActivity.class)).setup().get();
		((EditText) second.findViewById(R.id.record_detail_input)).setText("hi again");
		second.findViewById(R.id.record_detail_send).performClick();
		waitFor(() -> server.account(NO).messages.size() == 4);
		assertEquals("13900000032", server.account(NO).messages.get(3).to);
		// a record without members has only the trailing cell: nothing is sent or called
		RecordConfDetailActivity empty = open(RecordConfDetailActivity.class, extras("name", "Team", "recordid", "gone"));
		waitFor(() -> empty.gridAdapter.getCount() == 1);
		empty.findViewById(R.id.record_call_detail_msg).performClick();
		assertEquals("群组成员为空！", toast());
		empty.findViewById(R.id.record_call_detail_call).performClick();
		assertEquals(null, shadowOf(empty).getNextStartedActivity());
	}

	@Test
	public void notificationSmsListPagesAndOpensAConversation() {
		login(1);
		for (int i = 0; i < 18; i++) {
			RecordDao.insertRecord("n" + i, "N" + i, "1390000" + (2000 + i), "notice " + i, 1, "", 2);
		}
		NotifySmsActivity notify = open(NotifySmsActivity.class, new Bundle());
		waitFor(() -> notify.records.size() == 15);
		scrollToEnd(notify.listView);
		waitFor(() -> notify.records.size() == 18);
		row(notify.listView, 1).performClick();
		Intent open = nextStarted();
		assertEquals(RecordMsgDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("tab", 0));
		RecordMsgDetailActivity chat = Robolectric.buildActivity(RecordMsgDetailActivity.class, open).setup().get();
		waitFor(() -> chat.records.size() == 1);
	}

	@Test
	public void incomingSmsNotifiesWithTheSettingsAndSystemSmsIsRelayed() {
		login(1);
		server.pushMessage(NO, PEER, "ping");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(PEER, 10000) != null);
		Notification n = shadowOf(nm).getNotification(PEER, 10000);
		assertEquals(Notification.DEFAULT_ALL, n.defaults);
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// the system SMS receiver re-broadcasts sender and text
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { gsmPdu("13900000041", "code 1234") });
		sms.putExtra("format", "3gpp");
		new SMSReceive().onReceive(app, sms);
		Intent relay = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("android.lydxbroadcast.SMS_RECEIVED", relay.getAction());
		assertEquals("code 1234", relay.getStringExtra("content"));
		assertEquals("13900000041", relay.getStringExtra("number"));
	}

	/** A GSM SMS-DELIVER PDU (no SMSC, 7-bit text). */
	private static byte[] gsmPdu(String from, String text) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(0x00);
		out.write(0x04);
		out.write(from.length());
		out.write(0x81);
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00);
		out.write(0x00);
		for (int i = 0; i < 7; i++) out.write(0x41);
		out.write(text.length());
		int acc = 0, bits = 0;
		for (char ch : text.toCharArray()) {
			acc |= (ch & 0x7f) << bits;
			bits += 7;
			while (bits >= 8) {
				out.write(acc & 0xff);
				acc >>= 8;
				bits -= 8;
			}
		}
		if (bits > 0) out.write(acc & 0xff);
		return out.toByteArray();
	}

	@Test
	public void recordingsListPagesAndPlay() throws Exception {
		login(1);
		for (int i = 0; i < 12; i++) {
			server.addRecording(NO, "call_" + i + ".mp3", new byte[] { 1, 2, 3 });
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		RecordingActivity rec = open(RecordingActivity.class, new Bundle());
		waitFor(() -> rec.recordings.size() == 10);
		assertEquals("call_11.mp3", rec.recordings.get(0).fileName);
		scrollToEnd(rec.listView);
		waitFor(() -> rec.recordings.size() == 12);

		// tap a row to open its player, then play, pause and seek
		row(rec.listView, 1).findViewById(R.id.recording_listview_item_name_layout).performClick();
		assertTrue(rec.recordings.get(0).expanded);
		View play = row(rec.listView, 1).findViewById(R.id.recording_listview_item_play);
		play.performClick();
		assertNotNull(rec.player);
		waitFor(() -> rec.player.player.isPlaying() && rec.recordings.get(0).totalMs == 5000);
		// the player streams the stand-in's file download (156102) of that recording
		java.lang.reflect.Field source = DataSource.class.getDeclaredField("dataSource");
		source.setAccessible(true);
		String url = (String) source.get(shadowOf(rec.player.player).getDataSource());
		java.io.InputStream in = new java.net.URL(url).openStream();
		assertEquals(3, in.readAllBytes().length);
		in.close();
		play.performClick();
		assertTrue(rec.recordings.get(0).paused);
		SeekBar seek = (SeekBar) row(rec.listView, 1).findViewById(R.id.recording_listview_item_seeker);
		// drag the thumb to the middle
		float mid = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) / 2f;
		long t = SystemClock.uptimeMillis();
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 1 }, { MotionEvent.ACTION_MOVE, mid }, { MotionEvent.ACTION_UP, mid } }) {
			seek.dispatchTouchEvent(MotionEvent.obtain(t, t += 100, (int) e[0], e[1], 5, 0));
		}
		waitFor(() -> rec.player.player.getCurrentPosition() == 2500);
	}

	@Test
	public void conferenceBillsAndTheirDetail() throws Exception {
		login(1);
		JSONArray legs = new JSONArray().put(new JSONObject().put("Caller", TEL).put("Callee", PEER)
				.put("Stime", "2016-02-01 10:00:00").put("DurTime", "120").put("Money", "2000"));
		for (int i = 0; i < 35; i++) {
			server.account(NO).bills.add(new JSONObject().put("CsID", "m" + i).put("SPCaller", NO)
					.put("Stime", String.format("2016-02-01 10:%02d:00", i)).put("DurTime", "120").put("Bill", "2000")
					.put("CallDetail", legs.toString()));
		}
		ConfBillActivity bills = open(ConfBillActivity.class, new Bundle());
		waitFor(() -> bills.bills.size() == 15);
		// dragging to the end brings a page of older bills, and the list shows it
		scrollToEnd(bills.billList);
		waitFor(() -> bills.bills.size() == 30);
		assertEquals(2 + 30, bills.billList.getCount());
		TextView count = (TextView) row(bills.billList, 20).findViewById(R.id.conf_bill_count);
		assertEquals("1方 ", count.getText().toString());
		bills.billList.performItemClick(row(bills.billList, 20), 20, 20);
		Intent open = nextStarted();
		assertEquals(ConfBillDetailActivity.class.getName(), open.getComponent().getClassName());
		ConfBillDetailActivity detail = Robolectric.buildActivity(ConfBillDetailActivity.class, open).setup().get();
		assertEquals(1, detail.details.size());
		View leg = row((ListView) detail.findViewById(R.id.conf_bill_detail_listview), 0);
		assertEquals(PEER, ((TextView) leg.findViewById(R.id.conf_bill_time)).getText().toString());

		// the second visit shows the stored bills first
		ConfBillActivity again = open(ConfBillActivity.class, new Bundle());
		waitFor(() -> again.bills.size() == 15);

		// a pull while the connection is down ends its load, so the list can be used again
		PacketManager.getInstance().onResume();
		ConfBillActivity offline = open(ConfBillActivity.class, new Bundle());
		waitFor(() -> offline.bills.size() == 15);
		pullDown(offline.billList);
		assertEquals("正在连接服务器...", toast());
		assertTrue(offline.billList.isEnabled());
	}

	@Test
	public void accountBillPageLoadsTheLoginUrlAndBackWalksItsHistory() {
		// before any login there is no URL
		open(AccountBillActivity.class, new Bundle());
		assertEquals("充值地址为空", toast());
		login(1);
		String url = PrefsUtil.getString2(app, "superphone_unionpayurl");
		assertTrue(url, url.startsWith(server.baseUrl()));
		// the user centre's bill row opens it for a verified account
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_me_layout).performClick();
		while (nextStarted() != null) {
		}
		MainScreenJobsTest.page(main, 3).findViewById(R.id.balance_row).performClick();
		AccountBillActivity page = Robolectric.buildActivity(AccountBillActivity.class, nextStarted()).setup().get();
		assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
		// two pages shown: back goes to the first, then closes the screen
		shadowOf(page.webView).pushEntryToHistory(url);
		shadowOf(page.webView).pushEntryToHistory(url + "step2");
		page.findViewById(R.id.top_back).performClick();
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertTrue(!page.isFinishing());
		page.findViewById(R.id.top_back).performClick();
		assertTrue(page.isFinishing());
	}
}
