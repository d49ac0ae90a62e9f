/*
 * Confirms a dialog by building a group-creation request from the activity's numbers and the two
 * values captured at construction. The request is sent through the shared PacketManager. If
 * canSend rejects the packet, or sendPacket returns false, a connecting toast is shown instead.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.GroupCreateRequest;

final class RecordMsgDetailUpdateListener implements android.content.DialogInterface.OnClickListener {

    final RecordMsgDetailActivity activity;
    final String firstValue;
    final String secondValue;

    RecordMsgDetailUpdateListener(RecordMsgDetailActivity a, String s, String s1) {
        activity = a;
        firstValue = s;
        secondValue = s1;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	GroupCreateRequest groupcreaterequest = new GroupCreateRequest(activity.numbers, firstValue, secondValue);
        PacketManager packetmanager = PacketManager.getInstance();
        if (!packetmanager.canSend(groupcreaterequest.build()))
            activity.showConnectingToast();
        else
        if (!packetmanager.sendPacket(groupcreaterequest.build()))
            activity.showConnectingToast();
    }
}
