/*
 * Builds the opcode 3011 request from the stored session id and host phone, a caller-given name
 * and number, and an extra string. The wire order interleaves them as session id, name, host
 * phone, number, extra.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class ProfileRequest  extends ContactJsonUtils {
    private final int opcode = 3011;

    private String sessionId = "";
    private String name="";
    private String hostPhone = "";
    private String tel = "";
    /**
     * Never assigned beyond its initializer, so the fifth field is always empty.
     */
    private String extra = "";

    /**
     * hostPhone, not tel, follows name in the packet list, so the two arguments are not adjacent
     * on the wire.
     */
    public ProfileRequest(String name, String tel) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");

        this.name = name;
        this.tel = tel;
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

        packet = new Packet(name);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(hostPhone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(tel);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extra);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Five fields: buflen is the data lengths plus 10, and buildPacket receives that plus 2.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }
}
