/*
 * Reads an int code and a normalized number string from a reply of exactly two packets, taking the
 * int at offset 0 of the first packet. Errors are printed rather than thrown. A throw skips the
 * packets = null step, so a later parse() call reads the list again.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class DecodedStringParser extends ReplyStatusHelper
{

    public DecodedStringParser(ArrayList arraylist)
    {
        code = 0;
        number = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            // Any other count keeps code at 0 and number as "", and still releases the list.
            if(packets != null && packets.size() == 2)
            {
                code = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                number = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength));
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int code;
    public String number;
    private ArrayList packets;
}
