package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Deletes a super contact, opcode 1025 (reply 1026). Fields: session id, the account stored under
 * "superphone", contact id.
 */
public final class SessionRequest2 extends ContactJsonUtils {
    private final int opcode = 1025;

    private String sessionId = "";
    private String accountPhone = "";
    private String contactId = "";

    public SessionRequest2(String contactId) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        accountPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
        this.contactId = contactId;
    }

    public PacketResult buildPacket() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(accountPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(contactId);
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
