/*
 * Plain holder for one contact: id, name, phone and an int flag, defaulting to empty strings and
 * zero.
 */
package com.dalvaren.superphone.contact;

public final class ContactEntry
{
  public String contactId = "";
  public String name = "";
  public String phone = "";
  public int flag = 0;
}
