/*
 * Reads an int type from the first of exactly two packets and a string from the second, which goes
 * through PhoneUtils.normalizePhoneNumber. Read failures are printed and swallowed. If the string
 * read throws, type is already set while number keeps "" and the list is not released.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class DecodedPairParser extends ReplyStatusHelper
{

    public DecodedPairParser(ArrayList arraylist)
    {
        type = 0;
        number = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            // With any other count, type stays 0 and number stays "", but the list is still
            // released.
            if(packets != null && packets.size() == 2)
            {
                type = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                number = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength));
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
    private ArrayList packets;
}
