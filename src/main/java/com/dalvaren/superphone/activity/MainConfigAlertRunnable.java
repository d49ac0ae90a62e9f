/*
 * Starts a conference call when a record of type 1 arrives and no "super_conf_alert" preference is
 * stored. The check runs under MainActivity.lock, so concurrent runs are serialized, and any
 * exception is printed instead of being thrown.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.util.ActionType;
import com.dalvaren.superphone.util.PrefsUtil;

final class MainConfigAlertRunnable implements Runnable {
    final MainActivity activity;
    final ContactRecordParser info;

    MainConfigAlertRunnable(MainActivity activityInstance, ContactRecordParser result) {
        activity = activityInstance;
        info = result;
    }

    @Override
    public final void run() {
        synchronized (MainActivity.lock) {
            try {
                if (info != null) {
                    String channel = PrefsUtil.getString2(activity, "super_conf_alert");
                    // A missing or empty preference allows the call; any stored text suppresses
                    // it.
                    if ((channel == null || channel.length() <= 0) && info.type == 1) {
                        ActionType.多人通话.toString();
                        activity.startConferenceCall();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
