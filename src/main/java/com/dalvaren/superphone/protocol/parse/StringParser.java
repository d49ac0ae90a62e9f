/*
 * Reads one text string from the first packet, sized by its dataLength, and ignores any others. An
 * empty list makes get(0) throw; the catch prints it, text stays "" and the list is not released.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class StringParser extends ReplyStatusHelper
{

    public StringParser(ArrayList arraylist)
    {
        text = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null && packets.size() >= 0)
                text = PacketCodec.readString(((Packet)packets.get(0)).data, ((Packet)packets.get(0)).dataLength);
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public String text;
    private ArrayList packets;
}
