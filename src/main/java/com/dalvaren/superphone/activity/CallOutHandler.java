/*
 * Handler for the outgoing-call page that acts only on message 14, reading the call state the page
 * holds. On a negative reply status it shows the matching error text and finishes. Otherwise it
 * resolves the callee's display name, pauses the packet manager when the network type is 0, and
 * dials the trimmed number; a successful dial also starts a background task with the page's call
 * listener. Each branch of message 14 finishes the page, and any exception is only logged.
 */
package com.dalvaren.superphone.activity;

import android.os.Handler;
import android.os.Message;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.task.BackgroundTask;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.SignChecker;

final class CallOutHandler extends Handler {
	final CallOutActivity activity;

	CallOutHandler(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		try {
			// Messages that arrive after the page has begun finishing are dropped.
			if (activity.isFinishing()) {
				return;
			}
			switch (message.what) {
			case 14: {
				int tag = activity.callState.status;
				if (!SignChecker.isNonNegative(tag)) {
					// The status is masked to its low 16 bits and cast to short before the lookup,
					// so only those 16 bits choose the error text.
					activity.showToast(ReplyStatusHelper.getErrorMessage((short) (0xffff & tag)));
					activity.finish();
					return;
				}
				String s = activity.callState.number.trim();
				PhoneUtils.resolveDisplayName(activity, activity.calleeName, s, activity.calleeNumber);
				// A failure while reading the network type is logged and does not stop the dial.
				try {
					int netType = PhoneUtils.getNetworkType(activity);
					if (netType == 0) {
						PacketManager.getInstance().onPause();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (PhoneUtils.dialNumber(activity, s)) {
					activity.statusText.setText("\u901A\u8BDD\u4E2D");
					new BackgroundTask(activity.callListener).execute(new String[0]);
					activity.finish();
				} else {
					activity.showToast("\u547C\u53EB\u5931\u8D25\uFF01");
					activity.statusText.setText("\u547C\u53EB\u5931\u8D25");
					activity.finish();
				}
				return;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
}
