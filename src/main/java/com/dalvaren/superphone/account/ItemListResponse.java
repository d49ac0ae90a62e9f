/*
 * Decrypts a server reply and reads its "Bo" object into a result code, a note and a list of
 * OptionItem entries taken from the "List" array.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.util.DesCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListResponse {
    /**
     * Stays null when the reply has no entries or cannot be read, so callers must check it before
     * iterating.
     */
    public ArrayList items;
    public int result = -1;
    public String resultNote = "";

    public ItemListResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            try {
                String decrypted = DesCipher.decrypt(response);
                JSONObject root = new JSONObject(decrypted);
                JSONObject body = root.getJSONObject("Bo");
                this.result = body.getInt("Rlt");
                this.resultNote = body.getString("RltNote");
                JSONArray itemArray = body.getJSONArray("List");
                if ((itemArray != null) && (itemArray.length() > 0)) {
                    this.items = new ArrayList();
                    for (int j = 0; j < itemArray.length(); j++) {
                        JSONObject itemJson = itemArray.getJSONObject(j);
                        OptionItem item = new OptionItem();
                        item.id = itemJson.getString("Id");
                        item.name = itemJson.getString("Name");
                        item.displayOrder = itemJson.getString("DisplayOrder");
                        this.items.add(item);
                    }
                }
            } catch (Exception e) {
                // If "Rlt" parsed as 1 and a later step fails, such as an entry missing "Name",
                // result goes back to -1 so a half-read list is not reported as success. items may
                // still hold the entries added before the failure.
                if (this.result == 1)
                    this.result = -1;
                e.printStackTrace();
            }
        }
    }
}
