/*
 * Background thread that looks up the location for the contact's number and stores it in the
 * contact row. It reloads the contacts when the row was updated, then posts a
 * ContactDetailUpdateRunnable to the activity's handler to show the location.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.http.MobileCodeLookup;

final class ContactDetailLoadThread extends Thread
{
  final ContactDetailActivity activity;

  ContactDetailLoadThread(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  public final void run()
  {
    super.run();
    // The lookup runs on this thread instead of the UI thread; whatever value comes back, empty
    // included, is both stored and posted.
    String location = MobileCodeLookup.queryLocation(this.activity.number);
    ContactDao dao = ContactDao.getInstance(this.activity);
    boolean update = ContactDao.updateContactLocation(this.activity.contactId, location);
    if (update)
    	dao.loadContacts(true);
    
    // Without a handler, the location is stored but not shown.
    if (activity.handler == null)
    	return;
    
    activity.handler.post(new ContactDetailUpdateRunnable(this, location));
  }
}
