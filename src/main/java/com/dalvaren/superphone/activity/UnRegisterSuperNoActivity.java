/*
 * Lists the user's bound number and sends an unbind request for it. Replies come in through two
 * overridden base-class callbacks: setIndex posts the failure runnable and onPaused posts the
 * success runnable, both to the handler.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.SessionRequest;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public class UnRegisterSuperNoActivity extends BaseActivity {

	private ImageView backButton;
	private ListView numberList;
	private NumberListAdapter numberAdapter;

	@Override
	protected final void onStatusChanged(int i) {

	}

	private Handler handler = new Handler();

	final void unbindSuperNumber(String number) {
		// With no network, no progress dialog is shown and nothing is sent.
		if (checkNetwork()) {
			showProgress("正在解绑超号...");
			SessionRequest request = new SessionRequest(number);
			// If sending fails, the dialog is dismissed here. Otherwise it stays up until one of
			// the reply callbacks below runs.
			if (!PacketManager.getInstance().sendPacket(request.build())) {
				dismissProgress();
				showConnectingToast();
			}
		}
	}

	@Override
	public final void setIndex(int i) {
		super.setIndex(i);
		// On this screen setIndex signals a failed unbind.
		handler.post(new UnbindFailedRunnable(this));
	}

	@Override
	public final void onPaused() {
		super.onPaused();
		// On this screen onPaused signals a successful unbind.
		handler.post(new UnbindSuccessRunnable(this));
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_unregister_superno);
		numberList = (ListView) findViewById(R.id.unregister_listview);
		backButton = (ImageView) findViewById(R.id.unregister_superno_back);
		String superNumber = PrefsUtil.getString2(SuperApplication
				.getInstance(), "super_phone");
		// The list holds exactly one entry: the stored number, which may be null if nothing was
		// saved.
		numbers.add(superNumber);
		numberAdapter = new NumberListAdapter(this, (byte) 0);
		numberList.setAdapter(numberAdapter);
		backButton.setOnClickListener(new UnRegisterBackListener(this));
	}

	ArrayList numbers = new ArrayList();

}
