/*
 * Builds the encrypted login request from a phone number, an SP tel and a password, together with
 * the app token. buildPayload sends these as "Tel", "SPTel", "LgName" and "LgPwd" in the "Bo" body
 * and returns the encrypted JSON, or an empty string on failure.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequest {
    private String loginName = "";
    private String password = "";
    private int requestCode = 133806;
    private String spTel = "";
    private String token = "";
    private String tel = "";

    public LoginRequest(String tel, String spTel, String password) {
        this.tel = tel;
        // The token is read once, at construction.
        this.token = SuperApplication.getInstance().getToken();
        this.spTel = spTel;
        // the SP tel doubles as the login name
        this.loginName = spTel;
        this.password = password;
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
            // LgName is filled from the same field value as SPTel, so both keys always carry the
            // same string.
            body.put("LgName", this.loginName);
            // The password enters the JSON text as given; DesCipher.encrypt below is the only
            // transformation applied to it.
            body.put("LgPwd", this.password);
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
