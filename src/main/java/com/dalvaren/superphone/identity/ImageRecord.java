package com.dalvaren.superphone.identity;

/**
 * One real-name picture: the id and path the upload returned with its title (UploadRealNameImagesTask →
 * IdentityPicturesRequest), or the server id, title and download url read back (IdentityInfoResponse →
 * RealNameLoadTask).
 */
public final class ImageRecord
{
  public int id;
  public String path = "";
  public String title = "";
  public String serverId = "";
  public String titleAttribute = "";
  public String url = "";
}
