/*
 * Decrypts a reply and reads the result code, note and session token from its "Bo" object. Null or
 * empty input, an empty decryption or any exception leaves token empty. result stays -1 unless it
 * was read before the failure.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONObject;

public final class TokenResponse
{
  public int result = -1;
  public String resultNote = "";
  public String token = "";

  public TokenResponse(String paramString)
  {
    if ((paramString != null) && (paramString.length() > 0))
    {
      try
      {
        String str = DesCipher.decrypt(paramString);
        if (str.length() > 0)
        {
          JSONObject localJSONObject = new JSONObject(str).getJSONObject("Bo");
          this.result = localJSONObject.getInt("Rlt");
          this.resultNote = localJSONObject.getString("RltNote");
          this.token = localJSONObject.getString("Token");
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
}
