/*
 * Toggle listener for the message sound switch: updates the owner's label and stores 0 under
 * "super_news_music" when switched on and 1 when switched off.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.ext.OnToggleListener;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 消息铃声开关监听器
 *
 */
final class NotifySoundSwitchListener implements OnToggleListener {
	final SetNotifyActivity owner;

	NotifySoundSwitchListener(SetNotifyActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onToggle(boolean checked) {
		if (checked) {
			this.owner.musicLabel.setText("开启消息提示音");
			PrefsUtil.saveInt(this.owner, "super_news_music", 0);
		} else {
			this.owner.musicLabel.setText("关闭消息提示音");
			PrefsUtil.saveInt(this.owner, "super_news_music", 1);
		}
	}
}
