package com.dalvaren.superphone.util;

/**
 * Checks of result codes: a negative code means failure.
 */
public class SignChecker {

	public static boolean isNonNegative(int value) {
		return value >= 0;
	}
}
