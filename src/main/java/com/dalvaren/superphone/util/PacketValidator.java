package com.dalvaren.superphone.util;

/**
 * The packet layer's name for SignChecker.
 */
public final class PacketValidator extends SignChecker {
}
