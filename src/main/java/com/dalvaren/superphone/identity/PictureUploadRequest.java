/*
 * Builds the encrypted picture upload request. The body holds Token, TitleAttribute, PictureBinary
 * and MimeType under "Bo". It is wrapped with a RequestHeader whose cmd is requestType under "He".
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PictureUploadRequest
{
  private int requestType = 133811;
  private String token = "";
  private String title = "";
  /**
   * Holds the second constructor argument, the picture content as a string; it is put into the
   * JSON unchanged.
   */
  private String binary = "";
  /**
   * Fixed at "image/jpeg" with no setter, so every upload declares this type.
   */
  private String mimeType = "image/jpeg";

  public PictureUploadRequest(String paramString1, String paramString2)
  {
    // The token is captured at construction.
    this.token = SuperApplication.getInstance().getToken();
    this.title = paramString1;
    this.binary = paramString2;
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
      localJSONObject2.put("TitleAttribute", this.title);
      localJSONObject2.put("PictureBinary", this.binary);
      localJSONObject2.put("MimeType", this.mimeType);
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
