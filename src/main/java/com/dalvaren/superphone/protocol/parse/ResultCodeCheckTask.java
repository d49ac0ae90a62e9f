/*
 * Reads the status code as an int from the start of the first packet and ignores any further
 * packets. A null or empty list leaves the code at 0.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

/**
 * 协议数据结果解析类
 *
 */
public final class ResultCodeCheckTask extends ReplyStatusHelper {
	/**
	 * 结果状态码
	 */
	public int resultCode;
	private ArrayList items;   // 数据包集合

	/**
	 * 构造方法
	 * @param items   数据包集合
	 */
	public ResultCodeCheckTask(ArrayList items) {
		resultCode = 0;
		this.items = null;
		this.items = items;
	}

	public final void parse() {
		try {
			if (items != null && items.size() > 0)
				resultCode = PacketCodec.readInt(((Packet)items.get(0)).data, 0);
			// After this, later parse calls do nothing. An exception while reading skips this
			// step.
			items = null;
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}
}
