/*
 * Builds the command 5005 request carrying the session id read via PrefsUtil, a phone number and
 * one status byte. build turns each value into a Packet in fixed order, adds 2 plus each data
 * length to the total, then adds a final 2. It passes everything with a sequence from
 * PacketCodec.nextSeq to PacketCodec.buildPacket.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class CallStatusRequest extends ContactJsonUtils {

   private final int command = 5005;
   private String sessionId = "";
   private String phone = "";
   /**
    * The -1 default never reaches build; the constructor overwrites it with the caller's value.
    */
   private Byte status = (byte) -1;

   public CallStatusRequest(final String phone, final Byte status) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = phone;
      this.status = status;
   }

   public final PacketResult build() {
      int length = 0;
      final List<Packet> packets = new ArrayList<Packet>();
      final Packet sessionPacket = new Packet(this.sessionId);
      length += 2+sessionPacket.dataLength;
      packets.add(sessionPacket);

      final Packet phonePacket = new Packet(this.phone);
      length += 2+phonePacket.dataLength;
      packets.add(phonePacket);

      final Packet statusPacket = new Packet(this.status);
      length += 2+statusPacket.dataLength;
      packets.add(statusPacket);

      length += 2;
      final int sequence = PacketCodec.nextSeq();
      final byte[] data = PacketCodec.buildPacket(length, packets, sequence, this.command);
      // A null from buildPacket is passed on as null, so callers must check before reading the
      // result.
      if(data == null) {
         return null;
      }else {
         final PacketResult result = new PacketResult();
         result.sequence = sequence;
         result.payload = data;
         result.command = this.command;
         return result;
      }
   }

}
