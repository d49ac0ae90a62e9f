/*
 * Decrypts a server reply and reads the result code, the note, the "Vids" string and "Count" from
 * its "Bo" object, but only when the decrypted text is non-empty.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class VideoIdsResponse {
    public int count = 0;
    public int result = -1;
    public String resultNote = "";
    public String vids = "";

    public VideoIdsResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            try {
                String decrypted = DesCipher.decrypt(response);
                if (decrypted.length() > 0) {
                    JSONObject root = new JSONObject(decrypted);
                    JSONObject body = root.getJSONObject("Bo");
                    this.result = body.getInt("Rlt");
                    this.resultNote = body.getString("RltNote");
                    // A missing "Vids" or "Count" throws after result is set, so result can hold a
                    // parsed code while vids stays empty and count stays 0.
                    this.vids = body.getString("Vids");
                    this.count = body.getInt("Count");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
