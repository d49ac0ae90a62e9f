package com.dalvaren.superphone.util;

import java.security.MessageDigest;

/**
 * MD5 digests.
 */
public final class Md5Util {

	/** The 16-byte digest, or null when MD5 is not available. */
	public static byte[] md5(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Lowercase hex of the MD5 of the UTF-8 text. */
	public static String md5Hex(String text) {
		try {
			byte[] digest = md5(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0xF, 16));
				hex.append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
