/*
 * Reads a single int code from offset 0 of the first packet and then releases the packet list. An
 * empty list throws inside the try, which prints the error and leaves code at 0 with the list
 * still held.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class CodeParser extends ReplyStatusHelper
{

    public CodeParser(ArrayList arraylist)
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
            if(packets != null)
                code = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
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
