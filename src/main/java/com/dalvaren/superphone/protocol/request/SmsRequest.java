package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Removes a member from a conference, opcode 3007 (reply 3008). Fields: session id, conference id,
 * host phone, member number, an empty extra.
 */
public class SmsRequest extends ContactJsonUtils {
    private final int opcode;

    private String sessionId = "";
    private String confId = "";
    private String hostPhone = "";
    private String number = "";
    private String extra = "";

    public SmsRequest(String confId, String number) {
        this(confId, number, 3007);
    }

    /** The same fields for another member operation (NotifyRequest: 3009). */
    SmsRequest(String confId, String number, int opcode) {
        this.opcode = opcode;
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        this.confId = confId;
        this.number = number;
    }

    public PacketResult build() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(confId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(hostPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(number);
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
