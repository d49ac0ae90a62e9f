/*
 * Builds the encrypted request that carries a full name and ID number. The header is a
 * RequestHeader with cmd requestType under "He". The body under "Bo" holds Token, FullName,
 * IDNumber and LoginName, with the login name taken from the "super_phone" preference.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentityVerifyRequest
{
  private int requestType = 133813;
  private String token = "";
  private String fullName = "";
  private String idNumber = "";
  private String loginName = "";

  /**
   * The first argument is the full name and the second the ID number. Token and login name are
   * captured here, not when the request is built.
   */
  public IdentityVerifyRequest(String paramString1, String paramString2)
  {
    this.fullName = paramString1;
    this.idNumber = paramString2;
    this.token = SuperApplication.getInstance().getToken();
    this.loginName = PrefsUtil.getString(SuperApplication.getInstance(), "super_phone");
  }

  public final String buildRequest()
  {
    String localObject = "";
    try
    {
      RequestHeader localRequestHeader = new RequestHeader();
      localRequestHeader.cmd = this.requestType;
      // Unlike the contact requests, the header comes from RequestHeader rather than buildHeader,
      // and the keys are "He" and "Bo" rather than "he" and "bo".
      JSONObject localJSONObject1 = localRequestHeader.toJsonCapitalized();
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put("Token", this.token);
      localJSONObject2.put("FullName", this.fullName);
      localJSONObject2.put("IDNumber", this.idNumber);
      localJSONObject2.put("LoginName", this.loginName);
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("He", localJSONObject1);
      localJSONObject3.put("Bo", localJSONObject2);
      String str = localJSONObject3.toString();
      localObject = DesCipher.encrypt(str);
      return localObject;
    }
    catch (JSONException localJSONException)
    {
      // Any exception returns "", so an empty result means nothing should be sent.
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
