/*
 * Builds the command 1021 request as a framed byte array. The constructor reads the session id and
 * phone through PrefsUtil and takes target and content from the caller. build wraps those four
 * values as Packets in that fixed order and sums their sizes. It then takes a sequence from
 * PacketCodec.nextSeq and has PacketCodec.buildPacket frame everything into a PacketResult.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class AccountRequest extends ContactJsonUtils {

   private final int command = 1021;
   private String sessionId = "";
   private String phone = "";
   /**
    * Public and mutable, so whatever target and content hold when build runs is what gets encoded.
    */
   public String target = "";
   public String content = "";

   public AccountRequest(final String target, final String content) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
      this.target = target;
      this.content = content;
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

      final Packet targetPacket = new Packet(this.target);
      length += 2+targetPacket.dataLength;
      packets.add(targetPacket);

      final Packet contentPacket = new Packet(this.content);
      length += 2+contentPacket.dataLength;
      packets.add(contentPacket);

      // The final 2 completes the length handed to buildPacket; with field data lengths 10, 11, 5
      // and 20 the total is 12+13+7+22+2 = 56.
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
