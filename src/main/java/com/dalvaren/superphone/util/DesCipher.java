package com.dalvaren.superphone.util;

import com.c.hex.HexCodec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of the HTTP bodies: UTF-8 text in, hex text out, and back.
 */
public final class DesCipher {

	private static final String KEY = "sUpErNo8";

	private static Cipher cipher(int mode) throws Exception {
		DESKeySpec keySpec = new DESKeySpec(HexCodec.toBytes(KEY));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
		return cipher;
	}

	public static String encrypt(String text) throws Exception {
		byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (byte b : data) {
			hex.append(Character.forDigit((b >> 4) & 0xF, 16));
			hex.append(Character.forDigit(b & 0xF, 16));
		}
		return hex.toString();
	}

	public static String decrypt(String hex) throws Exception {
		byte[] text = hex.trim().getBytes("ISO-8859-1");
		byte[] data = new byte[text.length / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) HexCodec.parseHex(new byte[] { text[2 * i], text[2 * i + 1] });
		}
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), "UTF-8");
	}
}
