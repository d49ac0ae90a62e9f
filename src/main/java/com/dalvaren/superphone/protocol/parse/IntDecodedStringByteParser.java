/*
 * Reads an int type, a normalized number string and a single status byte from three packets, in
 * that order. The status byte is sign-extended into the int field, so 0x80 through 0xFF arrive as
 * -128 through -1; for example, 0xFE becomes -2. The list is released only when all three reads
 * succeed.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class IntDecodedStringByteParser extends ReplyStatusHelper
{

    public IntDecodedStringByteParser(ArrayList arraylist)
    {
        type = 0;
        number = "";
        status = 0;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            // There is no size check. A missing third packet throws after type and number are set,
            // leaving status at 0.
            if(packets != null)
            {
                type = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                number = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength));
                status = ((Packet)packets.get(2)).data[0];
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
    public int status;
    private ArrayList packets;
}
