/*
 * Builds the encrypted request that sends a safe phone number and an SMS code, along with the app
 * token and the login name stored under "super_phone". buildPayload returns the encrypted JSON
 * text, or an empty string if building or encrypting throws.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafeTelSmsRequest {
    private String loginName = "";
    private int requestCode = 133808;
    private String safeTel = "";
    private String smsCode = "";
    private String token = "";

    public SafeTelSmsRequest(String safeTel, String smsCode) {
        // Token and login name are fixed at construction, so a later login or token refresh needs
        // a new instance.
        this.token = SuperApplication.getInstance().getToken();
        this.loginName = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        this.safeTel = safeTel;
        this.smsCode = smsCode;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("LoginName", this.loginName);
            // The number goes out under "SafeTelNo" and the code under "SmsCode", both exactly as
            // passed in, without checks.
            body.put("SafeTelNo", this.safeTel);
            body.put("SmsCode", this.smsCode);
            JSONObject root = new JSONObject();
            root.put("He", headerJson);
            root.put("Bo", body);
            String json = root.toString();
            payload = DesCipher.encrypt(json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }
}
