/*
 * Toggle listener for the message vibration switch: updates the owner's label and stores 0 under
 * "super_News_Viber" when on and 1 when off.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.ext.OnToggleListener;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 消息震动开关监听器
 *
 */
final class NotifyVibrateSwitchListener implements OnToggleListener {
    final SetNotifyActivity owner;

    NotifyVibrateSwitchListener(SetNotifyActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onToggle(boolean on) {
        if (on) {
            this.owner.vibrateLabel.setText("开启消息震动");
            // The key's mixed case must match exactly wherever this value is read.
            PrefsUtil.saveInt(this.owner, "super_News_Viber", 0);
            return;
        }
        this.owner.vibrateLabel.setText("关闭消息震动");
        PrefsUtil.saveInt(this.owner, "super_News_Viber", 1);
    }
}
