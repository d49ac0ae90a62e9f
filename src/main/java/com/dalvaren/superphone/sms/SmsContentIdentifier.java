package com.dalvaren.superphone.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks the verification code out of a received SMS (ValidateRequestTask): the body, the sender and
 * the sender the code is expected from.
 */
public final class SmsContentIdentifier {
	private final String content;
	private final String number;
	private final String sender;

	public SmsContentIdentifier(String content, String number, String sender) {
		this.content = content;
		this.number = number;
		this.sender = sender;
	}

	/** The first group of 4 to 8 digits of the body when it comes from the sender, else "". */
	public final String identify() {
		if (content == null || number == null || sender == null || !number.endsWith(sender)) {
			return "";
		}
		Matcher m = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)").matcher(content);
		return m.find() ? m.group() : "";
	}
}
