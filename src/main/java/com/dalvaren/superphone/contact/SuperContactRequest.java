/*
 * Builds the encrypted request with command "6002" that fetches the super contact list. The
 * constructor reads the host phone and code from preferences. It stores the MD5 hex of the code,
 * or "" when the code is null or empty. buildRequest puts the two values in "bo" as "Sptel" and
 * "Sppwd", adds the header as "he", and DES-encrypts the JSON.
 */
package com.dalvaren.superphone.contact;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestBuilder;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.Md5Util;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONObject;

public final class SuperContactRequest extends RequestBuilder
{
  private String hostPhone = "";
  private String code = "";

  public SuperContactRequest()
  {
    this.hostPhone = PrefsUtil.getString(SuperApplication.getInstance(), "super_host_phone");
    String rawCode = PrefsUtil.getString(SuperApplication.getInstance(), "super_code");
    this.code = ((rawCode != null) && (rawCode.length() > 0)) ? Md5Util.md5Hex(rawCode) : "";
  }

  public final String buildRequest()
  {
    String localObject = "";
    try
    {
      // Returns "" without building anything when either value is empty; SuperContactTask then
      // sends nothing.
      if ((this.code.length() > 0) && (this.hostPhone.length() > 0))
      {
        JSONObject localJSONObject1 = new JSONObject();
        JSONObject localJSONObject2 = buildHeader("", "6002", "", "");
        JSONObject localJSONObject3 = new JSONObject();
        localJSONObject3.put("Sptel", this.hostPhone);
        localJSONObject3.put("Sppwd", this.code);
        localJSONObject1.put("he", localJSONObject2);
        localJSONObject1.put("bo", localJSONObject3);
        String str = localJSONObject1.toString();
        localObject = DesCipher.encrypt(str);
      }
      return localObject;
    }
    catch (Exception localException)
    {
      // A null host phone makes the length check throw, so it also ends here with "".
      localException.printStackTrace();
    }
    return "";
  }
}
