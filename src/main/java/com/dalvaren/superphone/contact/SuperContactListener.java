/*
 * Callback from SuperContactTask: true after a successful fetch and save, false when the server
 * result is not 1.
 */
package com.dalvaren.superphone.contact;

public abstract interface SuperContactListener
{
  public abstract void onResult(boolean paramBoolean);
}
