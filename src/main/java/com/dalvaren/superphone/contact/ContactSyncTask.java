/*
 * Runnable for the contact sync thread. It reloads contacts through ContactManager, ContactDao and
 * ContactCache in a fixed order, passing true each time. It then notifies the owner's listener if
 * one is set.
 */
package com.dalvaren.superphone.contact;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;

final class ContactSyncTask
  implements Runnable
{
  final ContactSyncManager owner;

  private ContactSyncTask(ContactSyncManager paramContactSyncManager)
  {
    this.owner = paramContactSyncManager;
  }

  /**
   * Constructor used by ContactSyncManager; the byte argument is ignored.
   */
  ContactSyncTask(ContactSyncManager paramContactSyncManager, byte paramByte)
  {
    this(paramContactSyncManager);
  }

  public final void run()
  {
    ContactManager.getInstance(this.owner.context);
    ContactManager.loadContacts(true);
    ContactDao.getInstance(this.owner.context).loadContacts(true);
    ContactCache.getInstance(this.owner.context);
    ContactCache.loadPhoneInfo(true);
    ContactCache.getInstance(this.owner.context);
    ContactCache.loadContacts(true);
    // The listener is read only after every load has returned, so the callback marks the end of
    // the whole sequence.
    if (this.owner.listener != null)
      this.owner.listener.onSyncFinished();
  }
}
