/*
 * Shows the usage agreement in a web view. The checkbox and accept button start disabled. A
 * callback set on the web view and an accept listener are attached only when a base URL is stored.
 * recordAgreement sets agreed. If the screen is destroyed without it, onDestroy stops
 * SuperService, clears the loaded flag and the stored code, and calls PacketManager.onResume.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XWebView;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 【使用协议】
 */
public class UseAgreementActivity extends BaseActivity {

	private XWebView webView;
	boolean agreed = false;
	CheckBox agreeCheckBox;
	Button agreeButton;

	/** Marks the agreement accepted, so leaving the screen keeps the session. */
	static void recordAgreement(UseAgreementActivity activity) {
		activity.agreed = true;
	}

	@Override
	protected final void onStatusChanged(int i) {
	}
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_useragreement);
		agreeCheckBox = (CheckBox) findViewById(R.id.use_check);
		agreeButton = (Button) findViewById(R.id.use_btn);
		// Both controls start disabled and grey; in this class only the web-view callback can
		// enable them.
		agreeCheckBox.setEnabled(false);
		agreeButton.setEnabled(false);
		agreeButton.setBackgroundResource(R.drawable.bd_gray_bg);
		webView = (XWebView) findViewById(R.id.use_webview);
		String startUrl = PrefsUtil.getString2(SuperApplication
				.getInstance(), "super_weburl");
		if (startUrl != null && startUrl.length() > 0) {
			webView.setCallback(new UseAgreementEnableCallback(this));
			// Plain concatenation, so the stored base URL must already end with a path separator.
			startUrl = startUrl + "userprotocol.aspx";
			webView.loadUrl(startUrl);
			agreeButton.setOnClickListener(new UseAgreementAcceptListener(this));
		} else {
			showToast("地址为空！");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Leaving without agreeing undoes the login state. Any exception during this teardown
			// is printed and swallowed.
			if (!agreed){
				this.stopService(new Intent(this, SuperService.class));
				SuperApplication.getInstance()
						.setLoaded(false);
				PrefsUtil
						.saveString(SuperApplication.getInstance(),
								"super_code", "");
				PacketManager.getInstance().onResume();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
