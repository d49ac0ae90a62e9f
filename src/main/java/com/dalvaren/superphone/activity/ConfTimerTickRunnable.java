/*
 * One timer tick: it increments the activity's startTime and saves it under
 * superphone_conf_state_curtime so a later load can resume from it. It then shows the formatted
 * duration followed by the current member count.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class ConfTimerTickRunnable implements Runnable {
    final ConfTimerTask timerTask;

    ConfTimerTickRunnable(ConfTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        timerTask.activity.startTime++;
        PrefsUtil.saveLong(timerTask.activity, "superphone_conf_state_curtime", timerTask.activity.startTime);
        timerTask.activity.statusText.setText(PhoneUtils.formatDuration(timerTask.activity.startTime) + "（" + timerTask.activity.members.size() + "人）");
    }
}
