/*
 * Reads an int type from the first packet and a number string from the second, without normalizing
 * it and without checking the packet count, and ignores extra packets. A short list throws inside
 * the try, which prints the error and leaves the list held.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class TypedStringParser extends ReplyStatusHelper
{

    public TypedStringParser(ArrayList arraylist)
    {
        type = 0;
        number = "";
        seq = 0;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                type = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                number = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int type;
    public String number;
    public int seq;
    private ArrayList packets;
}
