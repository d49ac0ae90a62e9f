/*
 * Builds the command 3005 contact upload request. It sends the session id, the host phone twice
 * (as host phone and as phone), the contacts rendered to JSON by the inherited contactsToJson, and
 * an extra field. build wraps these five values as Packets in that order and sums 2 plus each data
 * length, plus a closing 2. It frames them with a sequence from PacketCodec.nextSeq.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContactUploadRequest2 extends ContactJsonUtils {

   private final int command = 3005;
   private String sessionId = "";
   private String hostPhone = "";
   private String phone = "";
   private ArrayList<ContactBean> contacts = null;
   /**
    * Never assigned elsewhere, so the fifth field is always an empty string.
    */
   private String extra = "";


   public ContactUploadRequest2(final ArrayList<ContactBean> contacts) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      // phone copies hostPhone, so the second and third fields always carry the same value.
      this.phone = this.hostPhone;
      this.contacts = contacts;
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

      // The list is read when build runs, since the constructor stores it by reference.
      final Packet contactsPacket = new Packet(super.contactsToJson(contacts));
      length += 2+contactsPacket.dataLength;
      packets.add(contactsPacket);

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
         return result;
      }
   }

}
