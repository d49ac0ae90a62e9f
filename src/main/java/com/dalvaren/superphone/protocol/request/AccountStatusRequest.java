/*
 * Builds the opcode 5006 request carrying the stored session id, the stored phone and a
 * caller-given account. The constructor reads the two stored values from preferences once. build()
 * wraps all three strings as packets in that order, totals their sizes, and lets PacketCodec
 * encode them under a fresh sequence number.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class AccountStatusRequest extends ContactJsonUtils {
    private final int opcode = 5006;
   
    private String sessionId = "";
    private String phone = "";
    private String account = "";

    public AccountStatusRequest(String account) {
        // Read at construction, so a session id stored after this object exists is not sent.
        sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
        phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");

        this.account = account;
    }

    public PacketResult build() {
        int buflen = 0;
        int seq = PacketCodec.nextSeq();
        ArrayList vector = new ArrayList();
        Packet packet;

        packet = new Packet(sessionId);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(phone);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        packet = new Packet(account);
        buflen += (packet.dataLength + 2);
        vector.add(packet);

        // Each field adds its dataLength plus 2, and 2 more go on the total: data lengths 10, 11
        // and 8 give 35, which is passed as 37.
        byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
        if (desBuffer == null) return null;

        PacketResult packetResult = new PacketResult();
        packetResult.sequence = seq;
        packetResult.payload = (desBuffer);
        packetResult.command = opcode;
        return packetResult;
    }
 
}
