/*
 * Runs when the user confirms deleting a super contact. It opens a progress dialog, sends a
 * SessionRequest2 for the contact id, and records which row and number are being deleted.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.SessionRequest2;

final class DeleteContactClickListener implements DialogInterface.OnClickListener {

	
	DeleteContactClickListener(SuperContactFragment fragment, String name,
			String id, int position, String number) {
		this.fragment = fragment;
		this.name = name;
		this.id = id;
		this.position = position;
		this.number = number;
	}

	final SuperContactFragment fragment;
	final String name,id;
	final int position;
	final String number;
	
	@Override
	public final void onClick(DialogInterface dialogiterface, int idx) {
		fragment.showProgressDialog("正在删除"+name+"超号联系人...");
		
		final SessionRequest2 request = new SessionRequest2(id);
		boolean succ = PacketManager.getInstance().sendPacket(request.buildPacket());
		// If the packet cannot be sent, the dialog closes at once and a connecting toast is shown.
		if(!succ){
			fragment.dismissProgressDialog();
			fragment.showConnectingToast();
		}
		
		// ContactRemoveRunnable reads these two fields when the server's reply arrives.
		fragment.deletePosition = position;
		fragment.deleteNumber = number;
		
		dialogiterface.dismiss();
	}

	
	
}
