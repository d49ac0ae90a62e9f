/*
 * Completes a contact remark once the request has returned, unless the activity is already
 * finishing. It dismisses progress and stores the remark through ContactDao keyed by the parser's
 * text. On success it reloads the contacts, updates GroupMemberDao and the ContactCache entry for
 * the number, and shows a toast. In every case it then returns RESULT_OK with the remark and
 * finishes.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.protocol.parse.IntStringParser;

final class EditNoteSaveTask
  implements Runnable
{
  final EditActivity activity;
  final IntStringParser contact;

  EditNoteSaveTask(EditActivity paramEditActivity, IntStringParser paramIntStringParser)
  {
    this.activity = paramEditActivity;
    this.contact = paramIntStringParser;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
    {
      this.activity.dismissProgress();
      ContactDao localContactDao = ContactDao.getInstance(this.activity);
      // updateContactName is static; the instance fetched above is only used to reload contacts
      // after a successful update.
      if (ContactDao.updateContactName(this.contact.text, this.activity.remark))
      {
        localContactDao.loadContacts(true);
        this.activity.showToast("备注超号联系人成功！");
        GroupMemberDao.updateMember(this.activity, this.contact.text, this.activity.remark, this.activity.number);
        // The returned cache instance is discarded; updateEntry is called statically right after.
        ContactCache.getInstance(this.activity);
        ContactCache.updateEntry(this.activity.number, this.activity.remark);
      }
      else
      {
        this.activity.showToast("备注超号联系人失败！");
      }
      // The result carries the remark under "name" whether or not the update succeeded.
      Intent localIntent = new Intent();
      localIntent.putExtra("name", this.activity.remark);
      this.activity.setResult(-1, localIntent);
      this.activity.finish();
    }
  }
}
