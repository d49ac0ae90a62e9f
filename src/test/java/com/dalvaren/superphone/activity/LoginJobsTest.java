package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.util.PrefsUtil;

/** Issue 3's jobs: log in, start again logged in, kicked off, and the main screen's tabs. */
public class LoginJobsTest extends JobsTestBase {

	private LoginActivity typeLogin(String no, String password) {
		LoginActivity login = open(LoginActivity.class, null);
		login.phoneInput.setText(no);
		login.passwordInput.setText(password);
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	@Test
	public void logInOpensMainAndArmsAutoLogin() {
		server.addAccount(NO, PWD, TEL);
		PrefsUtil.saveBoolean(app, "super_use_agreement", true);
		LoginActivity login = typeLogin(NO, PWD);
		next(login, MainActivity.class);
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
	public void startAgainLoggedInGoesToMainAndLogsInByItself() {
		login();
		PrefsUtil.saveBoolean(app, "superphone_is_guid", true);
		PrefsUtil.saveString(app, "super_phone", TEL);
		BootActivity boot = open(BootActivity.class, null);
		next(boot, MainActivity.class);
		waitFor(() -> PacketManager.getInstance().isConnected());
	}

	@Test
	public void kickedOffShowsDialogThenLogin() {
		login();
		MainActivity main = open(MainActivity.class, null);
		assertTrue(server.pushKick(NO, 3, "elsewhere"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的账号在其他地方登录，请确认账号安全！", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		next(main, LoginActivity.class);
	}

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

		main.findViewById(R.id.main_top_layout_link).performClick();
		assertEquals(main.powerOn ? "已连接服务器" : "未连接服务器", ShadowToast.getTextOfLatestToast());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
