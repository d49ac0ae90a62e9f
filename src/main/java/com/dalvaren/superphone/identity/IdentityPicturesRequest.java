/*
 * Builds the encrypted request that sends an identity info id with a list of picture ids and
 * titles. The header is a RequestHeader with cmd set to requestType, serialized by
 * toJsonCapitalized under "He". The body under "Bo" holds the token, the id and a "List" array
 * with one {PictureId, PictureTitle} object per ImageRecord.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IdentityPicturesRequest
{
  private int requestType = 133814;
  private String token = "";
  private String identityInfoId = "";
  private ArrayList<ImageRecord> pictures;

  /**
   * The token is read once here, so the request carries the token current at construction, not at
   * build time.
   */
  public IdentityPicturesRequest(String paramString, ArrayList<ImageRecord> paramArrayList)
  {
    this.token = SuperApplication.getInstance().getToken();
    this.identityInfoId = paramString;
    this.pictures = paramArrayList;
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
      localJSONObject2.put("IdentityInfoId", this.identityInfoId);
      JSONArray localJSONArray = new JSONArray();
      // An empty list gives an empty "List" array. A null list throws inside the try, and "" is
      // returned.
      for (int i = 0; i < this.pictures.size(); i++)
      {
        JSONObject localJSONObject3 = new JSONObject();
        localJSONObject3.put("PictureId", ((ImageRecord)this.pictures.get(i)).id);
        localJSONObject3.put("PictureTitle", ((ImageRecord)this.pictures.get(i)).title);
        localJSONArray.put(localJSONObject3);
      }
      localJSONObject2.put("List", localJSONArray);
      JSONObject localJSONObject4 = new JSONObject();
      localJSONObject4.put("He", localJSONObject1);
      localJSONObject4.put("Bo", localJSONObject2);
      String str = localJSONObject4.toString();
      localObject = DesCipher.encrypt(str);
    }
    catch (Exception localException)
    {
      // Any failure returns "" rather than partial output.
      localException.printStackTrace();
      localObject = "";
    }
    return localObject;
  }
}
