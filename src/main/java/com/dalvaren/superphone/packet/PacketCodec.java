/*
 * Converts between the wire format and PacketInfo/Packet objects. buildPacket lays out a 28-byte
 * header (type, command, serial, 16-byte owner ID), an optional parameter count and
 * length-prefixed parameters followed by two marker bytes, a 4-byte check value from signBytes,
 * and a 4-byte length prefix. parsePacket takes a body that starts at the header, verifies its
 * trailing check value, and decodes the header, the owner ID as hex text and the parameter list.
 * All integers are little-endian. The sequence counter and the owner ID persist through PrefsUtil,
 * and each has its own lock.
 */
package com.dalvaren.superphone.packet;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.Md5Util;
import com.dalvaren.superphone.util.PacketValidator;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报文格式转换器
 */
public final class PacketCodec {
	
	// 序号，同步锁
	private static Object seqLock = new Object();
	/**
	 * Serialises ownerIdBytes so two threads cannot both find no stored ID and each generate and
	 * save a different one.
	 */
	private static Object ownerLock = new Object();
	
	// 开始结束标记
	private static final byte[] startMarker = {(byte) 0x55};// 串开始标记
	private static final byte[] endMarker = {(byte) 0xAA};// 串结束标记
	// md5校验
	private static final byte[] signKey = encodeString("PLACEHOLDER_SIGN_KEY", "UTF-8");


