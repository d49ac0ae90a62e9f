package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.Md5Util;
import com.dalvaren.superphone.util.PrefsUtil;

/** Number pick and registration, re-validation, agreement, real name, security, photo, profile, password, unbind. */
public class AccountJobsTest extends JobsTestBase {

	// Pick a number in the dialog, reserve it, prove the phone, set the password, then log in.
	@Test
	public void pickNumberProvePhoneRegisterAndLogIn() {
		ChoiceActivity choice = open(ChoiceActivity.class, null);
		choice.findViewById(R.id.choice_register).performClick();
		ChoiceSuperNoActivity pick = open(ChoiceSuperNoActivity.class, next(choice, ChoiceSuperNoActivity.class));
		pick.findViewById(R.id.register_btn).performClick();
		assertEquals("请获取超号", ShadowToast.getTextOfLatestToast());

		pick.findViewById(R.id.edit_layout_get).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.dialog_super_no_listview);
		waitFor(() -> list.getAdapter().getCount() > 0);
		String number = (String) list.getAdapter().getItem(0);
		shadowOf(list).performItemClick(0);
		dialog.findViewById(R.id.dialog_super_no_ok).performClick();
		idle();
		assertEquals(number, pick.input.getText().toString());
		pick.findViewById(R.id.register_btn).performClick();
		Intent telIntent = next(pick, SafeTelActivity.class);
		assertEquals(1, telIntent.getIntExtra("type", 0));
		assertEquals(number, telIntent.getStringExtra("superNo"));

		SafeTelActivity tel = open(SafeTelActivity.class, telIntent);
		tel.sendCodeButton.performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		tel.phoneEdit.setText(TEL);
		tel.sendCodeButton.performClick();
		assertFalse(tel.sendCodeButton.isEnabled());
		waitFor(() -> server.lastSmsCode(TEL) != null);
		tel.codeEdit.setText("000000");
		tel.findViewById(R.id.validate_tel_btn).performClick();
		waitToast("验证码错误");
		tel.codeEdit.setText(server.lastSmsCode(TEL));
		tel.findViewById(R.id.validate_tel_btn).performClick();

		RegisterActivity register = open(RegisterActivity.class, next(tel, RegisterActivity.class));
		assertEquals(number, register.superNoEdit.getText().toString());
		register.passwordEdit.setText("abc12");
		register.confirmEdit.setText("abc12");
		register.findViewById(R.id.register_btn).performClick();
		assertEquals("输入的登录密码不能小于6位", ShadowToast.getTextOfLatestToast());
		register.passwordEdit.setText("abc123");
		register.confirmEdit.setText("abc123");
		register.findViewById(R.id.register_btn).performClick();
		SuccessActivity success = open(SuccessActivity.class, next(register, SuccessActivity.class));
		assertEquals(Md5Util.md5Hex("abc123"), server.account(number).pwdMd5);

