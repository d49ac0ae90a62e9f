/*
 * Builds the encrypted request that sends message content to a callee along with the app token.
 * buildPayload places both in the "Bo" body next to the header JSON and returns the encrypted
 * text, or an empty string if any step throws.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageRequest {
    private String callee = "";
    private String content = "";
    private int requestCode = 133803;
    private String token = "";

    public MessageRequest(String callee, String content) {
        // The token is captured at construction. Callee and content are stored as given, with no
        // check for null or empty values.
        this.token = SuperApplication.getInstance().getToken();
        this.callee = callee;
        this.content = content;
    }

    public final String buildPayload() {
        String payload = "";
        try {
            RequestHeader header = new RequestHeader();
            header.cmd = this.requestCode;
            JSONObject headerJson = header.toJsonCapitalized();
            JSONObject body = new JSONObject();
            body.put("Token", this.token);
            body.put("Callee", this.callee);
            body.put("Content", this.content);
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
