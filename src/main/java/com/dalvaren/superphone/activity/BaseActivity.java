/*
 * Keeps the PacketManager listener on the newest screen by setting it again in onCreate,
 * onActivityResult and onResume, so a reply reaches the activity that sent the request. Packet
 * callbacks that touch the UI wrap their work in Runnables posted on handler. setFlag and onInit
 * together measure the time since the first setFlag(true), and once that passes the timeout,
 * onInit runs a retry chosen by the screen type. Subclasses send requests through sendLogin,
 * sendMultiCall or sendTakeOff and override only the handle methods for the replies they expect.
 * The remaining methods are helpers for a single progress dialog, a single kicked-off dialog,
 * toasts, starting activities by simple class name, and starting or stopping the call services.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.dalvaren.superphone.callrecord.RecordFragment;
import com.dalvaren.superphone.model.PacketHandler;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.packet.SocketClient;
import com.dalvaren.superphone.protocol.parse.ContactGroupParser;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.ContactsParser;
import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.protocol.parse.CodeParser;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntListParser;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringTask;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.protocol.parse.JsonListFlagParser;
import com.dalvaren.superphone.protocol.parse.LoginInfoSaver;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.protocol.parse.NonEmptyPairParser;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;
import com.dalvaren.superphone.protocol.parse.SettingStoreParser;
import com.dalvaren.superphone.protocol.parse.StringByteParser;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.protocol.parse.TwoItemParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.protocol.request.HeartbeatRequest2;
import com.dalvaren.superphone.protocol.request.ListRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;
import com.dalvaren.superphone.protocol.request.PhoneVerifyRequest;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.ActionType;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Base for all screens: registers with the application stack, listens for the network broadcast,
 * and becomes the PacketManager listener on create and on resume. Most PacketHandler callbacks are empty here
 * for subclasses to override.
 */
