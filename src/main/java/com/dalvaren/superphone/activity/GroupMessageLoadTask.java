package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.GroupDetailDao;

import java.util.ArrayList;

/**
 * Loads the group's history rows (type '0': created, renamed, members added or removed), newest
 * first, into the detail screen's list.
 */
final class GroupMessageLoadTask extends AsyncTask {

    final GroupDetailActivity activity;

    GroupMessageLoadTask(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return GroupDetailDao.queryGroupDetails(activity, "select * from group_detail where groupid = ?"
                + " and type = '0' order by ctime desc ", String.valueOf(activity.groupId));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList details = (ArrayList) obj;
        super.onPostExecute(details);
        if (activity.listAdapter != null) {
            activity.listAdapter.setData(details);
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
