/*
 * Builds the opcode 1005 request with just two fields, the stored session id and a caller-given
 * group id, in that order.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 保持会话心跳包
 *
 */
public final class HeartbeatRequest extends ContactJsonUtils {
    private final int opcode = 1005;

    private String sessionId = "";
    private String groupId = "";

    public HeartbeatRequest(String groupId) {
        // Taken from preferences when the object is made, so an instance kept across a session
        // change still sends the old id.
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");

        this.groupId = groupId;
    }

    public PacketResult build() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        // sessionId
        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // groupId grp_id
        packet = new Packet(groupId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Two fields give buflen equal to their data lengths plus 4, and 2 more are added: lengths
        // 16 and 8 yield 28, then 30.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }

}
