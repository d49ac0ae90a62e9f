/*
 * Builds the command 2001 request with five fields: session id, host phone, the caller's phone,
 * the caller's secret after PhoneUtils.normalizePhoneNumber, and an auth id. The session id, host
 * phone and auth id are read via PrefsUtil. build appends the five values as Packets in that order
 * and sums 2 plus each data length, plus a closing 2. It then frames them with a sequence from
 * PacketCodec.nextSeq.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class PhoneVerifyRequest extends ContactJsonUtils {

   private final int command = 2001;
   private String sessionId = "";
   private String hostPhone = "";
   private String phone = "";
   private String secret = "";
   private String authId = "";

   public PhoneVerifyRequest(final String phone, final String secret) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      this.phone = phone;
      // The secret is normalised once, at construction, so build sends the normalised value, not
      // the raw argument.
      this.secret = PhoneUtils.normalizePhoneNumber(secret);
      // Like the session id, the auth id is read when the object is created, so a value stored
      // afterwards is not picked up.
      this.authId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_auth_id");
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

      final Packet secretPacket = new Packet(this.secret);
      length += 2+secretPacket.dataLength;
      packets.add(secretPacket);

      final Packet authIdPacket = new Packet(this.authId);
      length += 2+authIdPacket.dataLength;
      packets.add(authIdPacket);

      // The order of the packets list is the order of fields in the payload, so reordering it
      // changes the bytes sent.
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