		success.findViewById(R.id.success_ok).performClick();
		logInFromScreen(open(LoginActivity.class, next(success, LoginActivity.class)), number, "abc123");
		assertEquals(number, PrefsUtil.getString2(app, "super_phone"));
	}

	/** Logs in from the given login screen and returns the screen it opens next. */
	private static Intent logInFromScreen(LoginActivity login, String no, String pwd) {
		login.phoneInput.setText(no);
		login.passwordInput.setText(pwd);
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	private Intent logInFromScreen(String no, String pwd) {
		return logInFromScreen(open(LoginActivity.class, null), no, pwd);
	}

	/** Logs in through the login screen; a first login goes on to the usage agreement. */
	@Override
	protected void login() {
		server.addAccount(NO, PWD, TEL);
		assertEquals(UseAgreementActivity.class.getName(), logInFromScreen(NO, PWD).getComponent().getClassName());
	}

	private static String file(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(("picture " + name).getBytes("UTF-8"));
		out.close();
		return f.getAbsolutePath();
	}

	// A kick (4003 code 3) shows the dialog, OK opens login; that login checks name and
	// ID number (1037), then the phone by SMS (1005/1007).
	@Test
	public void kickedOffThenRevalidatesIdentityAndPhone() {
		login();
		MainActivity main = open(MainActivity.class, null);
		assertTrue(server.pushKick(NO, 3, "elsewhere"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog kicked = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的账号在其他地方登录，请确认账号安全！", shadowOf(kicked).getMessage().toString());
		kicked.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
		Intent idIntent = logInFromScreen(login, NO, PWD);
		assertEquals(ValidateIDActivity.class.getName(), idIntent.getComponent().getClassName());
		ValidateIDActivity id = open(ValidateIDActivity.class, idIntent);
		id.phoneInput.setText(TEL);
		id.findViewById(R.id.validate_btn).performClick();
		assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
		id.nameInput.setText("张三");
		id.idNumberInput.setText("110101199001011234");
		id.findViewById(R.id.validate_btn).performClick();
		ValidateActivity sms = open(ValidateActivity.class, next(id, ValidateActivity.class));
		assertEquals("110101199001011234", server.account(NO).idNumber);
		assertEquals("张三", PrefsUtil.getString2(app, "super_app_uer_name"));

		sms.phoneInput.setText(TEL);
		sms.findViewById(R.id.validate_btn).performClick();
		assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
		sms.findViewById(R.id.validate_access).performClick();
		waitFor(() -> server.lastSmsCode(TEL) != null);
		assertFalse(sms.resendText.isEnabled());
		sms.codeInput.setText("000000");
		sms.findViewById(R.id.validate_btn).performClick();
		waitToast("验证号码失败！");
		sms.codeInput.setText(server.lastSmsCode(TEL));
		sms.findViewById(R.id.validate_btn).performClick();
		next(sms, MainActivity.class);
		assertEquals(0, PrefsUtil.getIntOrNegative(app, "super_validate"));
		assertTrue(SuperApplication.getInstance().isLoaded());
	}

	// The first login shows the agreement; its box and button wait for the page, agree opens the main screen.
	@Test
	public void firstLoginAcceptsUsageAgreement() {
		server.addAccount(NO, PWD, TEL);
		org.robolectric.android.controller.ActivityController<UseAgreementActivity> controller =
				Robolectric.buildActivity(UseAgreementActivity.class, logInFromScreen(NO, PWD)).setup();
		UseAgreementActivity use = controller.get();
		assertFalse(use.agreeButton.isEnabled());
		WebView web = use.findViewById(R.id.use_webview);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/userprotocol.aspx"));
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(use.agreeCheckBox.isEnabled() && use.agreeButton.isEnabled());
		use.agreeButton.performClick();
		assertEquals("同意星桥通使用协议，才能进行下一步！", ShadowToast.getTextOfLatestToast());
		use.agreeCheckBox.performClick();
		use.agreeButton.performClick();
		next(use, MainActivity.class);
		assertTrue(PrefsUtil.getBooleanValue(app, "super_use_agreement"));
		controller.destroy();
		assertEquals(PWD, PrefsUtil.getString2(app, "super_code"));
	}

	// Name and ID (133813), three photos uploaded (133811, 133814), then the state screen (133812).
	@Test
	public void realNameSubmitsPhotosAndShowsState() throws Exception {
		login();
		IdCardActivity idCard = open(IdCardActivity.class, null);
		idCard.findViewById(R.id.id_card_btn).performClick();
		assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
		idCard.nameInput.setText("李四");
		idCard.idNumberInput.setText("110101198001015678");
		idCard.findViewById(R.id.id_card_btn).performClick();
		Intent realIntent = next(idCard, RealNameActivity.class);
		RealNameActivity real = open(RealNameActivity.class, realIntent);
		assertFalse(real.nextButton.isEnabled());
		int[] slots = {R.id.real_name_positive, R.id.real_name_reverse, R.id.real_name_headphoto};
		album(file("card.jpeg"));
		for (int i = 0; i < 3; i++) {
			real.findViewById(slots[i]).performClick();
			Intent pick = next(real, PhotoActivity.class);
			assertEquals(1, pick.getIntExtra("type", 0));
			PhotoActivity photo = open(PhotoActivity.class, pick);
			waitFor(() -> photo.items.size() == 2);
			android.widget.GridView grid = photo.findViewById(R.id.photo_gridview);
			shadowOf(grid).populateItems();
			// album cells show their picture; the first cell is the camera entry
			assertTrue(grid.getChildAt(1).findViewById(R.id.photo_gridview_item_img).isShown());
			assertTrue(grid.getChildAt(0).findViewById(R.id.photo_gridview_item_layout).isShown());
			// every cell, the camera cell too, is 100dp high
			ContactJobsTest.layOut(photo);
			int cell = Math.round(100 * photo.getResources().getDisplayMetrics().density);
			assertEquals(cell, grid.getChildAt(0).getHeight());
			assertEquals(cell, grid.getChildAt(1).getHeight());
			shadowOf(grid).performItemClick(1);
			photo.findViewById(R.id.top_right).performClick();
			shadowOf(real).receiveResult(pick, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
		}
		assertTrue(real.nextButton.isEnabled());
		real.nextButton.performClick();
		waitFor(() -> real.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
		assertEquals(7, PrefsUtil.getIntOrNegative(app, "superphone_realname_state"));
		assertEquals(3, server.account(NO).pictureIds.size());
		shadowOf(idCard).receiveResult(realIntent, Activity.RESULT_OK, shadowOf(real).getResultIntent());
		assertEquals("李四", PrefsUtil.getString2(app, "super_app_uer_name"));

		RealNameStateActivity state = open(RealNameStateActivity.class, null);
		waitFor(() -> state.nameText.getText().length() > 0);
		assertEquals("李*", state.nameText.getText().toString());
		assertEquals("110*************78", state.idText.getText().toString());
		// a reply with fewer than three pictures gets the note instead of failing
		server.account(NO).pictureIds.subList(1, 3).clear();
		RealNameStateActivity partial = open(RealNameStateActivity.class, null);
		waitToast("照片地址为空");
		assertEquals("李*", partial.nameText.getText().toString());

		// the submitted identity is verified: the next login brings state 1
		LoginActivity again = open(LoginActivity.class, null);
		again.phoneInput.setText(NO);
		again.passwordInput.setText(PWD);
		again.findViewById(R.id.login_btn).performClick();
		waitFor(() -> PrefsUtil.getIntOrNegative(app, "superphone_realname_state") == 1);
	}

	// The overview's three rows set email (133807), safe phone (133802/133808) and questions (133809/133810).
	@Test
	public void accountSecuritySetsEmailPhoneAndQuestions() {
		login();
		AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
		security.findViewById(R.id.account_email).performClick();
		Intent emailIntent = next(security, SafeEmailActivity.class);
		SafeEmailActivity email = open(SafeEmailActivity.class, emailIntent);
		email.emailEdit.setText("ann@");
		email.submitButton.performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		email.emailEdit.setText("ann@example.com");
		email.submitButton.performClick();
		waitFor(() -> email.isFinishing());
		assertEquals("ann@example.com", server.account(NO).email);
		shadowOf(security).receiveResult(emailIntent, Activity.RESULT_OK, shadowOf(email).getResultIntent());
		assertEquals("a**@example.com",
				((android.widget.TextView) security.findViewById(R.id.safe_email_state)).getText().toString());

		security.findViewById(R.id.account_tel).performClick();
		Intent telIntent = next(security, SafeTelActivity.class);
		assertEquals(2, telIntent.getIntExtra("type", 0));
		SafeTelActivity tel = open(SafeTelActivity.class, telIntent);
		tel.phoneEdit.setText("13900000009");
		tel.sendCodeButton.performClick();
		waitFor(() -> server.lastSmsCode("13900000009") != null);
		tel.codeEdit.setText(server.lastSmsCode("13900000009"));
		tel.findViewById(R.id.validate_tel_btn).performClick();
		waitFor(() -> tel.isFinishing());
		assertEquals("13900000009", server.account(NO).safeTel);
		assertEquals("13900000009", PrefsUtil.getString2(app, "superphone_submit_safetel"));

		// opened without a network the questions aren't fetched: a tap on one offers to fetch them
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		QuestionActivity offline = open(QuestionActivity.class, null);
		shadowOf(cm).setActiveNetworkInfo(network);
		offline.firstQuestion.performClick();
		AlertDialog fetch = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有安全问题，请获取安全问题", shadowOf(fetch).getMessage().toString());
		fetch.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> offline.questionData != null && offline.questionData.firstList.size() > 0);

		security.findViewById(R.id.account_question).performClick();
		QuestionActivity question = open(QuestionActivity.class, next(security, QuestionActivity.class));
		waitFor(() -> question.questionData != null);
		question.findViewById(R.id.question_next).performClick();
		assertEquals("请选择问题一", ShadowToast.getTextOfLatestToast());
		EditText[] rows = {question.firstQuestion, question.firstAnswer, question.secondQuestion, question.secondAnswer,
				question.thirdQuestion, question.thirdAnswer};
		for (int i = 0; i < 3; i++) {
			rows[2 * i].performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			rows[2 * i + 1].setText("答案" + i);
		}
		assertEquals("您父亲的姓名是？", question.firstQuestion.getText().toString());
		question.findViewById(R.id.question_next).performClick();
		waitFor(() -> question.isFinishing());
		assertEquals("答案0", server.account(NO).answers.get("2"));
		assertEquals(1, PrefsUtil.getIntOrNegative(app, "superphone_submit_question"));
	}

	// The forgotten-password link loads the account's questions (133818) and checks the answers (133815).
	@Test
	public void recoversPasswordBySecurityQuestions() {
		server.addAccount(NO, PWD, TEL).answers.put("1", "王");
		server.account(NO).answers.put("5", "实验小学");
		server.account(NO).answers.put("9", "小白");
		LoginActivity login = open(LoginActivity.class, null);
		login.phoneInput.setText(NO);
		login.findViewById(R.id.login_find_code).performClick();
		QuestionActivity question = open(QuestionActivity.class, next(login, QuestionActivity.class));
		waitFor(() -> question.thirdQuestion.getText().length() > 0);
		assertEquals("您母亲的姓名是？", question.firstQuestion.getText().toString());
		question.firstAnswer.setText("王");
		question.secondAnswer.setText("实验小学");
		question.thirdAnswer.setText("小黑");
		question.findViewById(R.id.question_next).performClick();
		waitToast("密保答案错误");
		question.thirdAnswer.setText("小白");
		question.findViewById(R.id.question_next).performClick();
		waitFor(() -> question.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
	}

	/** The phone's album as MediaStore serves it. */
	public static final class AlbumProvider extends android.content.ContentProvider {
		static String[] paths = {};

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			for (String path : paths) cursor.addRow(new Object[] {path});
			return cursor;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static void album(String... paths) {
		AlbumProvider.paths = paths;
		Robolectric.buildContentProvider(AlbumProvider.class).create(MediaStore.AUTHORITY);
	}

	// The profile shows name and numbers; its avatar goes through the album grid and the crop screen.
	@Test
	public void profileChangesAvatarThroughPhotoAndCrop() throws Exception {
		login();
		PrefsUtil.saveString(app, "super_app_uer_name", "王小明");
		UserActivity user = open(UserActivity.class, null);
		android.view.View nameRow = user.findViewById(R.id.real_name);
		assertEquals("王**", ((android.widget.TextView) nameRow.findViewById(R.id.me_item_layout_content)).getText().toString());
		android.view.View superRow = user.findViewById(R.id.superno_layout);
		assertEquals(NO, ((android.widget.TextView) superRow.findViewById(R.id.me_item_layout_content)).getText().toString());
		// each status is laid out at its own width
		ContactJobsTest.layOut(user);
		android.widget.TextView tel = user.findViewById(R.id.tel_layout).findViewById(R.id.me_item_layout_content);
		assertEquals(tel.getMeasuredWidth(), tel.getWidth());

		String picture = file("album1.jpeg");
		album(picture);
		user.findViewById(R.id.set_user_layout).performClick();
		Intent photoIntent = next(user, PhotoActivity.class);
		PhotoActivity photo = open(PhotoActivity.class, photoIntent);
		waitFor(() -> photo.items.size() == 2);
		photo.findViewById(R.id.top_right).performClick();
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		android.widget.GridView grid = photo.findViewById(R.id.photo_gridview);
		shadowOf(grid).populateItems();
		shadowOf(grid).performItemClick(1);
		photo.findViewById(R.id.top_right).performClick();
		Intent cropIntent = next(photo, CropActivity.class);
		assertEquals(picture, cropIntent.getStringExtra("path"));
		CropActivity crop = open(CropActivity.class, cropIntent);
		crop.findViewById(R.id.top_right).performClick();
		assertTrue(crop.isFinishing());
		Intent cropped = shadowOf(crop).getResultIntent();
		assertTrue(new File(cropped.getStringExtra("name")).length() > 0);
		shadowOf(photo).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
		shadowOf(user).receiveResult(photoIntent, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
		assertEquals(cropped.getStringExtra("name"), PrefsUtil.getString2(app, "superphone_user_header_img"));
	}

	// Change the password (1027) and give up the super number (1019).
	@Test
	public void changesPasswordAndUnbindsNumber() {
		login();
		UpdateCodeActivity update = open(UpdateCodeActivity.class, null);
		update.oldPasswordInput.setText(PWD);
		update.newPasswordInput.setText("new456");
		update.repeatPasswordInput.setText("new789");
		update.findViewById(R.id.update_code_save).performClick();
		assertEquals("重复输入密码错误！", ShadowToast.getTextOfLatestToast());
		update.repeatPasswordInput.setText("new456");
		update.findViewById(R.id.update_code_save).performClick();
		waitToast("更新密码成功！");
		assertEquals(Md5Util.md5Hex("new456"), server.account(NO).pwdMd5);
		assertEquals("new456", PrefsUtil.getString2(app, "super_code"));

		UserActivity user = open(UserActivity.class, null);
		user.findViewById(R.id.superno_layout).performClick();
		UnRegisterSuperNoActivity unbind = open(UnRegisterSuperNoActivity.class, next(user, UnRegisterSuperNoActivity.class));
		ListView list = unbind.findViewById(R.id.unregister_listview);
		shadowOf(list).populateItems();
		android.view.View row = list.getChildAt(0);
		assertEquals(NO, ((android.widget.TextView) row.findViewById(R.id.unregister_listview_item_number)).getText().toString());
		row.findViewById(R.id.unregister_listview_item_bind).performClick();
		waitToast("解绑超号成功");
		assertEquals(null, server.account(NO));
		assertEquals("", PrefsUtil.getString2(app, "super_phone"));
	}
}
