/*
 * Builds the encrypted request that carries the app token, an SP tel given to the constructor, and
 * the "Tel" value held by the object. buildPayload returns the encrypted JSON, or an empty string
 * on failure.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpTelRequest {
    private int requestCode = 133805;
    private String token = "";
    private String tel = "";
    private String spTel = "";

    public SpTelRequest(String spTel) {
        this.token = SuperApplication.getInstance().getToken();
        // The token is read once here and reused by each buildPayload call.
        this.spTel = spTel;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("Tel", this.tel);
            body.put("SPTel", this.spTel);
            JSONObject root = new JSONObject();
            root.put("He", headerJson);
            root.put("Bo", body);
            String json = root.toString();
            // If anything above throws, payload stays the empty string set at the start.
            payload = DesCipher.encrypt(json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }
}
