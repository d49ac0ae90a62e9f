/*
 * Looks up the location text for a mobile number through a SOAP web service and cuts the reply
 * down to two words joined by a bullet. On any failure it returns an empty string.
 */
package com.dalvaren.superphone.http;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public final class MobileCodeLookup
{

    public MobileCodeLookup()
    {
    }

    public static String queryLocation(String mobileCode)
    {
        String result;
        SoapObject request;
        SoapSerializationEnvelope envelope;
        SoapTransport transport;
        result = "";
        request = new SoapObject("http://WebXml.com.cn/", "getMobileCodeInfo");
        request.addProperty("mobileCode", mobileCode);
        request.addProperty("userID", "");
        // 110 is the ksoap2 version constant for SOAP 1.1.
        envelope = new SoapSerializationEnvelope(110);
        envelope.dotNet = true;
        envelope.bodyOut = request;
        envelope.bodyOut = request;
        transport = new SoapTransport("http://ws.webxml.com.cn/WebServices/MobileCodeWS.asmx");
        try {
            transport.call("http://WebXml.com.cn/getMobileCodeInfo", envelope);
            String raw = ((SoapObject)envelope.bodyIn).getProperty("getMobileCodeInfoResult").toString();
            // 取全角冒号后的部分，前两段以“•”连接
            String arr[] = raw.split("\uFF1A")[1].split(" ");
            // A reply of the form X：A B C gives A•B. A reply with no full-width colon, or with
            // fewer than two words after it, throws an exception that is caught, and result stays
            // empty.
            result = arr[0] + "\u2022" + arr[1];
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
