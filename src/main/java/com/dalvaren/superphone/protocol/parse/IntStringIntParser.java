/*
 * Reads an int type from the first packet and a contactId string from the second, with no check on
 * the packet count, and ignores extra packets. A missing second packet throws after type is set;
 * the error is printed and the list stays held.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntStringIntParser extends ReplyStatusHelper
{

    public IntStringIntParser(ArrayList arraylist)
    {
        type = 0;
        contactId = "";
        count = 0;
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
                contactId = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int type;
    public String contactId;
    public int count;
    private ArrayList packets;
}
