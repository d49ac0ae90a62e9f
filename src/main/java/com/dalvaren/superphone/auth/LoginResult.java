/*
 * Decrypts and parses a login reply in the constructor. It reads result "Rlt" and note "Rd" from
 * "bo". Only when result is 1 does it also read "Ip" and "port"; otherwise ip stays empty and port
 * stays -1.
 */
package com.dalvaren.superphone.auth;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResult
{
  public int result = 0;
  public String resultNote = "";
  public String ip = "";
  public int port = -1;

  public LoginResult(String paramString)
  {
    try
    {
      String str = DesCipher.decrypt(paramString);
      if (str.length() > 0)
      {
        JSONObject localJSONObject = new JSONObject(str).getJSONObject("bo");
        this.result = localJSONObject.getInt("Rlt");
        this.resultNote = localJSONObject.getString("Rd");
        if (this.result == 1)
        {
          this.ip = localJSONObject.getString("Ip");
          this.port = localJSONObject.getInt("port");
        }
      }
      return;
    }
    catch (JSONException localJSONException)
    {
      // Bad JSON or a missing key keeps the fields read so far. For example, result can be 1 while
      // port is still -1 if "port" is absent.
      localJSONException.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
