/*
 * Runs once the user confirms logout: it shows a progress dialog, sends a LoginInfoRequest packet
 * and posts LogoutRunnable onto the fragment's handler for the local teardown.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.activity.ConfirmCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.LoginInfoRequest;

final class LogoutConfirmCallback implements ConfirmCallback {
    final MenuClickListener owner;
    LogoutConfirmCallback(final MenuClickListener owner) {
        this.owner = owner;
    }
    @Override
    public final void confirm() {
        owner.owner.showProgressDialog("正在注销...");
        final LoginInfoRequest request = new LoginInfoRequest();
        final boolean ret = PacketManager.getInstance()
                        .sendPacket(request.build());
        // A failed send shows the connecting toast and closes the dialog; the local logout below
        // is posted whatever the send returned.
        if (!ret) {
            owner.owner.showConnectingToast();
            owner.owner.dismissProgressDialog();
        }

        owner.owner.handler.post(new LogoutRunnable(owner.owner));
    }
}
