package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.broadcast.NetReceiver;
import com.dalvaren.superphone.broadcast.TelReceiver;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.ext.FloatingReturnButton;
import com.dalvaren.superphone.ext.GroupAction;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.PrefsUtil;

/** Single call, conference, return to it, circle screen, incoming notice, network change. */
public class CallJobsTest extends JobsTestBase {
	@Before
	public void setUp() {
		server.addAccount(NO, PWD, TEL);
		server.setRealNameState(NO, 1);
	}

	/** Logs in as the login screen would, with the given bill state on the stand-in (1 = paid, test code only). */
	private void login(int billState) {
		server.setBillState(NO, billState);
		login();
		waitFor(() -> PrefsUtil.getIntOrNegative(app, "superphone_bill_state") == billState);
	}

	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	private static ContactBean contact(String name, String number) {
		ContactBean bean = new ContactBean();
		bean.name = name;
		bean.number = number;
		return bean;
	}

	private void drain() {
		while (nextStarted() != null) {
		}
	}

	/** Opens the main screen, types the number on the records tab's dial pad and taps its call key. */
	private void dial(String number) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_record_layout).performClick();
		View pad = MainScreenJobsTest.page(main, 0);
		for (char c : number.toCharArray()) pad.findViewById(c == '0' ? R.id.dial_0 : R.id.dial_1 + c - '1').performClick();
		drain();
		pad.findViewById(R.id.dial_callphone).performClick();
	}

	/** Picks Ann and Ben in the contact choice (type 1) and taps the call button of the conference dialog it opens. */
	private void confirmConference() {
		ContactJobsTest.serverContact(server, "a1", "Ann", "13900000002");
		ContactJobsTest.serverContact(server, "b2", "Ben", "13900000003");
		ChoiceContactActivity choice = ChoiceJobsTest.choose(1);
		ChoiceJobsTest.tap(choice, "a1");
		ChoiceJobsTest.tap(choice, "b2");
		choice.findViewById(R.id.choice_contact_ok).performClick();
		drain();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conf_call).performClick();
	}

	private ConfStateActivity startConference() {
		confirmConference();
		Intent intent = nextStarted();
		ConfStateActivity conf = open(ConfStateActivity.class, intent);
		waitFor(() -> server.account(NO).conference != null);
		waitFor(() -> conf.confInfo != null);
		waitFor(() -> conf.refreshTimer != null);
		return conf;
	}

	/** Taps the member's head on the grid or circle screen, then the action's button on the sheet it opens. */
	private static void tapMember(Activity screen, int index, GroupAction action) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		View head = screen instanceof ConfStateActivity
				? ((GridView) screen.findViewById(R.id.confstate_gridview)).getChildAt(index).findViewById(R.id.confstate_gridview_item_img)
				: screen.findViewById(R.id.circle_conf_absolute).findViewWithTag(index);
		head.performClick();
		idle();
		ArrayList<View> buttons = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(buttons, action.getLabel(), View.FIND_VIEWS_WITH_TEXT);
		buttons.get(buttons.size() - 1).performClick();
		idle();
	}

	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void callsStopAtTheRechargeCheckWhileUnpaid() {
		login(0);
		dial("13900000002");
		assertEquals("您的超号还没有充值，请先充值！", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		confirmConference();
		assertNull(nextStarted());
	}

	@Test
	public void singleCallDialsRecordsAndHangsUp() {
		login(1);
		dial("13900000002");
		Intent screen = nextStarted();
		// only created, as when the reply comes before onResume: the screen that sent 2001 gets it
		CallOutActivity call = Robolectric.buildActivity(CallOutActivity.class, screen).create().get();
		waitFor(() -> call.isFinishing());
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + server.accessNumber, dial.getData().toString());
		waitFor(() -> {
			for (Object o : RecordDao.loadRecentRecords(true)) {
				android.content.ContentValues v = (android.content.ContentValues) o;
				if ("13900000002".equals(v.getAsString("number")) && v.getAsInteger("recordtype") == 3) return true;
			}
			return false;
		});
		waitFor(() -> server.account(NO).contacts.size() == 1);

		// the hang-up button ends the call on the server (2003)
		CallOutActivity second = open(CallOutActivity.class, screen);
		waitFor(() -> server.account(NO).currentCall != null);
		second.findViewById(R.id.call_out_hung_up_btn).performClick();
		waitFor(() -> server.account(NO).currentCall == null && server.account(NO).callLog.size() == 1);

		// an error status shows its text: calling one's own number
		dial(TEL);
		open(CallOutActivity.class, nextStarted());
		String ownNumber = com.dalvaren.superphone.protocol.parse.ReplyStatusHelper.getErrorMessage((short) 52);
		waitFor(() -> ownNumber.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void conferenceStartsShowsLiveStatesActsOnMembersAndEnds() {
		login(1);
		ContactJobsTest.serverContact(server, "c3", "Cid", "13900000004");
		ContactJobsTest.serverContact(server, "d4", "Dan", "13900000006");
		ContactJobsTest.serverContact(server, "e5", "Eve", "13900000007");
		ConfStateActivity conf = startConference();
		assertEquals("tel:" + PrefsUtil.getString2(app, "super_phone"), nextStarted().getData().toString());
		assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(3, conf.members.size());
		assertEquals(3, server.account(NO).conference.members.size());

		server.pushMemberState(NO, "13900000002", 1, MemberState.CONNECTED, 1);
		waitFor(() -> conf.members.get(1).contactStatus == MemberState.CONNECTED);
		waitFor(() -> conf.statusText.getText().toString().contains("（3人）"));

		server.pushMemberState(NO, "13900000003", 1, MemberState.CALLING, 0);
		waitFor(() -> conf.members.get(2).contactStatus == MemberState.CALLING);

		// tapping a member's head opens the action sheet: hang up (3009), call again (3011), mute (3013), remove (3007)
		tapMember(conf, 2, GroupAction.HangUp);
		waitFor(() -> conf.members.get(2).contactStatus == MemberState.HUNG_UP);
		assertTrue(conf.tipText.getText().toString().endsWith("Ben已挂断"));
		tapMember(conf, 2, GroupAction.ReCall);
		waitFor(() -> conf.tipText.getText().toString().endsWith("Ben回到会议"));
		waitFor(() -> conf.members.get(2).contactStatus == MemberState.CALLING);
		tapMember(conf, 1, GroupAction.Gag);
		waitFor(() -> conf.members.get(1).contactType == 2);
		tapMember(conf, 2, GroupAction.Remove);
		waitFor(() -> conf.members.size() == 2 && server.account(NO).conference.members.size() == 2);

		// add three members through ChoiceContactActivity type 6 (3005); the conference screen gets every reply
		conf.findViewById(R.id.conf_add_member).performClick();
		Intent choice = shadowOf(conf).getNextStartedActivityForResult().intent;
		assertEquals(6, choice.getExtras().getInt("type"));
		ChoiceContactActivity picker = open(ChoiceContactActivity.class, choice);
		for (String id : new String[] {"c3", "d4", "e5"}) ChoiceJobsTest.tap(picker, id);
		picker.findViewById(R.id.choice_contact_ok).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(conf).receiveResult(choice, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		waitFor(() -> server.account(NO).conference.members.size() == 5 && conf.members.size() == 5);
		for (int i = 2; i < 5; i++) {
			int m = i;
			waitFor(() -> conf.members.get(m).contactStatus == MemberState.JOINED);
		}

		// end it (3003)
		conf.findViewById(R.id.conf_hung_up_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> server.account(NO).conference == null);
	}

	@Test
	public void returnToRunningConferenceRebuildsTheGrid() {
		login(1);
		ConfStateActivity first = startConference();
		first.finish();
		// the call service the conference started shows the floating return button; a tap opens the screen again
		Intent service = shadowOf(app).getNextStartedService();
		while (!CallService.class.getName().equals(service.getComponent().getClassName())) service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(CallService.class, service).create().startCommand(0, 1);
		View button = null;
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (v instanceof FloatingReturnButton) button = v;
		}
		drain();
		tap(button);
		ConfStateActivity back = open(ConfStateActivity.class, nextStarted());
		waitFor(() -> back.members.size() == 3);
		assertEquals(PrefsUtil.getString2(app, "super_host_phone"), back.members.get(0).number);

		server.pushConferenceEnded(NO, 1, "");
		drain();
		tap(button);
		ConfStateActivity none = open(ConfStateActivity.class, nextStarted());
		waitFor(() -> none.isFinishing());
		assertEquals("您当前没有会议！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void circleConferenceStartsActsAndEnds() {
		login(1);
		ArrayList<ContactBean> list = new ArrayList<ContactBean>();
		list.add(contact("Ann", "13900000002"));
		list.add(contact("Ben", "13900000003"));
		PrefsUtil.saveBoolean(app, "super_sure_single_call", true);
		Bundle extras = new Bundle();
		extras.putString("name", "");
		extras.putString("id", "");
		extras.putBoolean("isGetConf", false);
		extras.putParcelableArrayList("data", list);
		CircleConfStateActivity circle = open(CircleConfStateActivity.class, new Intent(app, CircleConfStateActivity.class).putExtras(extras));
		waitFor(() -> server.account(NO).conference != null && circle.started);
		assertEquals(Intent.ACTION_CALL, nextStarted().getAction());

		server.pushMemberState(NO, "13900000002", 1, MemberState.CALLING, 0);
		waitFor(() -> ((ContactBean) circle.contacts.get(1)).contactStatus == MemberState.CALLING);
		tapMember(circle, 1, GroupAction.HangUp);
		waitFor(() -> ((ContactBean) circle.contacts.get(1)).contactStatus == MemberState.HUNG_UP);
		circle.findViewById(R.id.circle_hungup).performClick();
		waitFor(() -> server.account(NO).conference == null && circle.isFinishing());

		// asked for the running conference when there is none, it says so and closes
		extras.putBoolean("isGetConf", true);
		CircleConfStateActivity none = open(CircleConfStateActivity.class, new Intent(app, CircleConfStateActivity.class).putExtras(extras));
		waitFor(() -> none.isFinishing());
		assertEquals("您当前没有会议！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void incomingSuperCallNoticeAndPhoneStates() {
		login(1);
		String callId = server.pushIncomingCall(NO, "13900000005", 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(10001) != null);
		assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(nm).getNotification(10001).contentIntent)
				.getSavedIntent().getComponent().getClassName());
		assertEquals(callId, SuperApplication.getInstance().getServerUrl());

		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		new TelReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		waitFor(() -> "".equals(SuperApplication.getInstance().getServerUrl()));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		new TelReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		boolean told = false;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			told |= "com.dalvaren.superphone.BroadcastReceiver.HungUpBROADCAST".equals(i.getAction());
		}
		assertTrue(told);
	}

	@Test
	public void networkChangeTellsScreensAndRestartsTheService() {
		login(1);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		while (shadowOf(app).getNextStartedService() != null) {
		}
		ShadowToast.reset();
		new NetReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络已断开！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		new NetReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals(SuperService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
