/*
 * Builds the opcode 1023 request that sends one contact to a group. It carries the stored session
 * id, the group id and a small JSON object made from the contact's name and number.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class ContactJsonRequest extends ContactJsonUtils {
	private final int opcode = 1023;

	private String sessionId = "";
	/**
	 * Public, and read only when build() runs, so changes made to name or tel before build() end
	 * up in the JSON.
	 */
	public String name = "";
	public String tel = "";
    private String groupId = "";
    private String json = "";

	public ContactJsonRequest(String groupId, String contactName, String contactTel) {
		sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");

        this.groupId = groupId;
		name = contactName;
		tel = contactTel;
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

        // json
        json = buildContactJson(name, tel);
        packet = new Packet(json);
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
