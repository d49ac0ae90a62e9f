/*
 * Handles the feedback screen's back and submit buttons. Submit is rate-limited by the stored
 * super_opinion_time value. It then checks that the trimmed text is 5 to 120 characters and sends
 * it as a packet through PacketManager while progress shows. The timestamp is saved only when
 * sendPacket reports success.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.LoginRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class OpinionClickListener implements View.OnClickListener {
	final OpinionActivity activity;

	OpinionClickListener(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		default:
			return;
		case R.id.opinion_back:
			PhoneUtils.hideSoftInput(activity);
			activity.finish();
			return;
		case R.id.opinion_submit:
			long now = System.currentTimeMillis();
			long time = PrefsUtil.getLong2(activity,
					"super_opinion_time");
			// Example: a submit 30000 ms after the stored time is refused with a toast. A stored
			// time of 0 or less skips the check.
			if (time > 0L && now - time <= 60000L) {
				activity.showToast("\u64CD\u4F5C\u8FC7\u4E8E\u9891\u7E41\uFF0C\u8BF7\u60A8\u7B49\u4E00\u5206\u949F\u540E\u518D\u53D1\u9001\uFF01");
				return;
			}
			String content = activity.contentInput.getText()
					.toString().trim();
			if (content == null || content.length() <= 0) {
				activity.showToast("\u8BF7\u60A8\u8F93\u5165\u610F\u89C1\u5185\u5BB9\uFF01");
				return;
			}
			if (content.length() < 5) {
				activity.showToast("\u60A8\u8F93\u5165\u610F\u89C1\u5C0F\u4E8E5\u4E2A\u5B57\uFF01");
				return;
			}
			if (content.length() > 120) {
				activity.showToast("\u60A8\u8F93\u5165\u610F\u89C1\u957F\u5EA6\u5927\u4E8E120");
				return;
			}
			activity.showProgress("\u6B63\u5728\u53D1\u9001\u610F\u89C1...");
			LoginRequest request = new LoginRequest(content);
			// On send failure progress is hidden and no timestamp is stored, so the user can retry
			// at once.
			if (!PacketManager.getInstance().sendPacket(request.buildPacket())) {
				activity.dismissProgress();
				activity.showConnectingToast();
				return;
			}
			PrefsUtil.saveLong(activity,
					"super_opinion_time", System.currentTimeMillis());
			return;
		}
	}
}
