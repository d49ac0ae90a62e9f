package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.broadcast.SMSReceive;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.http.ServerAddress;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** Issue 7's jobs: records tab, call/conference history, SMS, notification SMS, recordings, bills. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
	private static final String NO = "8101", TEL = "13800000011", PEER = "13900000012";
	private static final String RECHARGE = "您的超号还没有充值，请先充值！";
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new StandInServer();
		server.start();
		System.setProperty(ServerAddress.PROPERTY, server.hostSetting());
		server.addAccount(NO, "pwd", TEL);
		server.setRealNameState(NO, 1);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		RecordDao.getInstance(app);
	}

	@After
	public void tearDown() {
		PacketManager.getInstance().onResume();
		server.stop();
	}

	private void login(int billState) {
		server.setBillState(NO, billState);
		PrefsUtil.saveString(app, "superphone", NO);
		PrefsUtil.saveString(app, "super_code", "pwd");
		PrefsUtil.saveBoolean(app, "super_auto_login", true);
		PrefsUtil.saveString(app, "super_ip", server.host());
		PrefsUtil.saveInt(app, "super_port", server.tcpPort());
		Robolectric.buildService(SuperService.class).create().startCommand(0, 1);
		waitFor(() -> SuperApplication.getInstance().isLoaded() && PacketManager.getInstance().isReady());
	}

	private static void waitFor(Callable<Boolean> done) {
		try {
			for (int i = 0; i < 100 && !done.call(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
			assertTrue("timed out", done.call());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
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
		row(list, 0);
		System.out.println("ITEM " + list.getAdapter().getItem(4) + " / " + RecordDao.loadRecentRecords(false).get(0));
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			TextView n = (TextView) v.findViewById(R.id.record_listview_item_name);
			TextView c = (TextView) v.findViewById(R.id.record_listview_item_content);
			System.out.println("ROW " + i + " " + (n == null ? "-" : n.getText()) + " | " + (c == null ? "-" : c.getText()));
		}
		TextView first = (TextView) row(list, 4).findViewById(R.id.record_listview_item_content);
		assertEquals("13900001019", first.getText().toString());

		// scrolling to the end loads the older ones
		list.setSelection(list.getAdapter().getCount() - 1);
		((com.dalvaren.superphone.ext.ValidateCallback) main.pages.get(0)).onValidate(false);
		waitFor(() -> list.getAdapter().getCount() == 2 + 3 + 20);

		// long press: new contact / delete record / cancel
		row(list, 4).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新建联系人", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(1);
		waitFor(() -> list.getAdapter().getCount() == 2 + 3 + 19);

		// shortcut row opens the notification SMS list
		row(list, 1).performClick();
		assertEquals(NotifySmsActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
