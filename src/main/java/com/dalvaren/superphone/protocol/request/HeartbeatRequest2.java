package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Hangs up the own call: opcode 3003 ends a conference (reply 3004), 2003 a single call (reply
 * 2004). Fields: session id, host phone, phone.
 */
public final class HeartbeatRequest2 extends ContactJsonUtils {
    private boolean longPolling = false;

    private String sessionId = "";
    private String hostPhone = "";
    private String phone = "";

    public HeartbeatRequest2() {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
    }

    /**
     * true: the call is a conference.
     */
    public void setLongPolling(boolean longPolling) {
        this.longPolling = longPolling;
    }

    public PacketResult buildPacket() {
        int buflen = 0;
        int opcode = longPolling ? 3003 : 2003;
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

        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = desBuffer;
        packetResult.command = opcode;
        return packetResult;
    }
}
