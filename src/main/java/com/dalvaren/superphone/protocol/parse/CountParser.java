/*
 * Reads one int count from a reply that must hold exactly one packet. With zero or several packets
 * count stays 0 and the list is still released, so callers cannot tell that case apart from a real
 * zero.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class CountParser extends ReplyStatusHelper
{

    public CountParser(ArrayList arraylist)
    {
        count = 0;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null && packets.size() == 1)
                count = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int count;
    private ArrayList packets;
}
