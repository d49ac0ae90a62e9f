package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.util.PrefsUtil;

/** User centre, logout, notification settings, advanced options, feedback, version, web pages, demo, share. */
public class UserCentreJobsTest extends JobsTestBase {
	@Before
	public void setUp() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The record store keeps the context of its first caller; a main screen finished by logout may
		// still call it from a background load with none.
		RecordDao.getInstance(app);
	}

	/** As after the login screen, with the login reply handled (the switches want it). */
	private void loggedIn() {
		login();
		waitFor(() -> SuperApplication.getInstance().isLoaded());
	}

	/** The next activity the app started, from any screen or fragment. */
	private Intent next(Class<?> expected) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private void drainStarted() {
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
	}

	private static void touch(View v, float downX, float upX) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, downX, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, upX, 1, 0));
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	// The tab shows the stored profile, its rows open their screens, the power switch sends 1033 and the invite row shares the link.
	@Test
	public void userCentreShowsProfileOpensRowsSwitchesAndShares() {
		server.addAccount(NO, PWD, TEL);
		server.account(NO).fullName = "张三";
		loggedIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_me_layout).performClick();
		View page = ((android.support.v4.app.Fragment) main.pages.get(3)).getView();
		assertEquals("张*", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
		assertEquals(PrefsUtil.getString2(app, "super_phone"), ((TextView) page.findViewById(R.id.user_superno)).getText().toString());
		assertEquals("帮助", ((TextView) page.findViewById(R.id.help_layout).findViewById(R.id.me_item_layout_content)).getText().toString());
		drainStarted();
		int[] rows = {R.id.set_user_layout, R.id.account_safe_Layout, R.id.senior_layout, R.id.opinion_layout, R.id.abount_layout, R.id.help_layout, R.id.update_layout};
		Class<?>[] screens = {UserActivity.class, AccountSecurityActivity.class, SeniorActivity.class, OpinionActivity.class, AboutActivity.class, HelpInfoActivity.class, VerSionActivity.class};
		for (int i = 0; i < rows.length; i++) {
			page.findViewById(rows[i]).performClick();
			next(screens[i]);
		}

		// not verified yet: the real-name row opens ID card entry, the bill row says why it won't open
		page.findViewById(R.id.realname_Layout).performClick();
		next(IdCardActivity.class);
		page.findViewById(R.id.balance_row).performClick();
		assertEquals("您尚未通过实名认证", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(app).getNextStartedActivity());

		View power = page.findViewById(R.id.me_item_switch);
		touch(power, 1, power.getWidth() - 1);
		touch(power, power.getWidth() - 1, 1);
		waitFor(() -> server.account(NO).noState == 2);

		page.findViewById(R.id.invite_layout).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("SuperPhone.apk"));
	}

	// Logout from the settings screen (1015, prefs and caches cleared, login screen) and from the user centre (choice screen).
	@Test
	public void logoutFromSettingsAndFromUserCentre() {
		loggedIn();
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		drainStarted();
		first.findViewById(R.id.main_top_layout_set).performClick();
		SetActivity set = Robolectric.buildActivity(SetActivity.class, next(SetActivity.class)).setup().get();
		set.findViewById(R.id.set_exit).performClick();
		confirm();
		waitFor(() -> set.isFinishing() && first.isFinishing());
		next(LoginActivity.class);
		// the reply to the logout request doesn't log out a second time
		SystemClock.sleep(300);
		idle();
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		assertEquals("", server.account(NO).sessionId);
		assertEquals("", PrefsUtil.getString2(app, "super_code"));
		assertEquals(1, PrefsUtil.getIntOrNegative(app, "super_validate"));

		loggedIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_me_layout).performClick();
		View page = ((android.support.v4.app.Fragment) main.pages.get(3)).getView();
		drainStarted();
		page.findViewById(R.id.set_exit).performClick();
		confirm();
		waitFor(() -> main.isFinishing());
		next(ChoiceActivity.class);
		assertEquals("", server.account(NO).sessionId);
		assertEquals("", PrefsUtil.getTokenString(app, "superphone_token"));
	}

	// The sound switch is saved, shown again on the next visit and used by the message notifier.
	@Test
	public void notificationSwitchesAreSavedAndUsed() {
		loggedIn();
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		drainStarted();
		user.findViewById(R.id.newsset_layout).performClick();
		SetNotifyActivity screen = Robolectric.buildActivity(SetNotifyActivity.class, next(SetNotifyActivity.class)).setup().get();
		assertEquals("开启消息提示音", screen.musicLabel.getText().toString());
		View music = screen.findViewById(R.id.set_music);
		touch(music, music.getWidth() - 1, 1);
		assertEquals(1, PrefsUtil.getIntOrNegative(app, "super_news_music"));
		assertEquals("关闭消息提示音", screen.musicLabel.getText().toString());
		screen.findViewById(R.id.set_notify_back).performClick();
		assertTrue(screen.isFinishing());
		SetNotifyActivity again = Robolectric.buildActivity(SetNotifyActivity.class).setup().get();
		assertEquals("关闭消息提示音", again.musicLabel.getText().toString());

		Robolectric.buildActivity(MainActivity.class).setup();
		server.pushMessage(NO, "13900000009", "hello");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification("13900000009", 10000) != null);
		assertEquals(Notification.DEFAULT_VIBRATE, shadowOf(nm).getNotification("13900000009", 10000).defaults);
	}

	// Advanced options open recordings and conference bills.
	@Test
	public void advancedOptionsOpenRecordingsAndConferenceBills() {
		SeniorActivity senior = Robolectric.buildActivity(SeniorActivity.class).setup().get();
		assertEquals("高级选项", ((TextView) senior.findViewById(R.id.top_title)).getText().toString());
		senior.findViewById(R.id.senior_click).performClick();
		next(RecordingActivity.class);
		senior.findViewById(R.id.senior_bill_click).performClick();
		next(ConfBillActivity.class);
		senior.findViewById(R.id.top_back).performClick();
		assertTrue(senior.isFinishing());
	}

	// Feedback of 5-120 characters is sent as 1039, at most once a minute; a short text shows the app's message.
	@Test
	public void feedbackIsCheckedSentAndThrottled() {
		loggedIn();
		OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class).setup().get();
		screen.contentInput.setText("abc");
		assertEquals("3/120", screen.countText.getText().toString());
		screen.findViewById(R.id.opinion_submit).performClick();
		assertEquals("您输入意见小于5个字！", ShadowToast.getTextOfLatestToast());
		screen.contentInput.setText("  works well  ");
		screen.findViewById(R.id.opinion_submit).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals("发送意见成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("works well", server.account(NO).feedback.get(0));

		OpinionActivity second = Robolectric.buildActivity(OpinionActivity.class).setup().get();
		second.contentInput.setText("once more");
		second.findViewById(R.id.opinion_submit).performClick();
		assertEquals("操作过于频繁，请您等一分钟后再发送！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.account(NO).feedback.size());
	}

	// The version screen says latest or newer from the update file; update downloads the APK and hands it to the installer.
	@Test
	public void versionCheckAndUpdateDownload() {
		server.publishUpdate(1, "1.0.0", "first", new byte[] {1});
		VerSionActivity latest = Robolectric.buildActivity(VerSionActivity.class).setup().get();
		waitFor(() -> latest.subtitleView.getVisibility() == View.VISIBLE);
		assertEquals("当前版本已是最新版本：联友超号1.0.0", latest.subtitleView.getText().toString());
		assertEquals(View.GONE, latest.updateButton.getVisibility());
		// a version with fewer parts can still be newer
		server.publishUpdate(2, "1.1", "shorter", new byte[] {1});
		VerSionActivity shorter = Robolectric.buildActivity(VerSionActivity.class).setup().get();
		waitFor(() -> shorter.subtitleView.getVisibility() == View.VISIBLE);
		assertEquals("已有新版本：联友超号1.1", shorter.subtitleView.getText().toString());

		byte[] apk = new byte[5000];
		server.publishUpdate(2, "1.0.1", "faster calls", apk);
		VerSionActivity newer = Robolectric.buildActivity(VerSionActivity.class).setup().get();
		waitFor(() -> newer.subtitleView.getVisibility() == View.VISIBLE);
		assertEquals("已有新版本：联友超号1.0.1", newer.subtitleView.getText().toString());
		assertEquals("faster calls", newer.descriptionView.getText().toString());
		assertEquals("检测到新版本：1.0.1", PrefsUtil.getString2(app, "superphone_version_info"));
		drainStarted();
		newer.updateButton.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		confirm();
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.length, new java.io.File(install.getData().getPath()).length());
	}

	// About and help load the login's web URL and back walks the page history.
	@Test
	public void aboutAndHelpLoadTheWebUrlAndGoBack() {
		AboutActivity empty = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("地址为空！", ShadowToast.getTextOfLatestToast());
		loggedIn();
		String url = PrefsUtil.getString2(app, "super_weburl");
		assertTrue(url, url.startsWith(server.baseUrl()));
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		WebView web = about.findViewById(R.id.help_webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).pushEntryToHistory(url + "#2");
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());

		HelpInfoActivity help = Robolectric.buildActivity(HelpInfoActivity.class).setup().get();
		assertEquals(url, shadowOf((WebView) help.findViewById(R.id.help_webview)).getLastLoadedUrl());
		help.findViewById(R.id.help_name_back).performClick();
		assertTrue(help.isFinishing());
	}

	// The demo tour runs Demo -> Demo2 -> Demo3 states 1-5 -> Demo4 -> Demo3 state 6 -> "demo over".
	@Test
	public void demoTourRunsToTheEnd() {
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		ListView list = demo.findViewById(R.id.record_listview);
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(1).findViewById(R.id.icon_hint_gif).performClick();
		Demo2Activity demo2 = Robolectric.buildActivity(Demo2Activity.class, next(Demo2Activity.class)).setup().get();
		demo2.leftImage.performClick();
		assertEquals(View.VISIBLE, demo2.rightImage.getVisibility());
		demo2.rightImage.performClick();
		Demo3Activity demo3 = Robolectric.buildActivity(Demo3Activity.class, next(Demo3Activity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = demo3.findViewById(R.id.confstate_gridview);
		grid.getChildAt(2).findViewById(R.id.icon_hint_gif).performClick();
		assertEquals(2, demo3.meetingState);
		demo3.startIcon.performClick();
		assertEquals(3, demo3.meetingState);
		shadowOf(Looper.getMainLooper()).idle();
		grid.getChildAt(2).findViewById(R.id.icon_hint_gif).performClick();
		assertEquals(4, demo3.meetingState);
		demo3.startIcon.performClick();
		assertEquals(5, demo3.meetingState);
		demo3.endIcon.performClick();
		Intent toDemo4 = shadowOf(demo3).getNextStartedActivityForResult().intent;
		Demo4Activity demo4 = Robolectric.buildActivity(Demo4Activity.class, toDemo4).setup().get();
		demo4.findViewById(R.id.icon_hint_gif).performClick();
		assertTrue(demo4.isFinishing());
		shadowOf(demo3).receiveResult(toDemo4, shadowOf(demo4).getResultCode(), shadowOf(demo4).getResultIntent());
		assertEquals(6, demo3.meetingState);
		demo3.findViewById(R.id.icon_hint_gif1).performClick();
		assertEquals("演示结束", ShadowToast.getTextOfLatestToast());
		assertTrue(demo3.isFinishing());
	}
}
