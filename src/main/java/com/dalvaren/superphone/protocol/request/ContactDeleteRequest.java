/*
 * Turns a group name and a list of contacts into a framed command 1051 request. The constructor
 * captures the session id and both phone values through PrefsUtil when the object is created.
 * Later changes to those stored values do not affect an existing object. build converts the
 * members through the inherited contactsToCidJson, sums the field sizes and frames them with a
 * sequence from PacketCodec.nextSeq.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the command 1051 request that adds members to a group: session id, host phone,
 * phone, group name, then member JSON.
 */
public final class ContactDeleteRequest extends ContactJsonUtils {

   private final int command = 1051;
   private String sessionId = "";
   private String hostPhone = "";
   private String phone = "";
   private String groupName = "";
   /**
    * Held by reference, not copied: changes the caller makes to the list before build are
    * reflected in the JSON.
    */
   private ArrayList<ContactBean> members = null;

   public ContactDeleteRequest(final String groupName, final ArrayList<ContactBean> members) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
      this.groupName = groupName;
      this.members = members;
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

      final Packet groupNamePacket = new Packet(this.groupName);
      length += 2+groupNamePacket.dataLength;
      packets.add(groupNamePacket);

      // The JSON is produced during build, not in the constructor, so it reflects the list as it
      // stands when build runs.
      final Packet dataPacket = new Packet(super.contactsToCidJson(members));
      length += 2+dataPacket.dataLength;
      packets.add(dataPacket);

      // The closing 2 joins the five field shares; for data lengths 32, 11, 11, 6 and 40 the total
      // is 34+13+13+8+42+2 = 112.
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
