package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;

import java.util.ArrayList;

/**
 * Loads the group's members of type '0', oldest lasttime first, into the detail screen's grid.
 */
final class GroupMemberLoadTask extends AsyncTask {

    final GroupDetailActivity activity;

    GroupMemberLoadTask(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return GroupMemberDao.getGroupMembers(activity, "select * from super_group_member where groupid = ?"
                + " and type = '0' order by lasttime asc ", String.valueOf(activity.groupId));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList members = (ArrayList) obj;
        super.onPostExecute(members);
        if (activity.gridAdapter != null) {
            activity.gridAdapter.setContacts(members);
            activity.gridAdapter.notifyDataSetChanged();
        }
    }
}
