/*
 * Decrypts an upload reply and reads "Rlt", "RltNote", "PictureId" and "PicturePath" from "Bo".
 * Null input, empty input or an empty decryption leaves result -1, pictureId 0 and picturePath
 * empty.
 */
package com.dalvaren.superphone.identity;

import com.dalvaren.superphone.util.DesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PictureUploadResponse
{
  public int result = -1;
  public String resultNote = "";
  public int pictureId = 0;
  public String picturePath = "";

  public PictureUploadResponse(String paramString)
  {
    if (paramString != null)
    {
      try
      {
        if (paramString.length() > 0)
        {
          String str = DesCipher.decrypt(paramString);
          if (str.length() > 0)
          {
            JSONObject localJSONObject = new JSONObject(str).getJSONObject("Bo");
            this.result = localJSONObject.getInt("Rlt");
            this.resultNote = localJSONObject.getString("RltNote");
            this.pictureId = localJSONObject.getInt("PictureId");
            this.picturePath = localJSONObject.getString("PicturePath");
          }
        }
      }
      catch (JSONException localJSONException)
      {
        // A missing key keeps the values read before it; for example, result and note can be set
        // while pictureId stays 0.
        localJSONException.printStackTrace();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
}