	/**
	 * 获取下次序号
	 */
	public static int nextSeq() {
		// The lock makes read, increment and save one step within this process, so concurrent
		// callers get distinct numbers.
		synchronized(seqLock) {
			try {
				// A missing key reads as zero, so the first call returns 1.
				int seq = PrefsUtil.getIntOrZero(SuperApplication.getInstance(), "super_seq") + 1;
				// The counter wraps back to 1 instead of reaching Integer.MAX_VALUE: a stored
				// value of MAX_VALUE-1 gives MAX_VALUE, which is reset to 1. Returned values
				// therefore stay in 1..MAX_VALUE-1.
				if (seq >= Integer.MAX_VALUE) {
					seq = 1;
				}
				PrefsUtil.saveInt(SuperApplication.getInstance(), "super_seq", seq);
				return seq;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// After any failure the counter is reset and 1 is returned.
			PrefsUtil.saveInt(SuperApplication.getInstance(), "super_seq", 1);
			return 1;
		}
	}


	/**
	 * 读取int值
	 */
	public static int readInt(byte[] src, int pos) {
		// Little-endian: {0x01,0x02,0x00,0x00} gives 0x0201 = 513. When fewer than 4 bytes remain
		// it returns 0, which cannot be told apart from a real zero.
		if (src != null && src.length >= pos + 4) {
			int num = 0;
			num = (src[pos+0] & 0xFF) << 0;
			num |= (src[pos+1] & 0xFF) << 8;
			num |= (src[pos+2] & 0xFF) << 16;
			num |= (src[pos+3] & 0xFF) << 24;
			return num;
		}
		return 0;
	}


	/**
	 * 解包报文
	 */
	public static PacketInfo parsePacket(byte[] recvArr) {
		// Anything shorter than 4 bytes cannot even hold the check value.
		if (recvArr == null || recvArr.length < 4) {
			return null;
		}
		try {
			// 分拆验证数据和验证字节
			int dataLength = recvArr.length - 4;
			byte[] dataArray = new byte[dataLength];
			byte[] checkArray = new byte[4];
			System.arraycopy(recvArr, 0, dataArray, 0, dataLength);
			System.arraycopy(recvArr, dataLength, checkArray, 0, 4);
			
			// 计算md5字节
			byte[] tmpSign = signBytes(dataArray);
			String tmpStr1 = Arrays.toString(tmpSign);
			String tmpStr2 = Arrays.toString(checkArray);
			// A null signature becomes "null" from Arrays.toString and never matches, so the
			// packet is rejected.
			boolean isValid = tmpStr1.equals(tmpStr2);
			if (!isValid) {
				return null; // 验证失败
			}
			
			// 校验通过，开始解包
			int pos = 0;
			PacketInfo pkg = new PacketInfo();
			
			// 1，包编号
			int tmp_type = readInt(recvArr, pos);
			pos += 4;
			
			// 2，命令:4，包序号:4
			int tmp_code = readInt(recvArr, pos);
			pos += 4;
			int tmp_seq = readInt(recvArr, pos);
			pos += 4;
			
			// 3，业务ID
			byte[] tmp_bt = new byte[16];
			// A body shorter than 28 bytes makes this copy throw; the catch below turns that into
			// a null result.
			System.arraycopy(recvArr, pos, tmp_bt, 0, 16); //ID实际长度32/2
			String owner_str = "";//业务ID作为报头包含在数据包中
			StringBuilder sb = new StringBuilder("");
			String sb1 = Integer.toHexString(tmp_bt[0] & 0xFF);
			sb1 = sb1.length() < 2 ? "0" + sb1 : sb1;
			//int1
			String sb2 = Integer.toHexString(tmp_bt[1] & 0xFF);
			sb2 = sb2.length() < 2 ? "0" + sb2 : sb2;
			//int2
			String sb3 = Integer.toHexString(tmp_bt[2] & 0xFF);
			sb3 = sb3.length() < 2 ? "0" + sb3 : sb3;
			//int3
			String sb4 = Integer.toHexString(tmp_bt[3] & 0xFF);
			sb4 = sb4.length() < 2 ? "0" + sb4 : sb4;
			//int4
			String sb5 = Integer.toHexString(tmp_bt[5] & 0xFF);
			sb5 = sb5.length() < 2 ? "0" + sb5 : sb5;
			//shot1
			String sb6 = Integer.toHexString(tmp_bt[4] & 0xFF);
			sb6 = sb6.length() < 2 ? "0" + sb6 : sb6;
			String sb7 = Integer.toHexString(tmp_bt[6] & 0xFF);
			sb7 = sb7.length() < 2 ? "0" + sb7 : sb7;
			String sb8 = Integer.toHexString(tmp_bt[7] & 0xFF);
			sb8 = sb8.length() < 2 ? "0" + sb8 : sb8;
			// Rebuilds the 32-character ID by undoing ownerIdBytes: bytes 0-3 are reversed, 4/5
			// and 6/7 are swapped, and 8-15 are kept in order. For example, bytes 01 02 03 04 05
			// 06 07 08 give the prefix "04030201" "0605" "0807".
			sb.append(sb4).append(sb3).append(sb2).append(sb1).append(sb5).append(sb6).append(sb8).append(sb7);
				for (int i = 8; i < 16; i++) {
				String sb13 = Integer.toHexString(tmp_bt[i] & 0xFF);
				sb13 = sb13.length() < 2 ? "0" + sb13 : sb13;
				sb.append(sb13);
			}
			owner_str = sb.toString().toUpperCase(); 
			pkg.code = tmp_code;
			pkg.type = tmp_type;
			pkg.seq = tmp_seq;
			pkg.text = owner_str;

			// 4，初始应答状态
			if ((tmp_code & 0x80000000) != 0) {
				pkg.flagA = true;
				return pkg;
			} else {
				// Parameters start directly after the 28-byte header (4+4+4+16).
				pos = 28; //请求包内容长度为28
			}
			// 不带参数表的包
			if (!PacketValidator.isNonNegative(tmp_type)
				&& tmp_code != 1004 && tmp_code != 1042 && tmp_code != 1046
				&& tmp_code != 1048 && tmp_code != 1050 && tmp_code != 1052
				&& tmp_code != 1032 && tmp_code != 3006 && tmp_code != 2006
				&& tmp_code != 2002 && tmp_code != 3002) {
				pkg.flagB = true;
				return pkg;
			}

			// 5，参数个数
			int dataSize = readShort(recvArr, pos);
			pos += 2;
			if (dataSize < 0) {
				return pkg;
			}
			ArrayList arrList = new ArrayList();

			// Each parameter is a 2-byte length followed by that many bytes. A length that runs
			// past the array makes arraycopy throw, and the whole packet then yields null. The
			// trailing marker bytes are never read.
			for (int i = 0; i < dataSize; i++) {
				Packet tmp_stru = new Packet(null);
				int strLen = readShort(recvArr, pos);
				pos += 2;
				
				// 参数内容
				byte[] tmp_b = new byte[strLen];
				tmp_stru.dataLength = strLen;
				System.arraycopy(recvArr, pos, tmp_b, 0, strLen);
				tmp_stru.data = tmp_b;
				pos += strLen;
				arrList.add(tmp_stru);
			}
			pkg.items = arrList;
			return pkg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 构建报文
	 */
	public static byte[] buildPacket(int totalLength, List params, int serial, int command) {
		try {
			byte[] headerBytes = null;
			byte[] ownerBytes = null;
			
			// 1,组装包头
			ownerBytes = ownerIdBytes(); // 》业务ID
			// Without an owner ID no header is built and the method returns null.
			if (ownerBytes != null) {
				headerBytes = new byte[28]; // 报头28
				// Outgoing packets always carry 0 in the type field.
				System.arraycopy(intToBytes(0), 0, headerBytes, 0, 4);
				System.arraycopy(intToBytes(command), 0, headerBytes, 4, 4);
				System.arraycopy(intToBytes(serial), 0, headerBytes, 8, 4);
				System.arraycopy(ownerBytes, 0, headerBytes, 12, 16);
			}
			if (headerBytes == null) {
				return null;
			}
			
			// 初始化包体
			int dataLength = 0;
			if (totalLength == 0) {
				dataLength = 28;
			} else {
				// The 2 extra bytes hold the parameter count. With a positive totalLength and an
				// empty list they stay zero.
				dataLength = 30 + totalLength; // 30包括=包头28+包参数个数2
			}
			byte[] dataBytes = new byte[dataLength];
			System.arraycopy(headerBytes, 0, dataBytes, 0, 28);
			
			// 2，包体
			if (params.size() > 0) {
				// 参数表个数
				int posi = 28;
				byte[] numArray = shortToBytes((short) params.size());
				System.arraycopy(numArray, 0, dataBytes, posi, 2);
				posi += 2;
				
				// 参数表内容
				for (int m = 0; m < params.size(); m++) {
					Packet vstu = (Packet) params.get(m);
					// 序列化参数
					System.arraycopy(vstu.lengthBytes, 0, dataBytes, posi, 2);
					posi += 2;
					// A parameter with null data (empty String or unlisted type) contributes only
					// its zero length bytes.
					if (vstu.data != null) {
						System.arraycopy(vstu.data, 0, dataBytes, posi, vstu.dataLength);
						posi += vstu.dataLength;
					}
				}
				
				// 包结束
				System.arraycopy(startMarker, 0, dataBytes, posi, 1);
				System.arraycopy(endMarker, 0, dataBytes, posi+1, 1);
			}
			
			// 3，校验和
			byte[] checkBytes = signBytes(dataBytes);
			if (checkBytes == null) {
				return null;
			}

			//包总长度
			int packetLength = dataLength + 4 + 4;
			byte[] retBytes = new byte[packetLength]; // 长度+报文+校验码
			int pos = 0;
			// The prefix counts the body plus the 4-byte check value but not itself.
			System.arraycopy(intToBytes(dataLength+4), 0, retBytes, pos, 4);// 指令长度
			pos += 4;
			System.arraycopy(dataBytes, 0, retBytes, pos, dataLength);//报文内容
			pos += dataLength;
			System.arraycopy(checkBytes, 0, retBytes, pos, 4);//验证码
			return retBytes;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * int转换
	 */
	public static byte[] intToBytes(int num) {
		// Least significant byte first; 513 becomes {0x01,0x02,0x00,0x00}.
		byte[] byteNum = new byte[4];
        byteNum[3] = (byte) (num >> 24);
        byteNum[2] = (byte) (num >> 16);
        byteNum[1] = (byte) (num >> 8);
        byteNum[0] = (byte) (num >> 0);
        return byteNum;
	}


	/**
	 * long转换
	 */
	public static byte[] longToBytes(long num) {
		// Only the low 32 bits are written, in the same 4-byte layout as intToBytes.
		byte[] byteNum = new byte[4];
        byteNum[3] = (byte) (num >> 24);
        byteNum[2] = (byte) (num >> 16);
        byteNum[1] = (byte) (num >> 8);
        byteNum[0] = (byte) (num >> 0);
        return byteNum;
	}


	/**
	 * 字符串转换
	 */
	public static byte[] stringToBytes(String param) {
		return encodeString(param, "UTF-8");
	}


	/**
	 * 字符串编码
	 */
	private static byte[] encodeString(String param, String charset) {
		byte[] bt = null;
		// Both null and empty input return null, as does an unsupported charset after its stack
		// trace is printed.
		if (param != null && param.length() > 0) {
			try {
				bt = param.getBytes(charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return bt;
	}


	/**
	 * short转换
	 */
	public static byte[] shortToBytes(short s) {
		// Low byte first; (short) 0x0102 becomes {0x02,0x01}.
		byte[] shortBuf = new byte[2];
        shortBuf[1] = (byte) (s >> 8);
        shortBuf[0] = (byte) (s >> 0);
        return shortBuf;
	}


	/**
	 * 读取字符串
	 */
	public static String readString(byte[] src, int length) {
		// Decodes the first length bytes as UTF-8, and returns "" for a null array or when length
		// exceeds it.
		String result = bytesToString(src, length);
		return result;
	}


	/**
	 * 生产唯一ID
	 */
	private static byte[] ownerIdBytes() {
		synchronized(ownerLock) {
			//结果
			byte[] bytesOwner = null; 
			byte[] bytesResult;
			String hexString = "0123456789ABCDEF";
			
			// The ID is read from preferences, or generated with PhoneUtils.generateUuid and saved
			// on first use, so later packets reuse the same ID.
			String ownerId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_ownerid");
			if (ownerId == null || ownerId.length() <= 0) {
				ownerId = PhoneUtils.generateUuid();
				PrefsUtil.saveString(SuperApplication.getInstance(), "super_ownerid", ownerId);
			}
			
			if (ownerId != null && !ownerId.equals("")) {
				ownerId = ownerId.toUpperCase();
				// Each pair of hex characters becomes one byte through its position in hexString,
				// so "3A" gives 0x3A. At least 32 characters are needed for the 16 bytes read
				// below; a shorter ID throws, which buildPacket catches and turns into null.
				int len = ownerId.length() / 2;
				char[] chars = ownerId.toCharArray();
				byte[] temp = new byte[len];
				for (int m = 0; m < len; m++) {
					int po = m * 2;
					temp[m] = (byte) (hexString.indexOf(chars[po]) << 4 | hexString.indexOf(chars[po + 1]));
				}
				
				byte[] result = new byte[16]; //ID实际长度32/2
				// Reorders into wire order: bytes 0-3 reversed, 4/5 swapped, 6/7 swapped, 8-15
				// unchanged. "00112233445566778899AABBCCDDEEFF" becomes 33 22 11 00 55 44 77 66 88
				// 99 AA ... FF. The branches for i 4 through 7 write the same two pairs on each
				// pass.
				for (int i = 0; i < 16; i++) {
					if (i <= 3) {
						result[i] = temp[3 - i];
					} else if (i > 3 && i <= 5) {
						result[5 - 1] = temp[5];
						result[5] = temp[5 - 1];
					} else if (i > 5 && i <= 7) {
						result[7 - 1] = temp[7];
						result[7] = temp[7 - 1];
					} else if (i >= 8) {
						result[i] = temp[i];
					}
				}
				bytesResult = result;
			} else {
				bytesResult = null;
			}
			bytesOwner = bytesResult;
			return bytesOwner;
		}
	}


	/**
	 * 签名
	 */
	private static byte[] signBytes(byte[] dataBytes) {
		byte[] result = null;
		int dataLen = dataBytes.length; //数据长度
		int keyLen = signKey.length;//密钥长度
		// Body and key are concatenated, and the first 4 bytes of Md5Util.md5 over the result form
		// the check value.
		byte[] target = new byte[dataLen + keyLen]; //转换数组
		
		// 复制数据
		System.arraycopy(dataBytes, 0, target, 0, dataLen);
		System.arraycopy(signKey, 0, target, dataLen, keyLen);
		
		// md5校验
		byte[] retBytes = Md5Util.md5(target);
		// If md5 returns null or fewer than 4 bytes the result is null, which makes buildPacket
		// return null and parsePacket reject the packet.
		if (retBytes != null && retBytes.length >= 4) {
			result = new byte[4];
			result[0] = retBytes[0];
			result[1] = retBytes[1];
			result[2] = retBytes[2];
			result[3] = retBytes[3];
		}
		return result;
	}


	/**
	 * 读取short值
	 */
	private static int readShort(byte[] src, int pos) {
		// Reads an unsigned little-endian 16-bit value (0..65535) and returns 0 when the position
		// is out of range.
		if (src == null || pos < 0 || src.length < (pos + 2)) {
			return 0;
		}
		int retValue = 0;
		retValue = (src[pos+0] & 0xFF) << 0;
		retValue |= (src[pos+1] & 0xFF) << 8;
		return retValue;
	}
	

	/**
	 * 转字符串
	 */
	private static String bytesToString(byte[] src, int length) {
		String result = "";
		try {
			if (src == null) {
				return "";
			}
			// A length beyond the array throws, and the catch returns "".
			result = new String(src, 0, length, "UTF-8");
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
}
