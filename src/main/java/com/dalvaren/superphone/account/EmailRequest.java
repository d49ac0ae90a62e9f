/*
 * Builds the encrypted request that sends an email address with the stored login name and the app
 * token. The caller constructs it with the address and then calls buildPayload, which returns the
 * encrypted JSON text or an empty string on any failure.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONObject;

public final class EmailRequest {
    private String email = "";
    private String loginName = "";
    private int requestCode = 133807;
    private String token = "";

    public EmailRequest(String email) {
        // Token and login name are read once here, so buildPayload does not see a token refreshed
        // after construction.
        this.token = SuperApplication.getInstance().getToken();
        this.loginName = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
        this.email = email;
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
            body.put("Email", this.email);
            JSONObject root = new JSONObject();
            root.put("He", headerJson);
            root.put("Bo", body);
            String json = root.toString();
            payload = DesCipher.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }
}
