/*
 * Builds the command 1029 request carrying the session id and phone read via PrefsUtil, plus a
 * JSON list of contacts made by the inherited contactsToNameTelJson. One constructor wraps a
 * single contact in the field's own list, and the other replaces that list with the caller's.
 * build frames the three Packets with a sequence from PacketCodec.nextSeq.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContactQueryRequest extends ContactJsonUtils {

   private final int command = 1029;
   private String sessionId = "";
   private String phone = "";
   /**
    * The single-contact constructor adds into this initial list, so that case always sends a
    * one-element list.
    */
   private ArrayList<ContactBean> contacts = new ArrayList<ContactBean>();

   public ContactQueryRequest(final ContactBean contact) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
      this.contacts.add(contact);
   }

   public ContactQueryRequest(final ArrayList<ContactBean> contact) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
      // The caller's list is stored by reference, replacing the initial one; changes made to it
      // before build are sent.
      this.contacts = contact;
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

      // Contacts become JSON here, at build time.
      final Packet contactsPacket = new Packet(contactsToNameTelJson(contacts));
      length += 2+contactsPacket.dataLength;
      packets.add(contactsPacket);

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
