/*
 * Builds the opcode 1037 request from three caller-given strings, account, password and token,
 * packed in that order. Nothing is read from preferences, so its content depends only on the
 * constructor arguments.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class BindRequest extends ContactJsonUtils {
	private final int opcode = 1037;

	private String account = "";
	private String password = "";
	private String token = "";

	public BindRequest(String account, String password, String token) {
		this.account = account;
		this.password = password;
		this.token = token;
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

		// A null buffer from PacketCodec is passed on as a null result, so callers must check for
		// it before sending.
		byte[] desBuffer = PacketCodec.buildPacket(buflen + 2, vector, seq, opcode);
		if (desBuffer == null) return null;

		PacketResult packetResult = new PacketResult();
		packetResult.sequence = seq;
        packetResult.payload = desBuffer;
		return packetResult;
	}
}
