/*
 * Builds the command 3017 request from the session id and host phone plus a payload string. The
 * no-argument constructor reads both values via PrefsUtil. build wraps the three strings as
 * Packets, sums their sizes and frames them with a sequence from PacketCodec.nextSeq, returning
 * the sequence and payload, or null on failure.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class SessionQueryRequest extends ContactJsonUtils {

   private final int command = 3017;
   private String sessionId = "";
   private String hostPhone = "";
   /**
    * Nothing assigns payload, so the third field is always an empty string.
    */
   private String payload = "";

   public SessionQueryRequest() {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
   }

   public final PacketResult build() {
      int length = 0;
      final List<Packet> packets = new ArrayList<Packet>();
      final Packet sessionPacket = new Packet(this.sessionId);
      length += 2+sessionPacket.dataLength;
      packets.add(sessionPacket);

      final Packet hostPhonePacket = new Packet(this.hostPhone);
      length += 2+hostPhonePacket.dataLength;
      packets.add(hostPhonePacket);

      final Packet strPacket = new Packet(this.payload);
      length += 2+strPacket.dataLength;
      packets.add(strPacket);

      // Data lengths 32, 11 and 0 give 34+13+2, plus this 2, for 51.
      length += 2;
      final int sequence = PacketCodec.nextSeq();
      final byte[] data = PacketCodec.buildPacket(length, packets, sequence, this.command);
      if(data == null) {
         return null;
      }else {
         final PacketResult result = new PacketResult();
         result.sequence = sequence;
         result.payload = data;
         return result;
      }
   }

}
