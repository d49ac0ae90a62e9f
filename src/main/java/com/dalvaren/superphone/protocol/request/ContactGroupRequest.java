/*
 * Builds the command 1041 request for a named group. It carries three values read via PrefsUtil
 * (session id, host phone, phone), the caller's group name and remark, and the member list
 * rendered as JSON by the inherited contactsToCidJson. build appends these six Packets in that
 * order and totals their sizes. It frames them with a sequence from PacketCodec.nextSeq, and the
 * result holds sequence and payload.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContactGroupRequest extends ContactJsonUtils {

   private final int command = 1041;
   private String sessionId = "";
   private String hostPhone = "";
   private String phone = "";
   private String groupName = "";
   private String groupRemark = "";
   /**
    * Kept by reference, so the JSON reflects the list's contents at the moment build runs.
    */
   private ArrayList<ContactBean> members;

   public ContactGroupRequest(final String groupName, final String groupRemark, final ArrayList<ContactBean> members) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
      this.groupName = groupName;
      this.groupRemark = groupRemark;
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

      // Despite the variable name, this packet carries groupName.
      final Packet nickNamePacket = new Packet(this.groupName);
      length += 2+nickNamePacket.dataLength;
      packets.add(nickNamePacket);

      final Packet remarkPacket = new Packet(this.groupRemark);
      length += 2+remarkPacket.dataLength;
      packets.add(remarkPacket);

      final Packet dataPacket = new Packet(super.contactsToCidJson(members));
      length += 2+dataPacket.dataLength;
      packets.add(dataPacket);


      // Six field shares plus this 2 give the length; data lengths 32, 11, 11, 6, 0 and 40 yield
      // 34+13+13+8+2+42+2 = 114.
      length += 2;
      final int sequence = PacketCodec.nextSeq();
      final byte[] data = PacketCodec.buildPacket(length, packets, sequence, this.command);
      // buildPacket returning null makes build return null.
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
