/*
 * Decrypts a server reply and reads its "Bo" object into a result code, a note and up to three
 * lists of OptionItem entries from "List1", "List2" and "List3". Callers get null for any list
 * that was empty, never reached or unreadable. If a failure occurs after a result of 1 has been
 * read, result is reset to -1, while lists already filled stay as they were.
 */
package com.dalvaren.superphone.account;

import com.dalvaren.superphone.util.DesCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SafeQuestionsResponse {
    public int result = -1;
    public String resultNote = "";
    public ArrayList firstList;
    public ArrayList secondList;
    public ArrayList thirdList;

    public SafeQuestionsResponse(String response) {
        if ((response != null) && (response.length() > 0)) {
            try {
                String decrypted = DesCipher.decrypt(response);
                JSONObject root = new JSONObject(decrypted);
                JSONObject body = root.getJSONObject("Bo");
                this.result = body.getInt("Rlt");
                this.resultNote = body.getString("RltNote");
                // A missing "List1" throws here and leaves all three lists null.
                JSONArray firstArray = body.getJSONArray("List1");
                // each further list is only read when the previous one has entries
                if ((firstArray != null) && (firstArray.length() > 0)) {
                    this.firstList = new ArrayList();
                    for (int j = 0; j < firstArray.length(); j++) {
                        JSONObject itemJson = firstArray.getJSONObject(j);
                        OptionItem item = new OptionItem();
                        item.id = itemJson.getString("Id");
                        item.name = itemJson.getString("Name");
                        item.displayOrder = itemJson.getString("DisplayOrder");
                        this.firstList.add(item);
                    }
                    // getJSONArray throws when "List2" is missing, which ends parsing through the
                    // catch with firstList already filled.
                    JSONArray secondArray = body.getJSONArray("List2");
                    if ((secondArray != null) && (secondArray.length() > 0)) {
                        this.secondList = new ArrayList();
                        for (int k = 0; k < secondArray.length(); k++) {
                            JSONObject itemJson = secondArray.getJSONObject(k);
                            OptionItem item = new OptionItem();
                            item.id = itemJson.getString("Id");
                            item.name = itemJson.getString("Name");
                            item.displayOrder = itemJson.getString("DisplayOrder");
                            this.secondList.add(item);
                        }
                        JSONArray thirdArray = body.getJSONArray("List3");
                        if ((thirdArray != null) && (thirdArray.length() > 0)) {
                            this.thirdList = new ArrayList();
                            for (int n = 0; n < thirdArray.length(); n++) {
                                JSONObject itemJson = thirdArray.getJSONObject(n);
                                OptionItem item = new OptionItem();
                                item.id = itemJson.getString("Id");
                                item.name = itemJson.getString("Name");
                                item.displayOrder = itemJson.getString("DisplayOrder");
                                this.thirdList.add(item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Example: an "Rlt" of 1 followed by an entry without "Id" ends with result -1, so
                // callers never see success with partly read lists. Any other parsed result code
                // is kept.
                if (this.result == 1)
                    this.result = -1;
                e.printStackTrace();
            }
        }
    }
}
