/*
 * Decodes a four-packet reply about one member: a normalized phone string plus three one-byte
 * codes for type, status and flag.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class PhoneCodeParser extends ReplyStatusHelper {
	/*** 联系人属性 ***/
	public String phone = "";
	public int typeCode = ReplyModes.modeDefault;
	/*** 联系人当前状态 ***/
	public int statusCode = MemberState.defaultState;
	public int flagCode = 0;

	// 要处理的数据
	private ArrayList pendingItems = null;

	public PhoneCodeParser(ArrayList packets) {
		this.pendingItems = packets;
	}

	public final void parse() {
		try {
			// Any other size leaves every field at its default (ReplyModes.modeDefault,
			// MemberState.defaultState, 0) but still clears the list. Each byte code is
			// sign-extended to int.
			if (pendingItems != null && pendingItems.size() == 4) {
				phone = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet) (pendingItems.get(0))).data, ((Packet) (pendingItems.get(0))).dataLength));
				typeCode = ((Packet) (pendingItems.get(1))).data[0];
				statusCode = ((Packet) (pendingItems.get(2))).data[0];
				flagCode = ((Packet) (pendingItems.get(3))).data[0];
			}

			pendingItems = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
