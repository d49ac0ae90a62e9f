/*
 * Decrypts a reply and reads "Rlt", "RltNote" and "IdentityInfoId" from its "Bo" object. Null or
 * empty input, or any exception before "Rlt" is read, leaves result at -1.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class IdentityIdResponse
{
  public int result = -1;
  public String resultNote = "";
  public String identityInfoId = "";

  public IdentityIdResponse(String paramString)
  {
    if ((paramString != null) && (paramString.length() > 0))
    {
      try
      {
        String str = DesCipher.decrypt(paramString);
        JSONObject localJSONObject = new JSONObject(str).getJSONObject("Bo");
        this.result = localJSONObject.getInt("Rlt");
        this.resultNote = localJSONObject.getString("RltNote");
        this.identityInfoId = localJSONObject.getString("IdentityInfoId");
      }
      catch (Exception localException)
      {
        // Values read before a missing key are kept; for example, result and note can be set while
        // identityInfoId stays empty.
        localException.printStackTrace();
      }
    }
  }
}
