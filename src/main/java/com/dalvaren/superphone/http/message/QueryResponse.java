/*
 * Decrypts a server reply with DesCipher, parses it as JSON and copies its status and record list
 * into public fields. The body sits under the same "Bo" key that SignedRequest writes. result
 * stays -1 when the input is null or empty, or when decryption or parsing fails before Rlt is
 * read.
 */
package com.dalvaren.superphone.http.message;

import com.dalvaren.superphone.util.DesCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueryResponse
{

    public String message;
    public int result;
    /**
     * Raw list of QueryItem objects. It stays null unless Rlt is 1 and List has at least one
     * entry.
     */
    public ArrayList items;

    public QueryResponse(String encrypted)
    {
        result = -1;
        message = "";
        if(encrypted != null && encrypted.length() > 0)
            try
            {
                String decrypted = DesCipher.decrypt(encrypted);
                JSONObject response = new JSONObject(decrypted);
                JSONObject body = response.getJSONObject("Bo");
                // result is set before the list is read, so a later failure can leave result at 1
                // with items null or only partly filled.
                result = body.getInt("Rlt");
                if(result == 1)
                {
                    JSONArray array = body.getJSONArray("List");                    
                    if(array != null && array.length() > 0)
                    {
                        items = new ArrayList();
                        for(int i = 0; i < array.length(); i++)
                        {
                            QueryItem item = new QueryItem();
                            JSONObject obj = array.getJSONObject(i);
                            item.id = obj.getString("ID");
                            item.fileName = obj.getString("FileName");
                            item.recordingLogTime = obj.getString("RecordingLogTime");
                            item.insertTime = obj.getString("InsertTime");
                            items.add(item);
                        }
                    }
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }
}
