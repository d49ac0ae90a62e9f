/*
 * Reads a status from a one-packet reply and blanks the stored "super_phone" preference.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class PhoneResetSaver extends ReplyStatusHelper {
    // / 状态值
    public int stateCode = 0;

    // 要处理的数据
    private ArrayList pendingItems = null;

    public PhoneResetSaver(ArrayList packets) {
        this.pendingItems = packets;
    }

    public final void parse() {
        try {
            if (pendingItems != null && pendingItems.size() == 1) {
                stateCode = PacketCodec.readInt(((Packet) (pendingItems
                        .get(0))).data, 0);
            }

            // The blanking runs when the list is null, has another size, or holds any status. It
            // is skipped only if readInt throws first.
            PrefsUtil.saveString(SuperApplication.getInstance(),
                    "super_phone", "");

            pendingItems = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
