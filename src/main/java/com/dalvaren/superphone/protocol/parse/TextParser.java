/*
 * Holds an error code and a text, filled either directly from a string or by parsing a two-packet
 * reply.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class TextParser extends ReplyStatusHelper
{

    /**
     * Sets text without any packets, so parse() skips its read and errorCode stays 0.
     */
    public TextParser(String s)
    {
        errorCode = 0;
        text = "";
        packets = null;
        text = s;
    }

    /**
     * Stores the packet list for parse(), which reads the int at offset 0 of the first packet and
     * the string from the second.
     */
    public TextParser(ArrayList arraylist)
    {
        errorCode = 0;
        text = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            // Requires exactly two packets. Other counts keep errorCode at 0 and leave text as it
            // was.
            if(packets != null && packets.size() == 2)
            {
                errorCode = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                text = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int errorCode;
    public String text;
    private ArrayList packets;
}
