package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.util.PrefsUtil;

/** Log in, start again logged in, and the main screen's tabs (kicked off: AccountJobsTest). */
public class LoginJobsTest extends JobsTestBase {

	private LoginActivity typeLogin(String no, String password) {
		LoginActivity login = open(LoginActivity.class, null);
		login.phoneInput.setText(no);
		login.passwordInput.setText(password);
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	/** Logs in through the login screen; a first login goes on to the usage agreement (AccountJobsTest.firstLoginAcceptsUsageAgreement). */
	@Override
	protected void login() {
		server.addAccount(NO, PWD, TEL);
		next(typeLogin(NO, PWD), UseAgreementActivity.class);
	}

	@Test
	public void logInSavesPrefsArmsAutoLogin() {
		ChoiceActivity choice = open(ChoiceActivity.class, null);
		choice.findViewById(R.id.choice_login).performClick();
		next(choice, LoginActivity.class);
		login();
		assertEquals(PWD, PrefsUtil.getString2(app, "super_code"));
		assertTrue(SuperApplication.getInstance().isAutoLogin());
		assertTrue(PacketManager.getInstance().isConnected());
	}

	@Test
	public void wrongPasswordAndEmptyFieldsShowTheirTexts() {
		server.addAccount(NO, PWD, TEL);
		typeLogin(NO, "");
		assertEquals("请输入您的登录密码", ShadowToast.getTextOfLatestToast());
		typeLogin("", PWD);
		assertEquals("请输入您的超号", ShadowToast.getTextOfLatestToast());
		LoginActivity login = typeLogin(NO, "wrong1");
		waitToast("账号或密码错误");
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void startAgainLoggedInGoesToMainAndLogsInByItself() throws Exception {
		GuideActivity guide = open(GuideActivity.class, null);
		guide.pager.setCurrentItem(3);
		guide.enterButton.performClick();
		next(guide, ChoiceActivity.class);
		login();
		// the app is closed and started again: the new process has no socket yet
		PacketManager.getInstance().onResume();
		Field instance = PacketManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertFalse(PacketManager.getInstance().isConnected());
		BootActivity boot = open(BootActivity.class, null);
		next(boot, MainActivity.class);
		waitFor(() -> PacketManager.getInstance().isConnected());
	}

	// Being kicked off (dialog, OK → LoginActivity) runs on into re-validation in AccountJobsTest.

	@Test
	public void mainScreenTabsGuideBackAndLink() {
		login();
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.main_me_layout).performClick();
		assertEquals(3, main.pager.getCurrentItem());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_layout_me).getVisibility());
		main.pager.setCurrentItem(1);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_layout_group).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_layout_me).getVisibility());

		main.findViewById(R.id.main_top_layout_set).performClick();
		next(main, SetActivity.class);

		main.guideImageView.performClick();
		assertEquals(1, PrefsUtil.getIntOrNegative(app, "superphone_oper_guide_img"));

		ImageView link = main.findViewById(R.id.main_top_layout_link);
		assertEquals(R.mipmap.nav_icon_link, shadowOf(link.getDrawable()).getCreatedFromResId());
		link.performClick();
		assertEquals("已连接服务器", ShadowToast.getTextOfLatestToast());
		// the phone loses its network and the server's connection drops
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		server.stop();
		waitFor(() -> shadowOf(link.getDrawable()).getCreatedFromResId() == R.mipmap.nav_icon_no_link);
		link.performClick();
		assertEquals("未连接服务器", ShadowToast.getTextOfLatestToast());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
