/*
 * Reads an int code and a state byte from the first two packets, then stores the state in the
 * app's preferences under "super_no_state" through PrefsUtil, with SuperApplication.getInstance()
 * as the context.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class SettingStoreParser extends ReplyStatusHelper
{

    public SettingStoreParser(ArrayList arraylist)
    {
        code = 0;
        state = 0;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                code = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                // Sign extension applies, so a data[0] of 0xFF is saved as -1. The save happens
                // only after both reads succeed.
                state = ((Packet)packets.get(1)).data[0];
                PrefsUtil.saveInt(SuperApplication.getInstance(), "super_no_state", state);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int code;
    public int state;
    private ArrayList packets;
}
