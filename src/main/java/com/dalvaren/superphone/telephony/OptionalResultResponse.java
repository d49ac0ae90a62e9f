/*
 * Decrypts a server reply and, only when the decrypted text is non-empty, reads "Rlt" and
 * "RltNote" from its "Bo" object.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class OptionalResultResponse {
    public int result = -1;
    public String resultNote = "";

    public OptionalResultResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            int hasContent;
            try {
                String decrypted = DesCipher.decrypt(response);
                int length = decrypted.length();
                // An empty decryption result skips parsing instead of throwing, so result stays -1
                // and resultNote stays empty, with no stack trace printed.
                if (length > 0) {
                    hasContent = 1;
                } else {
                    hasContent = 0;
                }
                if (hasContent != 0) {
                    JSONObject root = new JSONObject(decrypted);
                    JSONObject body = root.getJSONObject("Bo");
                    this.result = body.getInt("Rlt");
                    this.resultNote = body.getString("RltNote");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
