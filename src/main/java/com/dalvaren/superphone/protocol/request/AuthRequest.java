package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

/**
 * Super number on/off state query, opcode 1031 (reply 1032). Same fields as ConfigRequest without
 * the state byte.
 */
public final class AuthRequest extends ContactJsonUtils {
	private final int opcode = 1031;

	private String sessionId = "";
	private String phone = "";
	private String hostPhone = "";

	public AuthRequest(String sessionId, String phone, String hostPhone) {
		this.sessionId = sessionId;
		this.phone = phone;
		this.hostPhone = hostPhone;
	}

	public PacketResult buildPacket() {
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

		packet = new Packet(hostPhone);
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
