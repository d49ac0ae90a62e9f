/*
 * Builds an encrypted request that carries the stored phone number, the given request time and the
 * stored registration time. The payload is a JSON object with a header under "He" and a body under
 * "Bo", and it is turned into a string and passed through DesCipher.encrypt.
 */
package com.dalvaren.superphone.http.message;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignedRequest
{

    private String reqTime;
    private String superNo;
    private int timeout;

    public SignedRequest(String requestTime)
    {
        // buildSignedPayload writes this value into the header's cmd field; this class never uses
        // it as a time limit.
        timeout = 10000;
        superNo = "";
        reqTime = "";
        superNo = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        reqTime = requestTime;
    }

    public final String buildSignedPayload()
    {
        RequestHeader header;
        org.json.JSONObject headJson;
        JSONObject bodyJson;
        JSONObject jsonPayload;
        try
        {
            header = new RequestHeader();
            header.cmd = timeout;
            headJson = header.toJson();
            bodyJson = new JSONObject();
            bodyJson.put("SuperNo", superNo);
            bodyJson.put("ReqTime", reqTime);
            bodyJson.put("RegTime", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_reg_time"));
            jsonPayload = new JSONObject();
            jsonPayload.put("He", headJson);
            jsonPayload.put("Bo", bodyJson);
            return DesCipher.encrypt(jsonPayload.toString());
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // Any JSON or encryption failure ends here, so callers get an empty string instead of an
        // exception.
        return "";
    }
}
