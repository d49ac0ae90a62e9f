/*
 * Reads an int status and two strings from a reply of exactly three packets, decoding each string
 * with the length its packet carries. Errors are printed rather than thrown. Because packets =
 * null comes after the reads, a failed call keeps the list, so parse() can be called again.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntStringStringParser extends ReplyStatusHelper
{

    public IntStringStringParser(ArrayList arraylist)
    {
        status = 0;
        number = "";
        second = "";
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            // With any other count, status stays 0 and both strings stay "".
            if(packets != null && packets.size() == 3)
            {
                status = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                number = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
                second = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int status;
    public String number;
    public String second;
    private ArrayList packets;
}
