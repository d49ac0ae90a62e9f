/*
 * Completion callback that loads contacts from ContactManager into ContactActivity and then sends
 * message 8 to the activity's handler so that the list refreshes.
 */
package com.dalvaren.superphone.activity;

import java.util.ArrayList;

import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.model.VoidCallback;

final class ContactLoadTask implements VoidCallback
{
  final ContactActivity activity;

  ContactLoadTask(ContactActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public final void onComplete()
  {
    try
    {
      ContactManager.getInstance(this.activity);
      ArrayList localObject = ContactManager.loadContacts(false);
      // The load with false is tried first. A null or empty result triggers a second load with
      // true, whose result is stored even if it is also empty.
      if ((localObject == null) || (((ArrayList)localObject).size() <= 0))
      {
        localObject = ContactManager.loadContacts(true);
      }
      this.activity.contacts = ((ArrayList)localObject);
      this.activity.handler8.sendEmptyMessage(8);
    }
    catch (Exception localException)
    {
      // On an exception nothing is stored and no message is sent, so the handler does not dismiss
      // progress for this load.
      localException.printStackTrace();
    }
  }
}
