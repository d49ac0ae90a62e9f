/*
 * Builds the encrypted request that carries the app token with a caller and a callee. They go in
 * the "Bo" body beside the RequestHeader JSON under "He". buildPayload returns the encrypted text,
 * or an empty string on failure.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallRequest {
    private int requestCode = 133802;
    private String token = "";
    private String caller = "";
    private String callee = "";

    public CallRequest(String caller, String callee) {
        // The token is taken when the request is created, so a request built before a token change
        // still sends the old one.
        this.token = SuperApplication.getInstance().getToken();
        this.caller = caller;
        this.callee = callee;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("Caller", this.caller);
            body.put("Callee", this.callee);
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
