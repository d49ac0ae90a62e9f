package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.http.ServerAddress;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.standin.StandInServer;
import com.dalvaren.superphone.util.PrefsUtil;

/** What the job tests share: the stand-in server on loopback, the app's address setting, waiting on the looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobsTestBase {
	protected static final String NO = "8001", PWD = "pwd123", TEL = "13800000001";
	protected StandInServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		server = new StandInServer();
		server.start();
		System.setProperty(ServerAddress.PROPERTY, server.hostSetting());
	}

	@After
	public void stopServer() {
		PacketManager.getInstance().setListener(null);
		PacketManager.getInstance().onResume();
		server.stop();
		// One process runs every test: the app's singletons keep the first test's context, so each test
		// starts them again with its own, as a new install would.
		try {
			for (String name : new String[] { "packet.PacketManager", "db.dbhelper.RecordDao",
					"db.dbhelper.SuperGroupDao", "db.dbhelper.ContactDao", "db.dbhelper.ContactManager",
					"db.dbhelper.ContactCache" }) {
				Field instance = Class.forName("com.dalvaren.superphone." + name).getDeclaredField("instance");
				instance.setAccessible(true);
				instance.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper while background threads (socket, tasks) work, for at most about ten seconds of wall time. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void waitFor(Callable<Boolean> done) {
		try {
			for (int i = 0; i < 400 && !done.call(); i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			}
			assertTrue("timed out", done.call());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void waitToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity started from the given one, which must be of the expected class. */
	protected static Intent next(Activity from, Class<?> expected) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The account exists on the stand-in and the socket session is up, as after the login screen. */
	protected void login() {
		if (server.account(NO) == null)
			server.addAccount(NO, PWD, TEL);
		PrefsUtil.saveString(app, "superphone", NO);
		PrefsUtil.saveString(app, "super_code", PWD);
		PrefsUtil.saveString(app, "super_ip", server.host());
		PrefsUtil.saveInt(app, "super_port", server.tcpPort());
		SuperApplication.getInstance().setAutoLogin(true);
		Robolectric.buildService(SuperService.class).create().startCommand(0, 1);
		// superphone_reg_time is the last value the login reply saves
		waitFor(() -> PacketManager.getInstance().isConnected()
				&& PrefsUtil.getString2(app, "superphone_reg_time").length() > 0);
	}
}
