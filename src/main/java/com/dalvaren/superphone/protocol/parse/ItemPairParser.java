/*
 * Pulls a status int from the first packet and a string from the second. The list is cleared
 * afterwards, so the result is computed once.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class ItemPairParser extends ReplyStatusHelper {
    // / 状态值
    public int stateCode = 0;
    public String text = "";

    // 要处理的数据
    private ArrayList pendingItems = null;

    public ItemPairParser(ArrayList packets) {
        this.pendingItems = packets;
    }

    public final void parse() {
        try {
            // A list with fewer than two packets throws at get. stateCode may already hold its new
            // value, and the list is not cleared.
            if (pendingItems != null) {
                stateCode = PacketCodec.readInt(((Packet) pendingItems.get(0)).data, 0);
                text = PacketCodec.readString(((Packet) pendingItems.get(1)).data,
                        ((Packet) pendingItems.get(1)).dataLength);
            }

            pendingItems = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
