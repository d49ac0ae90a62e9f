package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Starts a conference, opcode 3001 (reply 3002 with the conference id). Fields: session id, main
 * phone, owner phone, the callees' JSON, an empty extra.
 */
public final class ListRequest extends ContactJsonUtils {
    private final int opcode = 3001;

    private String sessionId = "";
    private String mainPhone = "";
    private String ownerPhone = "";
    private ArrayList callees = null;
    private String extra = "";

    public ListRequest(String mainPhone, String ownerPhone, ArrayList callees) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        this.mainPhone = mainPhone;
        this.ownerPhone = ownerPhone;
        this.callees = callees;
    }

    public PacketResult buildPacket() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(mainPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(ownerPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(contactsToJson(callees));
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extra);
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
