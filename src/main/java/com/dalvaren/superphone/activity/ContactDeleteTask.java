/*
 * Applies a contact deletion to local storage. It deletes the contact row by the parsed id,
 * reloads the contacts, drops the number from the cache and refreshes the detail screen. It then
 * removes the number from every group: a group with more than two members loses that member and a
 * sync request is sent, while a smaller group is deleted and a lookup request for its id is sent.
 * If the row delete fails, only a failure toast is shown and progress is dismissed.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.callrecord.GroupListFragment;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.request.PhoneLookupRequest;
import com.dalvaren.superphone.protocol.request.SyncRequest;

import java.util.ArrayList;

final class ContactDeleteTask
  implements Runnable
{
  final ContactDetailActivity activity;

  final IntStringIntParser parser;

  ContactDeleteTask(ContactDetailActivity activity, IntStringIntParser msg)
  {
    this.activity = activity;
    this.parser = msg;
  }
  public final void run()
  {
    // Skipped entirely once the activity is finishing, so no views or toasts are touched.
    if (!this.activity.isFinishing())
    {
      ContactDao dao = ContactDao.getInstance(this.activity);
      boolean deleteContact = ContactDao.deleteContact(this.parser.contactId);
      if (deleteContact)
      {
        // Reloads the contacts, so later reads no longer include the deleted row.
        dao.loadContacts(true);
        ContactCache.getInstance(this.activity);
        ContactCache.removeEntry(this.activity.number);
        this.activity.showToast("删除超号联系人成功！");
        ContactDetailActivity.refreshContactInfo(this.activity);

        // Remove the deleted number from every group it belongs to
        ArrayList groupArray = SuperGroupDao.getInstance(this.activity).loadGroups(true);
        int i = 0; 
        while (i < groupArray.size())
        {
          ContentValues localContentValues = (ContentValues)groupArray.get(i);
          String id = localContentValues.getAsString("id");
          // Only members of type '0' in this group are read, oldest lasttime first.
          String query = "select * from super_group_member where groupid = '" + id + "' and type = '0' order by lasttime asc ";
          ArrayList contacts = GroupMemberDao.getGroupMembers(this.activity, query);
          
          int j = 0;
          while (j < contacts.size())
          {
            // Members are matched by number, so every row in the group with the deleted number is
            // handled.
            if (this.activity.number.equals(((ContactBean)contacts.get(j)).number))
            {
              // A group whose count is above 2 keeps going without this member, so a count of 3
              // leaves 2. The sync request, which carries a one-element list with the removed
              // member, is sent only when the local delete succeeded.
              if (localContentValues.getAsInteger("count").intValue() > 2) {
                if (GroupMemberDao.deleteMember(this.activity, id, ((ContactBean)contacts.get(j)).id, ((ContactBean)contacts.get(j)).name, localContentValues.getAsInteger("count").intValue()))
                {
                  ArrayList localArrayList = new ArrayList();
                  localArrayList.add(contacts.get(j));
                  SyncRequest localSyncRequest = new SyncRequest(id, localArrayList);
                  PacketManager.getInstance().sendPacket(localSyncRequest.buildPacket());
                }
              }
              else
              {
              	SuperGroupDao.getInstance(this.activity);
                // The group's cache entry is removed and the lookup request is sent only when the
                // group row was actually deleted.
                if (SuperGroupDao.deleteGroup(id))
                {
                  ContactCache.getInstance(this.activity);
                  ContactCache.removeEntry(id);
                  PhoneLookupRequest localPhoneLookupRequest = new PhoneLookupRequest(id);
                  PacketManager.getInstance().sendPacket(localPhoneLookupRequest.build());
                }
              }
              // Set for every matched member, whichever branch ran and whether or not its delete
              // succeeded.
              GroupListFragment.needRefresh = true;
            }
            j++;
          }
          i++;
        }
        // Progress is dismissed only after all groups are processed, and then the activity exits
        // with its result.
        this.activity.dismissProgress();
        this.activity.exitWithResult();
      }
      else
      {
      	this.activity.showToast("删除超号联系人失败！");
        this.activity.dismissProgress();
      }
    }
  }
}
