/*
 * Reads a two-packet reply into a status code and a text string. Any other packet count leaves the
 * defaults of 0 and an empty string.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

/**
 * 协议数据结果解析类
 *
 */
public final class IntStringTask extends ReplyStatusHelper {
	/**
	 * 结果状态码
	 */
	public int resultCode;
	/**
	 * 返回文本内容
	 */
	public String text;
	private ArrayList items;  // 数据包集合
	
	/**
	 * 构造函数
	 * @param items	 数据包集合
	 */
	public IntStringTask(ArrayList items) {
		resultCode = 0;
		this.items = null;
		text = "";
		this.items = items;
	}

	public final void parse() {
		try {
			if(items != null && items.size() == 2) {
				resultCode = PacketCodec.readInt(((Packet)items.get(0)).data, 0);
				text = PacketCodec.readString(((Packet)items.get(1)).data, ((Packet)items.get(1)).dataLength);
			}
			// Clearing the list makes parse run only once. If reading throws, this step is skipped
			// and the list is kept.
			items = null;
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}

}
