package com.dalvaren.superphone.util;

/**
 * Tells a repeated click apart from a new one.
 */
public final class ClickThrottle {

	private static final long INTERVAL = 1000L;

	private static long lastClickTime = 0L;

	/** True when called again within INTERVAL ms of the last call. */
	public static synchronized boolean isRapidRepeat() {
		long now = System.currentTimeMillis();
		boolean repeat = now - lastClickTime < INTERVAL;
		lastClickTime = now;
		return repeat;
	}
}
