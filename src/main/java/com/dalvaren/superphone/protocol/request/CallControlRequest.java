/*
 * Builds the command 5004 request from the session id read via PrefsUtil, a caller-supplied phone
 * and a single control byte. build appends the three values as Packets in that order and totals
 * their sizes for PacketCodec.buildPacket. It returns the framed bytes with sequence and command
 * in a PacketResult, or null when framing fails.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class CallControlRequest extends ContactJsonUtils {

   private final int command = 5004;
   private String sessionId = "";
   private String phone = "";
   /**
    * The default of 0 is always replaced by the constructor argument.
    */
   private Byte control = (byte) 0;

   public CallControlRequest(final String phone, final Byte control) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = phone;
      this.control = control;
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

      final Packet controlPacket = new Packet(this.control);
      length += 2+controlPacket.dataLength;
      packets.add(controlPacket);

      length += 2;
      // nextSeq is called once per build, so each call of build draws its own number.
      final int sequence = PacketCodec.nextSeq();
      final byte[] data = PacketCodec.buildPacket(length, packets, sequence, this.command);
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
