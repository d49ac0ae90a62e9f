/*
 * Loads a group's members off the main thread and hands them to the activity's grid adapter. The
 * query takes rows of super_group_member for the activity's recordId with type '0', oldest
 * lasttime first. onPostExecute appends one extra ContactBean with viewMode 3 before setting the
 * list on the adapter.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.util.constant.Messages;

import java.util.ArrayList;
import java.util.List;

final class RecordConfDetailContactsTask extends AsyncTask {

    final RecordConfDetailActivity activity;

    private RecordConfDetailContactsTask(RecordConfDetailActivity a) {
        activity = a;
    }

    RecordConfDetailContactsTask(RecordConfDetailActivity a, byte b) {
        this(a);
    }

    protected final Object doInBackground(Object aobj[]) {
        // quotes are doubled so the id stays inside the SQL string literal
        String sql2 = "select * from super_group_member where groupid = '" + String.valueOf(activity.recordId).replace("'", "''") + "' and type = '0' order by lasttime asc ";
        List<ContactBean> all_members = GroupMemberDao.getGroupMembers(activity, sql2);
        return all_members;
    }

    protected final void onPostExecute(Object obj) {
        ArrayList arraylist = (ArrayList)obj;
        super.onPostExecute(arraylist);
        activity.dismissProgress();
        ContactBean contactbean = new ContactBean();
        contactbean.viewMode = 3;
        // This trailing cell is always added, so a group with no members still yields a list of
        // size one. That is why the send and call buttons require more than one entry.
        arraylist.add(contactbean);
        if (activity.gridAdapter != null) {
            activity.gridAdapter.setContacts(arraylist);
            activity.gridAdapter.notifyDataSetChanged();
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showProgress(Messages.LOADING);
    }
}
