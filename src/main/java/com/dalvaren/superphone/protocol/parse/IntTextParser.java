/*
 * Reads an int type from offset 0 of the first packet and a text from the second, and ignores any
 * further packets. There is no count check, so fewer than two packets throw inside the try, which
 * prints the error and keeps the list.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntTextParser extends ReplyStatusHelper
{

    public IntTextParser(ArrayList arraylist)
    {
        type = 0;
        text = "";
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
                text = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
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
    private ArrayList packets;
}
