/*
 * Parses a three-packet reply (status int, one-byte state, string) and stores the byte state in
 * preferences under "super_no_state".
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class NoStateSaver extends ReplyStatusHelper {
    // / 状态值
    public int stateCode = 0;
    public int noState = 0;
    public String noText = "";

    // 要处理的数据
    private ArrayList pendingItems = null;

    public NoStateSaver(ArrayList packets) {
        this.pendingItems = packets;
    }

    public final void parse() {
        try {
            if (pendingItems != null) {
                stateCode = PacketCodec.readInt(((Packet) (pendingItems
                        .get(0))).data, 0);
                // Only the first byte counts, and Java sign-extends it, so a byte of 0xFF gives
                // -1.
                noState = ((Packet) (pendingItems.get(1))).data[0];
                noText = PacketCodec.readString(((Packet) (pendingItems
                                .get(2))).data,
                        ((Packet) (pendingItems.get(2))).dataLength);

                // The state is stored whatever stateCode holds. If any of the three reads throws,
                // this save is skipped and the list stays set.
                PrefsUtil.saveInt(SuperApplication.getInstance(),
                        "super_no_state", noState);
            }

            pendingItems = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
