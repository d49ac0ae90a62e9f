/*
 * entries stays null until parse() gets past the string read, and the inherited parseContactList
 * builds entries from the second packet's string. With fewer than two packets, get throws and the
 * catch prints it, and resultCode may already hold the first packet's int.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

/**
 * Reads a result code and a text, then turns the text into entries with parseContactList.
 */
public final class EntryListParser extends ReplyStatusHelper
{

    public EntryListParser(ArrayList arraylist)
    {
        resultCode = 0;
        text = "";
        entries = null;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                resultCode = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                text = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
                entries = parseContactList(text);
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int resultCode;
    public String text;
    public ArrayList entries;
    private ArrayList packets;
}
