/*
 * Starts deleting a group after the user confirms. It shows a progress dialog, sends a
 * PhoneLookupRequest for the group id, and saves the id and row for GroupRemoveRunnable.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.PhoneLookupRequest;

final class DeleteGroupClickListener implements DialogInterface.OnClickListener {

	DeleteGroupClickListener(GroupListFragment fragment, String id,
			int position) {
		this.fragment = fragment;
		this.id = id;
		this.position = position;
	}

	final GroupListFragment fragment;
	final String id;
	final int position;
	
	@Override
	public final void onClick(DialogInterface dialogiterface, int idx) {
		fragment.showProgressDialog("正在删除群组...");
		
		PhoneLookupRequest phoneLookup = new PhoneLookupRequest(id);
		// The flag is raised before sending; ContactRemoveRunnable lowers it after its own lookup
		// request.
		MainActivity.notifyEnabled = true;
		boolean succ = PacketManager.getInstance().sendPacket(phoneLookup.build());
		// On a send failure the progress dialog closes and a connecting toast appears, but the id
		// and row are still saved below.
		if(!succ){
			fragment.dismissProgressDialog();
			
			fragment.showConnectingToast();
		}
		
		fragment.deleteGroupId = id;
		fragment.deletePosition = position;
	}

}
