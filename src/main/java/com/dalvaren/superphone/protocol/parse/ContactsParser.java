/*
 * Decodes a three-packet contacts reply into a code, a normalized text and a JSON array whose
 * elements become ContactBean objects with only id (CID) and userId (SID) set. All steps share one
 * try block, so a failure at any point stops the rest, prints the error and keeps the fields
 * already written.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContactsParser extends ReplyStatusHelper
{

    public ContactsParser(ArrayList arraylist)
    {
        code = 0;
        text = "";
        json = "";
        extra = "";
        packets = null;
        packets = arraylist;
    }

    public final void parse()
    {
        try
        {
            if(packets != null)
            {
                code = PacketCodec.readInt(((Packet)packets.get(0)).data, 0);
                text = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(1)).data, ((Packet)packets.get(1)).dataLength));
                json = PhoneUtils.normalizePhoneNumber(PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength));
                // The list is released before JSON parsing, so malformed JSON still leaves it
                // dropped and a repeat parse() does nothing.
                packets = null;
                if(json != null && json.length() > 0)
                {
                    JSONArray jsonarray = new JSONArray(json);
                    if(jsonarray.length() > 0)
                    {
                        // contacts stays null when the JSON is empty or an empty array. Entries
                        // added before a missing CID or SID key stops the loop remain in the list.
                        contacts = new ArrayList();
                        for(int i = 0; i < jsonarray.length(); i++)
                        {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            ContactBean contactbean = new ContactBean();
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
    public int code;
    public String text;
    public String json;
    private String extra;
    private ArrayList packets;
}
