/*
 * Turns the on/off switch into a ConfigRequest: each toggle reads the session id, phone and host
 * phone from preferences at that moment and sends the request with mode 1 for on or 2 for off.
 * These are the same codes applySwitchState and onSuperSwitchResult read back, so a reply of 1
 * shows the switch on and 2 shows it off.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.ext.OnToggleListener;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.ConfigRequest;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 超号开关机
 * 
 */
final class SwitchChangeListener implements OnToggleListener {

    final UserCenterFragment owner;

    SwitchChangeListener(final UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onToggle(boolean turnOn) {
        if (turnOn) {
            // After a successful send the progress dialog stays open; the fragment's
            // onSuperSwitchResult, refreshLater and resetSwitchState are the methods that close
            // it.
            owner.showProgressDialog("正在设置超号开关机...");
            String sessionId = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_sessionid");
            String phone = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_phone");
            String hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_host_phone");
            ConfigRequest request = new ConfigRequest(sessionId, phone, hostPhone, 1);
            final boolean ret = PacketManager.getInstance().sendPacket(request.build());
            // A failed send closes the dialog at once and shows the connecting toast instead of
            // waiting for a reply.
            if (!ret) {
                owner.dismissProgressDialog();
                owner.showConnectingToast();
            }
        } else {
            owner.showProgressDialog("正在设置超号开关机...");
            String sessionId = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_sessionid");
            String phone = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_phone");
            String hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(),
                            "super_host_phone");
            // Same steps as the on branch, differing only in mode 2.
            ConfigRequest request = new ConfigRequest(sessionId, phone, hostPhone, 2);
            final boolean ret = PacketManager.getInstance().sendPacket(
                    request.build());
            if (!ret) {
                owner.dismissProgressDialog();
                owner.showConnectingToast();
            }
        }
    }
}
