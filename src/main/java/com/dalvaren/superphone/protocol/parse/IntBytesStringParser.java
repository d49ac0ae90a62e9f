/*
 * Reads a result int and a note string from the first two packets, with no check on the packet
 * count. Extra packets are ignored. Too few packets make get throw, which is printed, and the list
 * stays held because packets = null is skipped.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class IntBytesStringParser extends ReplyStatusHelper
{

    public IntBytesStringParser(ArrayList arraylist)
    {
        result = 0;
        resultNote = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                result = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                resultNote = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int result;
    public String resultNote;
    private ArrayList packets;
}
