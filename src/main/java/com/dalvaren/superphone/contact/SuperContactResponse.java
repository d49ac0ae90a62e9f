/*
 * Parses the decrypted JSON of the super contact reply. The constructor only stores the text.
 * parse must be called before result, resultNote or contacts are read.
 */
package com.dalvaren.superphone.contact;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuperContactResponse
{
  public int result = 0;
  public String resultNote = "";
  /**
   * Stays null when the result is not 1 or the array is empty, so readers must check for null.
   */
  public ArrayList<ContactEntry> contacts = null;
  private String rawJson = "";

  public SuperContactResponse(String paramString)
  {
    this.rawJson = paramString;
  }

  /**
   * Reads "Rlt" and "Rd" from "bo". When the result is 1, it turns each element of "Contact" into
   * a ContactEntry using the keys "name", "tel" and "cntid".
   */
  public final void parse()
  {
    // Null or empty text leaves every field at its default, with result 0.
    if ((this.rawJson != null) && (this.rawJson.length() > 0))
    {
      try
      {
        JSONObject localJSONObject1 = new JSONObject(this.rawJson).getJSONObject("bo");
        this.result = localJSONObject1.getInt("Rlt");
        this.resultNote = localJSONObject1.getString("Rd");
        if (this.result == 1)
        {
          JSONArray localJSONArray = localJSONObject1.getJSONArray("Contact");
          if ((localJSONArray != null) && (localJSONArray.length() > 0))
          {
            this.contacts = new ArrayList<ContactEntry>();
            int i = 0;
            while (i < localJSONArray.length())
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
              ContactEntry localContactEntry = new ContactEntry();
              localContactEntry.name = localJSONObject2.getString("name");
              localContactEntry.phone = localJSONObject2.getString("tel");
              localContactEntry.contactId = localJSONObject2.getString("cntid");
              this.contacts.add(localContactEntry);
              i++;
            }
          }
        }
      }
      catch (JSONException localJSONException)
      {
        // Malformed JSON or a missing key sets result to -1, replacing any value already read.
        // contacts may still hold the entries parsed before the failure.
        this.result = -1;
        localJSONException.printStackTrace();
      }
    }
  }
}