public abstract class BaseActivity extends FragmentActivity implements
		PacketHandler {
	/**
	 * Only one progress dialog is tracked: showProgress dismisses the previous one before
	 * replacing it, and dismissProgress clears this reference.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Kept so showKickedDialog can tell whether its dialog is still on screen and avoid stacking a
	 * second copy.
	 */
	private AlertDialog kickDialog = null;
	/**
	 * onInit runs this on a ValidateActivity once the pause timeout passes, and skips it while it
	 * is null.
	 */
	private ActionCallback validateHelper;
	/**
	 * Created while the activity is constructed on the main thread, so posted Runnables run on the
	 * main looper; the packet callbacks use it to move UI work there.
	 */
	Handler handler = new Handler();
	boolean isForeground = true;

	/**
	 * Every activity must supply this; CallOutActivity posts the value to its UI handler, and the
	 * other screens here leave it empty.
	 */
	protected abstract void onStatusChanged(int type);

	private static long lastExitTime = 0L;
	private static boolean isExiting = false;

	/**
	 * Time in ms of the first setFlag(true) since the last reset; 0 means nothing is being timed,
	 * and both onInit and onDestroy reset it to 0.
	 */
	private long pausedSince = 0;

	/**
	 * Empties super_conf_alert before asking CallService to stop; any exception is printed and
	 * swallowed, so callers get no failure signal.
	 */
	public final void stopCallService() {
		try {
			PrefsUtil.saveString(this, "super_conf_alert", "");
			stopService(new Intent(this, CallService.class));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 显示一个进度对话框
	protected final ProgressDialog showProgress(String msg) {
		try {
			dismissProgress();
			progressDialog = new ProgressDialog(this);
			// Style 0 is the spinner style. The dialog can be cancelled with Back but not by
			// touching outside it.
			progressDialog.setProgressStyle(0);
			progressDialog.setMessage(msg);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			progressDialog.show();
			return progressDialog;
		} catch (Exception e) {
			e.printStackTrace();
			// Returns null when creating or showing the dialog throws, so callers must handle a
			// null result.
			return null;
		}
	}

	/**
	 * Field initializers run when the activity is constructed, so both objects exist before
	 * onCreate registers the receiver or a subclass attaches the touch listener.
	 */
	private BroadcastReceiver netReceiver = new NetworkReceiver(this);
	protected View.OnTouchListener touchListener = new BaseTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with removeActivity in onDestroy.
		SuperApplication.getInstance().pushActivity(this);
		// A screen that sends from its onCreate gets the reply even before it resumes.
		PacketManager.getInstance().setListener(this);

		try {
			IntentFilter intFilter = new IntentFilter();
			intFilter.addAction("com.dalvaren.superphone.BroadcastReceiver.NETBROADCAST");
			// Integer.MAX_VALUE as the priority; priority only orders receivers for ordered
			// broadcasts of this action.
			intFilter.setPriority(2147483647);
			// A registration failure is printed and ignored, so the screen still opens, just
			// without network broadcasts.
			registerReceiver(netReceiver, intFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Android calls this before onResume: a screen that sends from here gets the reply, not the closing one.
		PacketManager.getInstance().setListener(this);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SuperApplication.getInstance().removeActivity(this);
		try {
			// unregisterReceiver throws when the receiver was never registered, as happens if
			// registration failed in onCreate; the catch absorbs that.
			if (netReceiver != null)
				unregisterReceiver(netReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only MainActivity clears the listener; other screens leave it set and rely on the next
		// screen's onCreate or onResume to replace it.
		if (this instanceof MainActivity)
			PacketManager.getInstance().setListener(null);

		pausedSince = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Takes the listener back each time the screen returns to the front, since another
		// activity may have claimed it while this one was hidden.
		PacketManager.getInstance().setListener(this);
		isForeground = true;
		// Only MainActivity runs these session checks: a taken-off flag shows the kicked dialog,
		// while an empty user code clears notifications, sets super_validate to 1, closes every
		// activity and restarts at LoginActivity.
		if (this instanceof MainActivity) {

			if (PrefsUtil.getBooleanValue(this, "super_take_off")) {
				showKickedDialog(this, false);
			} else {
				String userCode = PrefsUtil.getString2(SuperApplication
						.getInstance(), "super_code");
				// 如果验证码为空，则转到登陆页面.
				if (userCode == null || userCode.length() <= 0) {
					cancelAllNotifications();
					PrefsUtil.saveInt(SuperApplication.getInstance(),
							"super_validate", 1);
					SuperApplication.getInstance().finishAllActivities();
					// 清除所有历史页面,回到登陆页面.
					Intent intent = new Intent(this, LoginActivity.class);
					intent
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}

			// Runs on every MainActivity resume, including the taken-off case, so the toast
			// repeats until super_phone holds a non-empty value.
			String userPhone = PrefsUtil.getString2(SuperApplication
					.getInstance(), "super_phone");
			if (userPhone == null || userPhone.length() <= 0)
				showToast("没有绑定超号，请绑定超号！");
		}
	}

	public final void cancelAllNotifications() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}

	/**
	 * Cancels only the notification posted with this tag and id 10000; all others stay.
	 */
	public final void cancelNotification(String actorName) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(actorName, 10000);
	}

	/**
	 * Static so it can be called without an activity; it asks PacketManager to resume and swallows
	 * any exception. onInit calls it for LoginActivity after a timeout.
	 */
	public static void releaseSession() {
		try {

			PacketManager.getInstance().onResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * activityName is a simple class name in the activity package: "MainActivity" resolves to
	 * com.dalvaren.superphone.activity.MainActivity. A name that does not resolve throws
	 * ClassNotFoundException, which is printed, and nothing starts.
	 */
	public final void startActivityNamedForResult(String activityName,
			int requestCode, Bundle bundle) {
		try {
			Intent intent = new Intent(this, Class
					.forName("com.dalvaren.superphone.activity." + activityName));
			if (bundle != null)
				intent.putExtras(bundle);
			startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same reflective lookup as startActivityNamedForResult but expects no result; bundle
	 * extras are attached only when the bundle is non-null.
	 */
	public final void startActivityNamed(String activityName, Bundle bundle) {
		try {
			Intent intent = new Intent(this, Class
					.forName("com.dalvaren.superphone.activity." + activityName));
			if (bundle != null)
				intent.putExtras(bundle);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false after dismissing a tracked dialog, and true when no dialog was tracked or
	 * dismiss threw, so true means nothing was closed here.
	 */
	protected final boolean dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	protected final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	protected final void showLongToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	protected final void showConnectingToast() {
		showToast("正在连接服务器...");
	}


	/**
	 * Builds a new dialog only when none exists or the last one is hidden, so repeated kicks show
	 * a single dialog. The finish flag and the context go to LoginDialogListener; BootActivity
	 * passes true.
	 */
	public final void showKickedDialog(Context context, boolean finish) {
		if (kickDialog == null || !kickDialog.isShowing()) {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					context);
			builder.setTitle("提示：");
			builder.setMessage("您的账号在其他地方登录，请确认账号安全！");
			builder.setNeutralButton("确定", new LoginDialogListener(this,
					finish, context));
			kickDialog = builder.create();
			// It cannot be closed with Back or an outside touch, so the neutral button and its
			// listener are the only way out.
			kickDialog.setCancelable(false);
			kickDialog.setCanceledOnTouchOutside(false);
			kickDialog.show();
		}
	}

	// 清除提示并停止后台服务.
	public final void clearAlertAndStopCall() {
		try {
			PrefsUtil.saveString(this, "super_conf_alert", "");
			stopService(new Intent(this, SuperService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleStatus(boolean flag, String status) {
	}

	@Override
	public void handle(QuadStringParser cmd) {
		// Only MainActivity reacts, by posting a RefreshRunnable; other screens ignore this
		// packet.
		try {
			if (this instanceof MainActivity) {
				if (handler != null)
					handler.post(new RefreshRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
	}

	@Override
	public void setLevel(int level) {
	}

	/**
	 * Posted on every screen. CallOutActivity overrides this and calls super, so this Runnable
	 * still runs there alongside its own.
	 */
	@Override
	public void setIndex(int fail) {
		if (handler != null) {
			handler.post(new AddContactFailRunnable(this, fail));
		}
	}

	@Override
	public void handleInfo(IntStringTask info) {
	}

	/**
	 * Stopping first shuts down a running CallService before the new start request carries this
	 * intent's type extra. The conference action name is then saved as super_conf_alert, which
	 * stopCallService and clearAlertAndStopCall empty again.
	 */
	public final void startConferenceCall() {
		Intent intent = new Intent(this, CallService.class);
		intent.putExtra("type", ActionType.多人通话.toString());
		stopService(intent);
		startService(intent);
		PrefsUtil.saveString(this, "super_conf_alert", ActionType.多人通话
				.toString());
	}

	public final boolean checkNetwork() {
		// A negative network type from PhoneUtils counts as disconnected; 0 or above passes.
		if (PhoneUtils.getNetworkType(this) < 0) {
			showToast("网络连接已断开！");
			return false;
		}
		return true;
	}

	/**
	 * Static, so no activity instance is needed. It returns true only when the request builds a
	 * non-null packet and sendPacket reports success, and false on any exception.
	 */
	protected static boolean sendLogin(String ownerPhone, String phoneNum) {
		boolean result = false;
		try {
			PacketResult packet = new PhoneVerifyRequest(ownerPhone, phoneNum)
					.build();
			if (packet != null 
					&& PacketManager.getInstance().sendPacket(packet)) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Works like sendLogin, using a ListRequest built from the main phone, the owner phone and the
	 * callee list; callees is a raw ArrayList, so its element type is not checked here.
	 */
	protected static boolean sendMultiCall(String mainPhone,
			String ownerPhone, ArrayList callees) {
		boolean result = false;
		try {
			PacketResult packet = new ListRequest(mainPhone, ownerPhone,
					callees).buildPacket();
			if (packet != null 
					&& PacketManager.getInstance().sendPacket(packet)) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns false only when building or sending throws; neither the boolean from sendPacket nor
	 * the isPhoneIdle result affects the return value.
	 */
	public final boolean sendTakeOff(boolean isMain) {
		boolean result = true;
		try {
			HeartbeatRequest2 takeBean = new HeartbeatRequest2();
			takeBean.setLongPolling(isMain);
			PacketResult packet = takeBean.buildPacket();
			PacketManager.getInstance().sendPacket(packet);

			PhoneUtils.isPhoneIdle(this);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public void onInit() {
		try {
			// A value above 0 means setFlag(true) arrived and no timeout has fired since.
			if (pausedSince > 0) {
				long lastdown = System.currentTimeMillis() - pausedSince;
				// The timeout is 20 s minus SocketClient.latencyMargin. With a margin of 2000 ms
				// the offset is 18000, so a flag recorded 19000 ms ago passes and one recorded
				// 15000 ms ago does not.
				long offset = 20000L - SocketClient.latencyMargin;
				if (lastdown > offset) {
					// Resetting before acting makes the retry fire once per recorded flag; a later
					// setFlag(true) starts a new timing.
					pausedSince = 0;
					if (handler != null)
						handler.post(new TimeoutRunnable(this));
					// The follow-up depends on the screen: LoginActivity releases the session,
					// MainActivity refreshes its current page when its instance exists, and
					// ValidateActivity runs validateHelper when it is set. Other screens only get
					// the TimeoutRunnable.
					if (this instanceof LoginActivity) {
						releaseSession();
					} else if (this instanceof MainActivity) {
						if (MainActivity.getInstance() != null) {
							MainActivity.getInstance().refreshCurrentPage();
						}
					} else if (this instanceof ValidateActivity) {
						if (validateHelper != null)
							validateHelper.execute();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both connection callbacks only post a Runnable, so the UI work runs on the handler's thread;
	 * being final, subclasses cannot replace that.
	 */
	@Override
	public final void onStop2() {
		if (handler != null)
			handler.post(new ConnectionLostRunnable(this));
	}

	@Override
	public final void onClose() {
		if (handler != null)
			handler.post(new ReconnectRunnable(this));
	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onReady() {
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isForeground = false;
	}

	@Override
	public void onResume2() {
	}

	@Override
	public void onPaused() {
	}

	@Override
	public final void setFlag(boolean flag) {
		// Only the first true is recorded. Later trues keep the original time, so elapsed time
		// counts from the first one, and false changes nothing.
		if (flag && pausedSince == 0) {
			pausedSince = System.currentTimeMillis();
		}
	}

	@Override
	public void handle(TwoItemParser item) {
	}

	/**
	 * Stops CallService whenever this reply arrives, on any screen that keeps this behaviour;
	 * CallOutActivity calls super before its own handling.
	 */
	@Override
	public void handle(CountParser count) {
		stopCallService();
	}

	@Override
	public void handle(CodeParser code) {
	}

	@Override
	public void handle(ItemPairParser pair) {
	}

	@Override
	public void handle(IntStringParser dp) {
	}

	@Override
	public void handle(IntListParser sh) {
	}

	@Override
	public void handle(NonEmptyPairParser item) {
	}

	@Override
	public void handle(StringByteParser item) {
	}

	@Override
	public void handle(ContactsParser item) {
	}

	@Override
	public void handle(IntStringIntParser item) {
	}

	@Override
	public void handle(IntStringStringParser item) {
	}

	@Override
	public void handle(CallLogParser callLog) {
	}

	@Override
	public void handle(DecodedPairParser pair) {
	}

	@Override
	public void handle(PhoneCodeParser pair) {
	}

	@Override
	public void handle(SecureStringTask item) {
	}

	@Override
	public void handle(DecodedStringParser item) {
	}

	@Override
	public void handle(CallRecordTask callRecord) {
	}

	@Override
	public void handle(IntStringTask infoCmd) {
	}

	@Override
	public void handle(JsonListFlagParser jsonList) {
	}

	@Override
	public void handle(TextParser text) {
	}

	@Override
	public void handle(IntDecodedStringParser item) {
	}

	@Override
	public void handle(NoStateSaver pair) {
	}

	@Override
	public void handle(IntDecodedStringByteParser item) {
	}

	@Override
	public void handle(SettingStoreParser item) {
	}

	@Override
	public void handle(ContactRecordParser item) {
	}

	@Override
	public void handle(LoginInfoSaver item) {
	}

	@Override
	public void handle(TypedStringParser item) {
		// Relies on page 0 of MainActivity being the RecordFragment; the cast fails otherwise.
		if (this instanceof MainActivity) {
			RecordFragment records = (RecordFragment) MainActivity
					.getInstance().pages.get(0);
			records.onSuperNumberResult(item);
		}
	}

	@Override
	public void handle(ContactGroupParser item) {
	}

	@Override
	public void handle(IntBytesStringParser item) {
	}

	/**
	 * Converts using the display density and truncates toward zero: 10 dp at density 1.5 gives 15
	 * px, and 3 dp at 1.5 gives 4.5, truncated to 4. If an exception occurs, the dp value comes
	 * back unchanged.
	 */
	public final int dpToPx(int dp) {
		int paddingInPx = dp;
		try {
			Resources r = getResources();
			paddingInPx = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paddingInPx;
	}
}
