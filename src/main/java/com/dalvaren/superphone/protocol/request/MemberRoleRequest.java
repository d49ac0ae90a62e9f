/*
 * Builds the opcode 3019 request for one contact name. It carries the three stored values (session
 * id, host phone, phone), the name, a one-byte type and a short flag, in that order. The opcode is
 * also copied into the result's command.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class MemberRoleRequest extends ContactJsonUtils {
    private final int opcode = 3019;

    private String sessionId = "";
    private String hostPhone = "";
    private String phone = "";
    private String name = "";
    /**
     * Stored as a byte, so the int passed in keeps only its low 8 bits: 300 becomes 44.
     */
    private byte type = 0;
    private short flag = 0;

    public MemberRoleRequest(String contactName, int type) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");

        this.name = contactName;
        this.type = (byte) type;
        // Always 15, and sent through Packet's short overload, so it is sized by that constructor
        // rather than as text.
        flag = 15;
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

        packet = new Packet(type);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(flag);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Six fields add 12 bytes over their data lengths and 2 more go to buildPacket: data
        // lengths totalling 50 give 62, then 64.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        packetResult.command = opcode;
        return packetResult;
    }
}
