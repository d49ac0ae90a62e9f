/*
 * Reads three strings from the first three packets and sets hasEntries when the third is a
 * non-empty JSON array. The JSON is parsed only for that test; the parsed array is not stored,
 * only the raw json string.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

import org.json.JSONArray;

public final class JsonListFlagParser extends ReplyStatusHelper
{

    public JsonListFlagParser(ArrayList arraylist)
    {
        first = "";
        second = "";
        json = "";
        hasEntries = false;
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                first = PacketCodec.readString(((Packet)packets.get(0)).data, ((Packet)packets.get(0)).dataLength);
                second = PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength);
                json = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
                // Malformed JSON throws JSONException into the outer catch, so hasEntries stays
                // false and the list is not released. "[]" also leaves hasEntries false.
                if(json != null && (!json.equals("") && (new JSONArray(json)).length() > 0))
                    hasEntries = true;
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public String first;
    public String second;
    public String json;
    public boolean hasEntries;
    private ArrayList packets;
}
