/*
 * Builds the opcode 1007 request from the stored session id, a caller-given group id and content,
 * and an extra string set empty in the constructor, packed in that order.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 请求会话对话框成员列表
 */
public final class MemberListRequest extends ContactJsonUtils {
    private final int opcode = 1007;

    private String sessionId = "";
    private String groupId = "";
    private String content = "";
    private String extra = "";

    public MemberListRequest(String groupId, String content) {
        // Only the session id comes from preferences; group id and content are kept as given.
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");

        this.groupId = groupId;
        this.content = content;
        // Set to empty here and nowhere else, so the fourth field never carries anything.
        this.extra = "";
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

        // content
        packet = new Packet(content);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extra);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Four fields add 8 bytes over their data lengths and buildPacket gets 2 more: lengths 16,
        // 8, 30 and 2 give 64, then 66.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }
}
