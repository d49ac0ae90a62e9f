package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.MessageSendRequest;

/**
 * Sends the login request (1003) with the typed phone and password once the socket is connected.
 */
final class LoginRequestTask implements Runnable {
	final LoginActivity activity;

	LoginRequestTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!PacketManager.getInstance().sendPacket(new MessageSendRequest(activity.phone, activity.password).build())) {
			activity.handler.sendEmptyMessage(1);
			LoginActivity.releaseSession();
		}
	}
}
