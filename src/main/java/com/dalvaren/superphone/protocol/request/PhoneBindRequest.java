/*
 * Builds the command 1027 request from the session id and phone read via PrefsUtil, plus two
 * caller values passed through Md5Util.md5Hex before storage. build wraps the four strings as
 * Packets in that order and sums 2 plus each data length, plus a closing 2. It frames them with a
 * sequence from PacketCodec.nextSeq and returns command, sequence and payload.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.Md5Util;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class PhoneBindRequest extends ContactJsonUtils {

   private final int command = 1027;
   private String sessionId = "";
   private String phone = "";
   private String encodedPhone = "";
   /**
    * Public, so a caller can replace it after construction; build sends whatever it holds then,
    * without hashing it again.
    */
   public String encodedContent = "";

   public PhoneBindRequest(final String phone, final String content) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      // The phone argument is not sent as given: this field comes from PrefsUtil, and the argument
      // only feeds encodedPhone.
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
      this.encodedPhone = Md5Util.md5Hex(phone);
      this.encodedContent = Md5Util.md5Hex(content);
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

      final Packet encodedPhonePacket = new Packet(this.encodedPhone);
      length += 2+encodedPhonePacket.dataLength;
      packets.add(encodedPhonePacket);

      final Packet encodedContentPacket = new Packet(this.encodedContent);
      length += 2+encodedContentPacket.dataLength;
      packets.add(encodedContentPacket);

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
