package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Removes members from a group, opcode 1047 (reply 1048). Fields: session id, host phone, phone,
 * group id, the members' SID JSON.
 */
public final class SyncRequest extends ContactJsonUtils {
    private final int opcode = 1047;

    private String sessionId = "";
    private String hostPhone = "";
    private String phone = "";
    private String groupId = "";
    private ArrayList<ContactBean> members = null;

    public SyncRequest(String groupId, ArrayList<ContactBean> members) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        this.groupId = groupId;
        this.members = members;
    }

    public PacketResult buildPacket() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(hostPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(phone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(groupId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(sidsToJson(members));
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = desBuffer;
        packetResult.command = opcode;
        return packetResult;
    }
}
