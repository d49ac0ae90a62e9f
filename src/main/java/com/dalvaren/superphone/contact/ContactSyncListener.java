/*
 * Callback run on the sync worker thread after ContactSyncTask reloads every contact cache.
 */
package com.dalvaren.superphone.contact;

public abstract interface ContactSyncListener
{
  public abstract void onSyncFinished();
}
