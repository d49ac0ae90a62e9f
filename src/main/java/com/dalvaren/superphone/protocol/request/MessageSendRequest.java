/*
 * Builds the command 1003 request: session id, target phone, the text after Md5Util.md5Hex, a
 * one-byte flags array and an empty extra field. The constructor fixes every value except the
 * session id, which clearSessionId can blank before build. build wraps the five values as Packets
 * in order, totals their sizes and frames them with a sequence from PacketCodec.nextSeq.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.Md5Util;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class MessageSendRequest extends ContactJsonUtils {

   private final int command = 1003;
   private String sessionId = "";
   private String phone = "";
   private String encodedText = "";
   /**
    * A single byte that the constructor sets to 1; it is sent as a byte-array Packet.
    */
   private byte[] flags = new byte[1];
   private String extra = "";

   public MessageSendRequest(final String phone, final String text) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = phone;
      // Only the md5Hex output is kept; the original text is not stored in the object.
      this.encodedText = Md5Util.md5Hex(text);
      flags[0] = 1;
   }

   /**
    * Affects only later build calls; a PacketResult already returned keeps the earlier session
    * bytes.
    */
   public final void clearSessionId() {
      this.sessionId = "";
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

      final Packet textPacket = new Packet(this.encodedText);
      length += 2+textPacket.dataLength;
      packets.add(textPacket);

      final Packet flagsPacket = new Packet(this.flags);
      length += 2+flagsPacket.dataLength;
      packets.add(flagsPacket);

      final Packet extraPacket = new Packet(this.extra);
      length += 2+extraPacket.dataLength;
      packets.add(extraPacket);

      length += 2;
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
