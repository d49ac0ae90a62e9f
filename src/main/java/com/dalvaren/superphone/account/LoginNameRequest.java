/*
 * Builds the encrypted request that carries the app token and a login name supplied by the caller.
 * buildPayload puts the RequestHeader JSON under "He" and the body under "Bo", then returns the
 * encrypted text, or an empty string if building or encrypting fails.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginNameRequest {
    private String loginName = "";
    private int requestCode = 133818;
    private String token = "";

    public LoginNameRequest(String loginName) {
        // The token is captured at construction, not when the payload is built.
        this.token = SuperApplication.getInstance().getToken();
        this.loginName = loginName;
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
