package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Sends the user's feedback text, opcode 1039 (reply 1040). Fields: session id, host phone, content,
 * an empty extra.
 */
public final class LoginRequest extends ContactJsonUtils {
    private final int opcode = 1039;

    private String sessionId = "";
    private String hostPhone = "";
    private String content = "";
    private String extra = "";

    public LoginRequest(String content) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        this.content = content;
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

        packet = new Packet(content);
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
