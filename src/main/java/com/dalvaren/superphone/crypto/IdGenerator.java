package com.dalvaren.superphone.crypto;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生成流水号
 *
 */
public final class IdGenerator {

	private static int counter = 0;

	/**
	 * 生成新的流水号
	 */
	public static String next() {
		if (counter > 999999) {
			counter = 0;
		}
		String no = timestamp() + String.format("%06d", counter);
		counter += 1;
		return no;
	}

	private static String timestamp() {
		String str = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			str = sdf.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
