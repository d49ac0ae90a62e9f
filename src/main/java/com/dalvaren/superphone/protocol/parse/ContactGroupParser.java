/*
 * Decodes a five-packet group reply into a result code, several strings, the raw JSON and a list
 * of ContactBean entries that hold only CID and SID. parse() reads the packets by fixed position,
 * releases the list, then parses the JSON. Everything runs in one try, so the first failure stops
 * the remaining steps and is only printed.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a code, four strings (all but the group id normalized) and a JSON array of contacts from
 * five packets.
 */
public final class ContactGroupParser extends ReplyStatusHelper
{

    public ContactGroupParser(ArrayList arraylist)
    {
        result = 0;
        resultNote = "";
        groupId = "";
        groupName = "";
        json = "";
        fourth = "";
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
                resultNote = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength));
                groupId = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
                groupName = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(3)).data, ((Packet)packets.get(3)).dataLength));
                json = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(4)).data, ((Packet)packets.get(4)).dataLength));
                // The list is released before JSON parsing, so a JSON failure still leaves packets
                // null and a second parse() does nothing.
                packets = null;
                if(json != null && json.length() > 0)
                {
                    JSONArray jsonarray = new JSONArray(json);
                    if(jsonarray.length() > 0)
                    {
                        // contacts stays null for an empty string or an empty array, so callers
                        // must check it. It is created before the loop, so a failure midway keeps
                        // the entries already added.
                        contacts = new ArrayList();
                        for(int i = 0; i < jsonarray.length(); i++)
                        {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            ContactBean contactbean = new ContactBean();
                            // getString throws JSONException when CID or SID is missing, which
                            // ends the loop through the outer catch.
                            contactbean.id = jsonobject.getString("CID");
                            contactbean.userId = jsonobject.getString("SID");
                            contacts.add(contactbean);
                        }

                    }
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public ArrayList contacts;
    public int result;
    public String resultNote;
    public String groupId;
    public String groupName;
    public String json;
    public String fourth;
    private ArrayList packets;
}
