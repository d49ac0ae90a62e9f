/*
 * Fetches the super contact list on a worker thread. It builds the encrypted request and posts it
 * to the address stored under "super_access_contactadr". It then decrypts and parses the reply and
 * stores the contacts through ContactDao. An empty request, empty reply or empty decryption ends
 * the run without a callback. Every branch that notifies the listener first stores 1 under
 * "super_access_super_contact", so later SuperContactSync instances start no worker.
 */
package com.dalvaren.superphone.contact;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.crypto.HttpRequester;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

final class SuperContactTask
  implements Runnable
{
  final SuperContactSync owner;

  private SuperContactTask(SuperContactSync paramSuperContactSync)
  {
    this.owner = paramSuperContactSync;
  }

  SuperContactTask(SuperContactSync paramSuperContactSync, byte paramByte)
  {
    this(paramSuperContactSync);
  }

  public final void run()
  {
    try
    {
      String str1 = new SuperContactRequest().buildRequest();
      // An empty request means the host phone or code preference is missing; nothing is posted.
      if ((str1 != null) && (str1.length() > 0))
      {
        String str2 = HttpRequester.post(PrefsUtil.getString(SuperApplication.getInstance(), "super_access_contactadr"), str1);
        if ((str2 != null) && (str2.length() > 0))
        {
          String str3 = DesCipher.decrypt(str2);
          if (str3.length() > 0)
          {
            SuperContactResponse localSuperContactResponse = new SuperContactResponse(str3);
            localSuperContactResponse.parse();
            int n = localSuperContactResponse.result;
            String str = localSuperContactResponse.resultNote;
            new StringBuilder("获取超号通讯论返回描述->").append(n).append(";").append(str);
            // On success n is 1, so the stored flag below is 1 as well.
            if (n == 1)
            {
              ArrayList<ContactEntry> localArrayList = localSuperContactResponse.contacts;
              if ((localArrayList != null) && (localArrayList.size() > 0))
              {
                ContactDao localContactDao = ContactDao.getInstance(this.owner.context);
                // When forced, the whole list is written with ContactDao.saveContacts. Otherwise
                // existing super contacts are cleared first, and the insert runs only if the clear
                // succeeds.
                if (this.owner.forced)
                {
                  // If the save fails, no flag is stored and the listener is not called.
                  if (ContactDao.saveContacts(this.owner.context, localArrayList))
                  {
                    // The DAO is reloaded before the flag and callback, so a listener reacting to
                    // true sees the new rows.
                    localContactDao.loadContacts(true);
                    PrefsUtil.saveInt(this.owner.context, "super_access_super_contact", n);
                    if (this.owner.listener != null)
                      this.owner.listener.onResult(true);
                  }
                }
                else if ((ContactDao.clearSuperContacts()) && (ContactDao.insertContacts(localArrayList)))
                {
                  localContactDao.loadContacts(true);
                  PrefsUtil.saveInt(this.owner.context, "super_access_super_contact", n);
                  if (this.owner.listener != null)
                    this.owner.listener.onResult(true);
                }
              }
              else
              {
                // Result 1 with no contacts still counts as success, and the database is left
                // unchanged.
                PrefsUtil.saveInt(this.owner.context, "super_access_super_contact", n);
                if (this.owner.listener != null)
                  this.owner.listener.onResult(true);
              }
            }
            else
            {
              // A non-1 result also stores 1, so a later SuperContactSync does not retry; the
              // listener gets false.
              PrefsUtil.saveInt(this.owner.context, "super_access_super_contact", 1);
              if (this.owner.listener != null)
                this.owner.listener.onResult(false);
            }
          }
        }
      }
    }
    catch (Exception localException)
    {
      // Network, decryption or save exceptions end the run with no stored flag and no callback.
      localException.printStackTrace();
    }
  }
}
