/*
 * Splash screen that opens the database with two callbacks and finishes with a toast if creation
 * or upgrade failed. Otherwise it posts a BootDelayRunnable once the rest of the 1200 ms splash
 * has passed. navigateAfterBoot reads saved preferences to choose the next screen: the guide while
 * its flag is unset; MainActivity when account, user code and bound phone exist and the SIM id is
 * unchanged; the kicked dialog when account or code is empty and the take-off flag is set; and
 * ChoiceActivity otherwise.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

public class BootActivity extends BaseActivity {
	private Handler bootHandler = new Handler();
	private final long splashDelay = 1200;
	private long startTime = 0;
	/**
	 * Both start true and are read right after openWithCallbacks returns, so only a change made
	 * during that call leads to the failure toasts.
	 */
	boolean dbUpgraded = true;
	boolean dbCreated = true;

	// 启动页结束后根据登录状态决定跳转的页面.
	static void navigateAfterBoot(BootActivity activity) {
		if (!PrefsUtil.isFlagSet(SuperApplication.getInstance(),
				"superphone_is_guid")) {
			activity.startActivityNamed("GuideActivity", null);
			activity.finish();
		} else {
			String account = PrefsUtil.getString2(
					SuperApplication.getInstance(), "superphone");
			String userCode = PrefsUtil.getString2(
					SuperApplication.getInstance(), "super_code");
			boolean takenOff = PrefsUtil.getBooleanValue(activity,
					"super_take_off");
			if (account.length() > 0 && userCode.length() > 0) {
				String userPhone = PrefsUtil.getString2(
						SuperApplication.getInstance(), "super_phone");
				if (userPhone != null && userPhone.length() > 0) {
					String savedImsi = PrefsUtil.getString2(activity,
							"superphone_imsi");
					String currentImsi = PhoneUtils.getSubscriberId2(activity);
					// SIM 卡已更换时需要重新选择.
					boolean imsiChanged = !TextUtils.isEmpty(currentImsi)
							&& !TextUtils.isEmpty(savedImsi)
							&& !currentImsi.equals(savedImsi);
					if (imsiChanged) {
						activity.startActivityNamed("ChoiceActivity", null);
						activity.finish();
					} else {
						PacketManager packetManager = PacketManager
								.getInstance();
						// MainActivity opens either way; when the manager is not both ready and
						// connected, init is called first with this activity.
						if (packetManager.isReady()
								&& packetManager.isConnected()) {
							activity.startActivityNamed("MainActivity", null);
							activity.finish();
						} else {
							packetManager.init(activity, false);
							activity.startActivityNamed("MainActivity", null);
							activity.finish();
						}
					}
				} else {
					activity.startActivityNamed("ChoiceActivity", null);
					activity.finish();
				}
			} else if (takenOff) {
				activity.showKickedDialog(activity, true);
			} else {
				activity.startActivityNamed("ChoiceActivity", null);
				activity.finish();
			}
		}
	}

	@Override
	protected final void onStatusChanged(int originId) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boot);
		startTime = System.currentTimeMillis();
		try {
			new DatabaseManager(this).openWithCallbacks(new BootDbCallback(
					this), new BootDbFlagCallback(this));
			if (!dbCreated) {
				showLongToast("创建数据库失败！");
				finish();
			} else if (!dbUpgraded) {
				showLongToast("升级数据库失败！");
				finish();
			} else {
				// Pads the splash to 1200 ms: if opening took 300 ms the delay is 900, and if it
				// took 1500 ms the delay is 0. The clamp caps the delay at 1200 when the clock
				// reads earlier than startTime.
				long duration = System.currentTimeMillis() - startTime;
				long delay = duration >= splashDelay ? 0 : splashDelay
						- duration;
				delay = delay < splashDelay ? delay : splashDelay;
				bootHandler.postDelayed(new BootDelayRunnable(this), delay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
