/*
 * Builds the encrypted user info request. The header is a RequestHeader with cmd requestType under
 * "He". The "Bo" body holds the session token and the login name from the "super_phone"
 * preference, both read at construction.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONObject;

public final class UserInfoRequest
{
  private int requestType = 133812;
  private String token = "";
  private String loginName = "";

  public UserInfoRequest()
  {
    this.token = SuperApplication.getInstance().getToken();
    // Read once here, so a later change to the preference does not reach an already built request
    // object.
    this.loginName = PrefsUtil.getString(SuperApplication.getInstance(), "super_phone");
  }

  public final String buildRequest()
  {
    String localObject = "";
    try
    {
      RequestHeader localRequestHeader = new RequestHeader();
      localRequestHeader.cmd = this.requestType;
      JSONObject localJSONObject1 = localRequestHeader.toJsonCapitalized();
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put("Token", this.token);
      localJSONObject2.put("LoginName", this.loginName);
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("He", localJSONObject1);
      localJSONObject3.put("Bo", localJSONObject2);
      String str = localJSONObject3.toString();
      localObject = DesCipher.encrypt(str);
      return localObject;
    }
    catch (Exception localException)
    {
      // Any exception returns "" rather than a partial result.
      localException.printStackTrace();
    }
    return "";
  }
}
