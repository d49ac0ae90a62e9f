/*
 * Runs once conference info has arrived and either stops on a negative error code or places the
 * conference call. On the call path it refreshes counts and pauses the packet manager when the
 * network type is 0. It then resolves a display name from the conference name cut to five
 * characters and dials the activity's own number. A successful dial starts the conference, resets
 * the saved elapsed time and starts the refresh timer. A failed dial stops the call service, sends
 * take-off and closes the screen.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.ActionType;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

final class ConfCallRunnable implements Runnable {
    final ConfStateActivity activity;

    ConfCallRunnable(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int errorCode = activity.confInfo.errorCode;
        // A negative code is reduced to its low 16 bits as a short, mapped to a message and shown,
        // then the screen closes.
        if (!SignChecker.isNonNegative(errorCode)) {
            activity.showToast(ReplyStatusHelper.getErrorMessage((short) (errorCode & 0xffff)));
            activity.finish();
        } else {
            activity.refreshCounts();
            if (PhoneUtils.getNetworkType(activity) == 0) {
                PacketManager.getInstance().onPause();
            }

            String shortName = activity.confName;
            // Example: "ProjectMeeting" becomes "Proje...", while names of five characters or
            // fewer are used whole.
            if (shortName.length() > 5) {
                shortName = shortName.substring(0, 5) + "...";
            }

            PhoneUtils.resolveDisplayName(activity, shortName, activity.myPhone, "");
            if (PhoneUtils.dialNumber(activity, activity.myPhone)) {
                ActionType.多人通话.toString();
                activity.startConferenceCall();
                // Zeroing the saved time makes the timer ticks count up from 0 for this call.
                PrefsUtil.saveLong(activity, "superphone_conf_state_curtime", 0L);
                activity.startRefreshTimer();
            } else {
                activity.showToast("呼叫失败！");
                activity.stopCallService();
                activity.sendTakeOff(true);
                activity.finish();
            }
        }
    }
}
