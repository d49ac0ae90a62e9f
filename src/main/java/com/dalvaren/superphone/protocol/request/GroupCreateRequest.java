/*
 * Builds the opcode 2005 request from nine fields: the three stored values (session id, host
 * phone, phone), the contact name, remark, member role, a one-byte status, and two strings that
 * are always empty. Stored values are read in the constructor. build() normalizes the contact name
 * and then encodes all fields under a fresh sequence number.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 创建群组，组关联到session
 */
public final class GroupCreateRequest extends ContactJsonUtils {
    private final int opcode = 2005;

    private String sessionId = "";
    private String hostPhone = "";
    private String phone = "";
    private String contactName = "";
    private String remark = "";
    private String memberRole = "";
    /**
     * Set to 1 by the constructor and sent through Packet's byte overload.
     */
    private byte status = 0;;
    private String extraInfo = "";
    private String note = "";

    /**
     * Arguments arrive as name, role, remark but are sent as name, remark, role, so swapping two
     * string arguments here compiles yet puts the wrong text in each field.
     */
    public GroupCreateRequest(String contactName, String memberRole, String remark) {
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");

        this.contactName = contactName;
        this.remark = remark;
        this.memberRole = memberRole;
        status = 1;
        extraInfo = "";
        note = "";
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

        // The normalized number is written back into the field, so a later build() on the same
        // object normalizes the already normalized value again.
        contactName = PhoneUtils.normalizePhoneNumber(contactName);
        packet = new Packet(contactName);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(remark);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(memberRole);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(status);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(extraInfo);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(note);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Nine fields add 18 bytes over their data lengths and buildPacket receives 2 more: a
        // total data length of 40 gives buflen 58, and 60 is passed.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        return packetResult;
    }
}
