/*
 * Parses an encrypted status reply by decrypting it with DesCipher, reading it as JSON, and
 * copying the result code and note from its "Bo" object.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class StatusResponse {
    /**
     * Stays -1 when the reply is null or empty, or when decrypting, parsing or reading "Rlt"
     * fails.
     */
    public int result = -1;
    public String resultNote = "";

    public StatusResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            try {
                String decrypted = DesCipher.decrypt(response);
                JSONObject root = new JSONObject(decrypted);
                JSONObject body = root.getJSONObject("Bo");
                this.result = body.getInt("Rlt");
                this.resultNote = body.getString("RltNote");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
