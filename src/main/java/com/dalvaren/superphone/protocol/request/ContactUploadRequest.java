/*
 * Builds the opcode 1049 request from three stored values, session id, host phone and phone,
 * followed by a caller-given name and value. The stored values are read from preferences in the
 * constructor. build() packs the five strings in that order and encodes them with a new sequence
 * number.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class ContactUploadRequest extends ContactJsonUtils {
    private final int opcode = 1049;
    private String sessionId = "";
    private String hostPhone = "";
    private String phone = "";
    private String name = "";
    private String value = "";

    /**
     * The arguments are sent after the three stored fields, in the order name then value.
     */
    public ContactUploadRequest(String name, String value) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");

        this.name = name;
        this.value = value;
    }

    public PacketResult build() {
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

        packet = new Packet(name);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(value);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Five fields add their data lengths plus 10, and buildPacket gets 2 more: data lengths
        // 20, 11, 11, 4 and 6 sum to 52, so buflen is 62 and 64 is passed.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);

        return packetResult;
    }
}
