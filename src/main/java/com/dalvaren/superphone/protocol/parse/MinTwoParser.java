/*
 * Reads an int code and a text from the first two packets of a reply that holds at least two, and
 * ignores any beyond that. With fewer packets, or none, code stays 0 and text stays "", and the
 * list is released either way.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class MinTwoParser extends ReplyStatusHelper
{

    public MinTwoParser(ArrayList arraylist)
    {
        code = 0;
        text = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null && packets.size() >= 2)
            {
                code = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                text = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int code;
    public String text;
    private ArrayList packets;
}
