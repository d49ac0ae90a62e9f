/*
 * Reads a status int and a string from the first two packets of a reply, then drops the list.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class NonEmptyPairParser extends ReplyStatusHelper {
	// / 状态值
	public int stateCode = 0;
	public String text = "";

	// 要处理的数据
	private ArrayList pendingItems = null;

	public NonEmptyPairParser(ArrayList packets) {
		this.pendingItems = packets;
	}

	public final void parse() {
		try {
			// A one-packet list passes this check but throws at get(1). stateCode keeps its new
			// value, text stays as it was, and pendingItems is not cleared.
			if (pendingItems != null && pendingItems.size() > 0) {
				stateCode = PacketCodec.readInt(((Packet) (pendingItems.get(0))).data, 0);
				text = PacketCodec.readString(((Packet) (pendingItems.get(1))).data, ((Packet) (pendingItems.get(1))).dataLength);
			}

			pendingItems = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
