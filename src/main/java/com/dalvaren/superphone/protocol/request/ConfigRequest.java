/*
 * Builds the opcode 1033 request from account, password, token and a one-byte type, packed in that
 * order, and copies the opcode into the result's command.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class ConfigRequest extends ContactJsonUtils {
	private final int opcode = 1033;

	private String account = "";
	private String password = "";
	private String token = "";
	private byte type = 0;

	public ConfigRequest(String account, String password, String token, int type) {
		this.account = account;
		this.password = password;
		this.token = token;
		// The int is narrowed to a byte, so only its low 8 bits survive: 200 becomes -56 and 256
		// becomes 0.
		this.type = (byte)type;
	}

	public PacketResult build() {
		int buflen = 0;
		int seq = PacketCodec.nextSeq();
		ArrayList vector = new ArrayList();
		Packet packet;

		packet = new Packet(account);
		buflen += (packet.dataLength + 2);
		vector.add(packet);

		packet = new Packet(password);
		buflen += (packet.dataLength + 2);
		vector.add(packet);

		packet = new Packet(token);
		buflen += (packet.dataLength + 2);
		vector.add(packet);

		// A byte argument selects Packet's byte overload, so this field is sized by that
		// constructor rather than as a string.
		packet = new Packet(type);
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
