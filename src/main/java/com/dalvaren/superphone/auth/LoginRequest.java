/*
 * Builds the encrypted login request. The body object "bo" holds the super number and the MD5 hex
 * digest of the password. The header comes from the inherited buildHeader with command "1001" and
 * goes under "he". The JSON text is then DES-encrypted.
 */
package com.dalvaren.superphone.auth;

import com.dalvaren.superphone.crypto.RequestBuilder;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequest extends RequestBuilder
{
  private String superNo = "";
  private String password = "";

  public LoginRequest(String paramString1, String paramString2)
  {
    this.superNo = paramString1;
    this.password = paramString2;
  }

  public final String buildRequest()
  {
    String localObject = "";
    try
    {
      JSONObject localJSONObject1 = new JSONObject();
      JSONObject localJSONObject2 = buildHeader("", "1001", "", "");
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("SuperNo", this.superNo);
      // Only the digest is put in the body, never the plain password.
      localJSONObject3.put("Password", Md5Util.md5Hex(this.password));
      localJSONObject1.put("he", localJSONObject2);
      localJSONObject1.put("bo", localJSONObject3);
      String str = localJSONObject1.toString();
      localObject = DesCipher.encrypt(str);
      return localObject;
    }
    catch (JSONException localJSONException)
    {
      // On any exception the stack trace is printed and "" is returned, so callers must treat an
      // empty string as failure.
      localJSONException.printStackTrace();
      return localObject;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localObject;
  }
}
