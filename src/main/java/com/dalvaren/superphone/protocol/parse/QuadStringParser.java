/*
 * Reads four strings from a reply of exactly four packets and passes the second and third through
 * PhoneUtils.normalizePhoneNumber. Each string is decoded with its packet's own dataLength, and
 * every error is printed and swallowed.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class QuadStringParser extends ReplyStatusHelper
{

    public QuadStringParser(ArrayList arraylist)
    {
        first = "";
        second = "";
        third = "";
        fourth = "";
        fifth = "";
        sixth = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null && packets.size() == 4)
            {
                first = PacketCodec.readString(((Packet)packets.get(0)).data, ((Packet)packets.get(0)).dataLength);
                second = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
                third = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
                fourth = PacketCodec.readString(((Packet)packets.get(3)).data, ((Packet)packets.get(3)).dataLength);
            }
            // Normalization sits outside the size check, so with any other count it is applied to
            // the constructor's "" values. If it throws, packets = null is skipped and the list
            // stays held.
            second = PhoneUtils.normalizePhoneNumber(second);
            third = PhoneUtils.normalizePhoneNumber(third);
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    private ArrayList packets;
}
