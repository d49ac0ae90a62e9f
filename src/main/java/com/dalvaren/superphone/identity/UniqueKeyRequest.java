/*
 * Builds the encrypted request that sends one unique key under "Uniquekey" in the "Bo" body. The
 * header is a RequestHeader with cmd requestType under "He". Unlike the other identity requests,
 * it reads no session token.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class UniqueKeyRequest
{
  private String uniqueKey = "";
  private int requestType = 133801;

  public UniqueKeyRequest(String paramString)
  {
    // Stored as given; a null key is put into the JSON as is.
    this.uniqueKey = paramString;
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
      localJSONObject2.put("Uniquekey", this.uniqueKey);
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("He", localJSONObject1);
      localJSONObject3.put("Bo", localJSONObject2);
      String str = localJSONObject3.toString();
      localObject = DesCipher.encrypt(str);
      return localObject;
    }
    catch (JSONException localJSONException)
    {
      // Any exception returns "", never partial output.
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
