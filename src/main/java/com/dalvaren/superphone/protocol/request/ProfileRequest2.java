package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

/**
 * Call log page request, opcode 1035 (reply 1036): records after the ctime cursor, the type byte
 * and a page size of 15, laid out like MemberRoleRequest.
 */
public final class ProfileRequest2 extends ContactJsonUtils {
	private final int opcode = 1035;

	private String sessionId = "";
	private String phone = "";
	private String hostPhone = "";
	private String ctime = "";
	private byte type = 0;
	private short size = 15;

	public ProfileRequest2(String sessionId, String phone, String hostPhone, String ctime, int type) {
		this.sessionId = sessionId;
		this.phone = phone;
		this.hostPhone = hostPhone;
		this.ctime = ctime;
		this.type = (byte) type;
	}

	public PacketResult buildPacket() {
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

		packet = new Packet(ctime);
		buflen += (packet.dataLength + 2);
		vector.add(packet);

		packet = new Packet(type);
		buflen += (packet.dataLength + 2);
		vector.add(packet);

		packet = new Packet(size);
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
