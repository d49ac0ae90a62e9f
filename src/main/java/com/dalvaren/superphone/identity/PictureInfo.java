/*
 * Holder for a picture's id, title and url, each defaulting to the empty string.
 */
package com.dalvaren.superphone.identity;

public final class PictureInfo
{
  public String pictureId = "";
  public String pictureTitle = "";
  public String pictureUrl = "";
}
