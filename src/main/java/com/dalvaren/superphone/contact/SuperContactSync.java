/*
 * Starts the "spContactTh" worker running SuperContactTask from the constructor. It does so only
 * when PhoneUtils.getNetworkType returns 0 or more and the preference "super_access_super_contact"
 * is not 1. Otherwise no thread runs and no listener is ever called.
 */
package com.dalvaren.superphone.contact;

import android.content.Context;

import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

public final class SuperContactSync
{
  Context context;
  /**
   * The worker reads this only when it is about to save. forceSync therefore has effect only if it
   * is called before that point.
   */
  volatile boolean forced = false;
  volatile SuperContactListener listener;
  private Thread worker;

  public SuperContactSync(Context paramContext)
  {
    this.context = paramContext;
    if (PhoneUtils.getNetworkType(paramContext) >= 0)
      if (PrefsUtil.getIntOrNegative(paramContext, "super_access_super_contact") != 1)
      {
        this.worker = new Thread(new SuperContactTask(this, (byte)0));
        this.worker.setName("spContactTh");
        this.worker.start();
      }
  }

  public final void forceSync()
  {
    this.forced = true;
  }

  public final void setListener(SuperContactListener paramSuperContactListener)
  {
    this.listener = paramSuperContactListener;
  }
}
