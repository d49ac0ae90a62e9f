/*
 * Reads one int status from the first packet of a reply. The packet list is dropped after parse(),
 * so later calls leave stateCode as it is.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntListParser extends ReplyStatusHelper {
    // / 状态值
    public int stateCode = 0;

    // 要处理的数据
    private ArrayList pendingItems = null;

    public IntListParser(ArrayList packets) {
        this.pendingItems = packets;
    }

    public final void parse() {
        try {
            // A null or empty list leaves stateCode at 0. Packets after the first are ignored.
            if (pendingItems != null && pendingItems.size() > 0) {
                stateCode = PacketCodec.readInt(((Packet) pendingItems.get(0)).data, 0);
            }

            pendingItems = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
