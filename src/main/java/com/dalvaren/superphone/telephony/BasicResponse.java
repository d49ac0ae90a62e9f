/*
 * Decrypts a server reply and copies the "Rlt" and "RltNote" fields of its "Bo" object into result
 * and resultNote. A null, empty or unreadable reply leaves result at -1 and resultNote empty.
 */
package com.dalvaren.superphone.telephony;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class BasicResponse {
    public int result = -1;
    public String resultNote = "";

    public BasicResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            try {
                String decrypted = DesCipher.decrypt(response);
                JSONObject root = new JSONObject(decrypted);
                JSONObject body = root.getJSONObject("Bo");
                this.result = body.getInt("Rlt");
                this.resultNote = body.getString("RltNote");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
