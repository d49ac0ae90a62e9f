/*
 * Reads a two-packet reply into a status code and a phone number, and the number is passed through
 * PhoneUtils.normalizePhoneNumber. Any other packet count leaves 0 and an empty string.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

/**
 * 协议数据结果解析类
 *
 */
public final class SecureStringTask extends ReplyStatusHelper {
	/**
	 * 结果状态码
	 */
	public int resultCode;
	/**
	 * 返回文本内容
	 */
	public String number;
	private ArrayList items;
	
	/**
	 * 构造方法
	 * @param items   数据包集合
	 */
	public SecureStringTask(ArrayList items) {
		resultCode = 0;
		number = "";
		this.items = null;
		this.items = items;
	}

	public final void parse() {
		try {
			if(items != null && items.size() == 2) {
				resultCode = PacketCodec.readInt(((Packet)items.get(0)).data, 0);
				number = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)items.get(1)).data, ((Packet)items.get(1)).dataLength));
			}
			// The list is cleared only when reading succeeds. A later parse call then leaves both
			// fields unchanged.
			items = null;
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}
}
