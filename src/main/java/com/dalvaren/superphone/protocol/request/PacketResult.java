/*
 * Carries a built request's command, sequence and framed payload bytes.
 */
package com.dalvaren.superphone.protocol.request;

public final class PacketResult {

   public int command = 0, sequence = -1;
   public byte[] payload = null;

}
