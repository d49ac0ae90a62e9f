/*
 * Reads a text from the first packet and a flag byte from the second. flag is declared as a byte,
 * so it holds the raw signed value, from -128 to 127, with no widening. Fewer than two packets
 * throw, the error is printed, and the list is kept.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class StringByteParser extends ReplyStatusHelper
{

    public StringByteParser(ArrayList arraylist)
    {
        text = "";
        flag = 0;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                text = PacketCodec.readString(((Packet)packets.get(0)).data, ((Packet)packets.get(0)).dataLength);
                flag = ((Packet)packets.get(1)).data[0];
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public String text;
    public byte flag;
    private ArrayList packets;
}
