/*
 * Reads a code, a type byte and, unless the type is 2, a phone string and a ContactBean that the
 * inherited parseContact builds from the fourth packet's string. Fields start at 0, "" and an
 * empty ContactBean, and errors are printed rather than thrown.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;

import java.util.ArrayList;

public final class ContactRecordParser extends ReplyStatusHelper
{

    public ContactRecordParser(ArrayList arraylist)
    {
        code = 0;
        type = 0;
        phone = "";
        contact = new ContactBean();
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
                // The byte is sign-extended into the int, so only a data[0] of exactly 2 takes the
                // early return.
                type = ((Packet)packets.get(1)).data[0];
                // type 2 stops here and leaves the packets in place
                if(type == 2)
                    return;
                phone = PacketCodec.readString(((Packet)packets.get(2)).data, ((Packet)packets.get(2)).dataLength);
                contact = parseContact(PacketCodec.readString(((Packet)packets.get(3)).data, ((Packet)packets.get(3)).dataLength));
            }
            packets = null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int code;
    public int type;
    public String phone;
    public ContactBean contact;
    private ArrayList packets;
}
