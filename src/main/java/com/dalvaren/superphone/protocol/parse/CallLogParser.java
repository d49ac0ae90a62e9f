/*
 * Turns a four-packet call-log reply into a list of ContentValues rows. The constructor only
 * stores the packet list. parse() reads a code, a status byte, a type byte and a JSON string by
 * fixed position, then builds one row per array element into values. The list is dropped after a
 * successful read, so a later parse() call changes nothing. Any failure is printed and swallowed,
 * and fields read so far keep their values.
 */
package com.dalvaren.superphone.protocol.parse;

import android.content.ContentValues;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallLogParser extends ReplyStatusHelper
{

    public CallLogParser(ArrayList arraylist)
    {
        code = 0;
        status = 0;
        type = 0;
        json = "";
        values = new ArrayList();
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
                // A byte stored in an int is sign-extended, so a data[0] of 0xFF gives status -1,
                // not 255.
                status = ((Packet)packets.get(1)).data[0];
                type = ((Packet)packets.get(2)).data[0];
                json = PacketCodec.readString(((Packet)packets.get(3)).data, ((Packet)packets.get(3)).dataLength);
                // JSON errors are caught here rather than by the outer catch, so malformed JSON
                // still reaches packets = null and keeps any rows already added to values.
                try
                {
                    if(json != null && json.length() > 0)
                    {
                        JSONArray jsonarray = new JSONArray(json);
                        if(jsonarray.length() > 0)
                        {
                            int i = 0;
                            while(i < jsonarray.length())
                            {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                ContentValues contentvalues = new ContentValues();
                                contentvalues.put("id", PhoneUtils.generateUuid());
                                // optString yields "" for a missing key. name holds the raw Call
                                // value and number holds its normalized form.
                                contentvalues.put("name", jsonobject.optString("Call"));
                                contentvalues.put("number", PhoneUtils.normalizePhoneNumber(jsonobject.optString("Call")));
                                contentvalues.put("ctime", jsonobject.optString("Time"));
                                contentvalues.put("content", jsonobject.optString("DurTime"));
                                contentvalues.put("bill", jsonobject.optString("Bill"));
                                // These four values are the same for every row, whatever the JSON
                                // holds.
                                contentvalues.put("type", Integer.valueOf(3));
                                contentvalues.put("inorout", Integer.valueOf(1));
                                contentvalues.put("unread", Integer.valueOf(0));
                                contentvalues.put("recordtype", Integer.valueOf(3));
                                values.add(contentvalues);
                                i++;
                            }
                        }
                    }
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int code;
    public int status;
    public int type;
    public String json;
    public ArrayList values;
    private ArrayList packets;
}
