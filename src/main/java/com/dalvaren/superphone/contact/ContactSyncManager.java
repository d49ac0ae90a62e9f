/*
 * Starts a background thread named "contactTh" that runs ContactSyncTask as soon as the manager is
 * constructed.
 */
package com.dalvaren.superphone.contact;

import android.content.Context;

public final class ContactSyncManager
{
  Context context;
  /**
   * Volatile because the worker thread reads it. A listener set after the task has finished is
   * never called.
   */
  volatile ContactSyncListener listener;
  private Thread worker;

  public ContactSyncManager(Context paramContext)
  {
    this.context = paramContext;
    this.worker = new Thread(new ContactSyncTask(this, (byte)0));
    this.worker.setName("contactTh");
    this.worker.start();
  }

  public final void setListener(ContactSyncListener paramContactSyncListener)
  {
    this.listener = paramContactSyncListener;
  }
}
