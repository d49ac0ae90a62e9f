package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

/**
 * The conference was started (3002): dials the super number to join it.
 */
final class CallStartRunnable implements Runnable {
    final CircleConfStateActivity activity;

    CallStartRunnable(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int errorCode = activity.conference.errorCode;
        if (!SignChecker.isNonNegative(errorCode)) {
            activity.showToast(ReplyStatusHelper.getErrorMessage((short) (errorCode & 0xffff)));
            activity.finish();
            return;
        }
        activity.refreshCounts();
        if (PhoneUtils.getNetworkType(activity) == 0) {
            PacketManager.getInstance().onPause();
        }
        String shortName = activity.groupName;
        if (shortName.length() > 5) {
            shortName = shortName.substring(0, 5) + "...";
        }
        String superPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        PhoneUtils.resolveDisplayName(activity, shortName, superPhone, "");
        if (PhoneUtils.dialNumber(activity, superPhone)) {
            activity.startConferenceCall();
        } else {
            activity.showToast("呼叫失败！");
            activity.stopCallService();
            activity.sendTakeOff(true);
            activity.finish();
        }
    }
}
