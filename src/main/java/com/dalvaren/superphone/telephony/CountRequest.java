/*
 * Builds an encrypted request whose body holds the app token plus the "Tel" and "Count" values
 * held by the object. buildPayload returns the encrypted JSON, or an empty string when building or
 * encrypting throws.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountRequest {
    private int count = 0;
    private int requestCode = 133804;
    private String tel = "";
    private String token = "";

    public CountRequest() {
        // Only the token is filled in here. It is read once and reused by every later buildPayload
        // call.
        this.token = SuperApplication.getInstance().getToken();
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            // cmd must be set before toJsonCapitalized so that the request code is part of the
            // header JSON.
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("Tel", this.tel);
            body.put("Count", this.count);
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
