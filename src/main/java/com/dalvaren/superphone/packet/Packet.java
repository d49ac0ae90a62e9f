/*
 * Wraps one parameter value as the bytes PacketCodec.buildPacket writes: the payload in data, its
 * size in dataLength, and that size as two little-endian bytes in lengthBytes. The constructor
 * picks the encoding from the runtime type of the argument.
 */
package com.dalvaren.superphone.packet;

/**
 * packet对象
 */
public final class Packet {

	public int dataLength;
	public byte[] lengthBytes;
	public byte[] data;
	
	/**
	 * A null argument leaves data and lengthBytes null and dataLength 0; parsePacket relies on
	 * this and then fills data and dataLength itself, leaving lengthBytes null.
	 */
	public Packet(Object param) {
		data = null;
		dataLength = 0;
		lengthBytes = null;// 2字节，转换长度
		data = null;
		if (param != null) {
			byte[] vtem = null;
			if (param instanceof String) {
				vtem = PacketCodec.stringToBytes((String) param);
			} else if (param instanceof Integer) {
				vtem = PacketCodec.intToBytes((Integer) param);
			} else if (param instanceof Short) {
				vtem = PacketCodec.shortToBytes((Short) param);
			} else if (param instanceof Long) {
				vtem = PacketCodec.longToBytes((Long) param);
			} else if (param instanceof byte[]) {
				// The array is stored by reference, not copied, so later changes by the caller
				// show up in the packet.
				vtem = (byte[]) param;
			} else if (param instanceof Byte) {
				// 单字节
				vtem = new byte[1];
				vtem[0] = (Byte) param;
			}
			short tlen = (short) 0; // 2字节，数据长度
			if (vtem != null) {
				// vtem stays null for an empty String (encodeString returns null) or an unlisted
				// type, giving dataLength 0, lengthBytes {0,0} and null data. The size is held as
				// a short, so a payload over 32767 bytes yields a negative dataLength.
				tlen = (short) vtem.length;
			}
			dataLength = tlen;
			lengthBytes = PacketCodec.shortToBytes(tlen);
			data = vtem;
		}
	}
}
