/*
 * Builds the command 1045 request from three values read via PrefsUtil (session id, host phone,
 * phone) and a caller-supplied text. build wraps them as four Packets in that order and sums 2
 * plus each data length, plus a closing 2. It frames them with a sequence from
 * PacketCodec.nextSeq, and the PacketResult holds sequence and payload.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class PhoneLookupRequest extends ContactJsonUtils {

   private final int command = 1045;
   private String sessionId = "";
   private String hostPhone = "";
   private String phone = "";
   private String text = "";

   public PhoneLookupRequest(final String content) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
      // The text is stored as given, with no hashing or normalising.
      this.text = content;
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

      final Packet phonePacket = new Packet(this.phone);
      length += 2+phonePacket.dataLength;
      packets.add(phonePacket);

      final Packet textPacket = new Packet(this.text);
      length += 2+textPacket.dataLength;
      packets.add(textPacket);

      // With data lengths 32, 11, 11 and 8 the total is 34+13+13+10+2 = 72.
      length += 2;
      final int sequence = PacketCodec.nextSeq();
      final byte[] data = PacketCodec.buildPacket(length, packets, sequence, this.command);
      // A null framing result makes build return null.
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
