/*
 * Reads an int type, two strings and a state byte from a reply of exactly four packets. Until then
 * state holds MemberState.defaultState. Any other count keeps every field at its initial value
 * while still releasing the list.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntStringStringByteParser extends ReplyStatusHelper
{

    public IntStringStringByteParser(ArrayList arraylist)
    {
        type = 0;
        text = "";
        second = "";
        state = MemberState.defaultState;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null && packets.size() == 4)
            {
                type = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                text = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
                second = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
                // The byte is widened with sign extension, so a data[0] of 0x81 gives state -127.
                state = ((Packet)packets.get(3)).data[0];
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int type;
    public String text;
    public String second;
    public int state;
    private ArrayList packets;
}
