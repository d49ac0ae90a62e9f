/*
 * Builds a four-field request under an opcode chosen at construction. The fields are the stored
 * session id and host phone, caller-given content, and an always-empty extra. The public
 * constructor fixes opcode 1019; the package-private one lets other classes in this package send
 * the same layout under another opcode.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 创建会话
 */
public class SessionRequest extends ContactJsonUtils {
    /**
     * Final and set only through a constructor, so each instance keeps one opcode for every
     * build() call.
     */
    private final int opcode;

    private String sessionId = "";
    private String hostPhone = "";
    private String content = "";
    private String extra = "";

    public SessionRequest(String content) {
        this(content, 1019);
    }

    /** The same fields under another opcode (LoginRequest: 1039, the feedback text). */
    SessionRequest(String content, int opcode) {
        this.opcode = opcode;
        // Both stored values are read here rather than in build(), so they reflect preferences at
        // construction time.
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");

        this.content = content;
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

        packet = new Packet(content);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extra);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Four fields add 8 bytes over their data lengths, plus 2 for buildPacket: lengths 16, 11,
        // 40 and 2 give 77, then 79.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }
}
