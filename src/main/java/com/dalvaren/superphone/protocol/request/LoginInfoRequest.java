/*
 * Builds the opcode 1015 request from four values read from preferences, followed by an extra
 * string. The four are the session id, the value under key superphone, host phone and phone. It
 * takes no arguments, so its content depends only on what is stored when the constructor runs.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class LoginInfoRequest extends ContactJsonUtils {
    private final int opcode = 1015;

    private String sessionId = "";
    private String accountPhone = "";
    private String hostPhone = "";
    private String phone = "";
    /**
     * Never assigned outside its initializer, so the fifth field is always the empty string.
     */
    private String extra = "";

    public LoginInfoRequest() {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        // This key, superphone, is separate from super_phone read two lines below, and the two
        // fields may hold different values.
        accountPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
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

        packet = new Packet(accountPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(hostPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(phone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extra);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Five fields: data lengths plus 10, then 2 more for buildPacket.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }
}
