/*
 * Unpacks a five-packet reply into four strings and one code. The constructor keeps the packet
 * list, and parse() reads it by position into the public fields and then drops it, so a second
 * parse() changes nothing.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class FourStringParser extends ReplyStatusHelper {
    public String firstText = "";
    public String secondText = "";
    public String thirdText = "";
    public String fourthText = "";
    public int code = 0;

    // 要处理的数据
    private ArrayList pendingItems = null;

    public FourStringParser(ArrayList packets) {
        this.pendingItems = packets;
    }

    public final void parse() {
        try {
            if (pendingItems != null) {
                // Packets 0-3 are decoded as strings using each packet's own dataLength. With
                // fewer than five packets, get throws and the catch prints it. Fields already read
                // keep their new values, and pendingItems stays set, so a later call tries again.
                firstText = PacketCodec.readString(((Packet) (pendingItems.get(0))).data,
                        ((Packet) (pendingItems.get(0))).dataLength);
                secondText = PacketCodec.readString(((Packet) (pendingItems.get(1))).data,
                        ((Packet) (pendingItems.get(1))).dataLength);
                thirdText = PacketCodec.readString(((Packet) (pendingItems.get(2))).data,
                        ((Packet) (pendingItems.get(2))).dataLength);
                fourthText = PacketCodec.readString(((Packet) (pendingItems.get(3))).data,
                        ((Packet) (pendingItems.get(3))).dataLength);
                // Only the first byte is used, and Java sign-extends it, so a byte of 0xFF gives
                // -1.
                code = ((Packet) (pendingItems.get(4))).data[0];
            }

            pendingItems = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
