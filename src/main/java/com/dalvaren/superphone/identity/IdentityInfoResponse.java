/*
 * Decrypts and parses the identity info reply. It takes result and note from "Bo", and the id,
 * full name and ID number from its "IdenInfo" object. It then builds a picture list from
 * "Pictrues". Each ImageRecord's url is a fixed file endpoint plus the payload of a SessionRequest
 * for that picture id, tagged with the identity id and passed through ServerAddress.resolve.
 */
package com.dalvaren.superphone.identity;

import java.util.ArrayList;

import com.dalvaren.superphone.http.ServerAddress;
import com.dalvaren.superphone.session.SessionRequest;
import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IdentityInfoResponse
{
  public int result = -1;
  public String resultNote = "";
  public String identityId = "";
  public String extra = "";
  public String fullName = "";
  public String idNumber = "";
  /**
   * Null until a reply with a "Pictrues" array has been parsed.
   */
  public ArrayList<ImageRecord> pictures;

  public IdentityInfoResponse(String paramString)
  {
    if ((paramString != null) && (paramString.length() > 0))
    {
      try
      {
        String str = DesCipher.decrypt(paramString);
        if (str.length() > 0)
        {
          JSONObject localJSONObject1 = new JSONObject(str).getJSONObject("Bo");
          this.result = localJSONObject1.getInt("Rlt");
          this.resultNote = localJSONObject1.getString("RltNote");
          JSONObject localJSONObject2 = localJSONObject1.getJSONObject("IdenInfo");
          this.identityId = localJSONObject2.getString("Id");
          this.fullName = localJSONObject2.getString("FullName");
          this.idNumber = localJSONObject2.getString("IDNumber");
          JSONArray localJSONArray = localJSONObject1.getJSONArray("Pictrues");
          if ((localJSONArray != null) || (localJSONArray.length() > 0))
          {
            this.pictures = new ArrayList<ImageRecord>();
            int i = 0;
            while (i < localJSONArray.length())
            {
              JSONObject localJSONObject3 = localJSONArray.getJSONObject(i);
              ImageRecord localImageRecord = new ImageRecord();
              localImageRecord.serverId = localJSONObject3.getString("Id");
              SessionRequest localSessionRequest = new SessionRequest(localImageRecord.serverId, 2);
              // The identity id read above is attached, so the picture url depends on "IdenInfo"
              // being parsed first.
              localSessionRequest.setIdentityInfoId(this.identityId);
              // The payload is trimmed and stripped of newlines and tabs before being appended as
              // the data query value, so the url stays on one line.
              localImageRecord.url = ServerAddress.resolve("http://203.0.113.10:8009/interface/appfileresponse?data=" + localSessionRequest.buildPayload().trim().replace("\n", "").replace("\t", ""));
              localImageRecord.titleAttribute = localJSONObject3.getString("TitleAttribute");
              this.pictures.add(localImageRecord);
              i++;
            }
          }
        }
      }
      catch (Exception localException)
      {
        // Any failure, including a missing key, stops parsing; fields and pictures already filled
        // are kept.
        localException.printStackTrace();
      }
    }
  }
}
