/*
 * Confirm-button handler for deleting the contact shown in ContactDetailActivity. It shows a
 * progress message naming the contact, sends a SessionRequest2 packet built from the contact id,
 * and then closes the dialog.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.SessionRequest2;

final class ContactDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
	final ContactDetailActivity activity;


	ContactDeleteConfirmListener(ContactDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		activity.showProgress("正在删除" + activity.name + "超号联系人...");
  	SessionRequest2 request = new SessionRequest2(activity.contactId);
    boolean send = PacketManager.getInstance().sendPacket(request.buildPacket());
    // If the packet manager reports a failed send, progress is dismissed at once and the
    // connecting toast is shown. After a successful send, the progress stays up.
    if (!send)
    {
    	activity.dismissProgress();
      activity.showConnectingToast();
    }
    
    paramDialogInterface.dismiss();
  }
}
