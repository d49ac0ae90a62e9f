package com.dalvaren.superphone.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音 (pinyin4j).
 */
final class PinyinConverter {

	/**
	 * Lowercase pinyin without tones, one part per character of the text, parts separated by ';'.
	 * A character that is not a Chinese character stands as itself, lowercased.
	 */
	static String toPinyinCodes(String text) throws Exception {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			if (i > 0)
				result.append(';');
			char c = text.charAt(i);
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			if (readings != null && readings.length > 0)
				result.append(readings[0]);
			else
				result.append(Character.toLowerCase(c));
		}
		return result.toString();
	}
}
