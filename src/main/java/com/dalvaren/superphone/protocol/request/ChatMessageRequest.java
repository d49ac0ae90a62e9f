/*
 * Builds the command 3013 chat request with six fields in wire order: session id, receiver, host
 * phone, text, a kind byte and an extra string. build wraps each as a Packet and totals 2 plus
 * each data length, plus a closing 2. It frames them with a sequence from PacketCodec.nextSeq, and
 * the PacketResult carries the sequence and payload.
 */
package com.dalvaren.superphone.protocol.request;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageRequest extends ContactJsonUtils {

   private final int command = 3013;
   private String sessionId = "";
   private String receiver = "";
   private String hostPhone = "";
   private String text = "";
   private byte kind = 0;
   /**
    * Nothing assigns extra, so build always sends it as an empty string.
    */
   private String extra = "";

   public ChatMessageRequest(final String target, final String text, final int msgKind) {
      this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
      this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
      this.receiver = target;
      this.text = text;
      // The int is narrowed to a byte, keeping only the low eight bits: 3 stays 3, while 200
      // becomes -56.
      this.kind = (byte) msgKind;
   }

   public final PacketResult build() {
      int length = 0;
      final List<Packet> packets = new ArrayList<Packet>();
      final Packet sessionPacket = new Packet(this.sessionId);
      length += 2+sessionPacket.dataLength;
      packets.add(sessionPacket);

      final Packet receiverPacket = new Packet(this.receiver);
      length += 2+receiverPacket.dataLength;
      packets.add(receiverPacket);

      final Packet hostPhonePacket = new Packet(this.hostPhone);
      length += 2+hostPhonePacket.dataLength;
      packets.add(hostPhonePacket);

      final Packet textPacket = new Packet(this.text);
      length += 2+textPacket.dataLength;
      packets.add(textPacket);

      final Packet kindPacket = new Packet(this.kind);
      length += 2+kindPacket.dataLength;
      packets.add(kindPacket);

      final Packet extraPacket = new Packet(this.extra);
      length += 2+extraPacket.dataLength;
      packets.add(extraPacket);

      // With data lengths 32, 11, 11, 5, 1 and 0 the running total is 34+13+13+7+3+2 = 72, and
      // this adds 2 for 74.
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
