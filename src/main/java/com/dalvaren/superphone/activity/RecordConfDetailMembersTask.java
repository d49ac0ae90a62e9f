/*
 * Loads a group's call records from group_detail off the main thread, newest ctime first, skipping
 * rows whose type is '0'. The list goes to the activity's listAdapter through setData, followed by
 * notifyDataSetChanged.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.GroupDetailDao;

import java.util.ArrayList;

final class RecordConfDetailMembersTask extends AsyncTask {

    final RecordConfDetailActivity activity;

    private RecordConfDetailMembersTask(RecordConfDetailActivity a) {
        activity = a;
    }

    RecordConfDetailMembersTask(RecordConfDetailActivity a, byte b) {
        this(a);
    }

    protected final Object doInBackground(Object aobj[]) {
        // quotes are doubled so the id stays inside the SQL string literal
    	String s3 = "select * from group_detail where groupid = '" + String.valueOf(activity.recordId).replace("'", "''") + "' and type <> '0' order by ctime desc ";
        ArrayList arraylist = GroupDetailDao.queryGroupDetails(activity, s3);
        return arraylist;
    }

    protected final void onPostExecute(Object obj) {
        ArrayList arraylist = (ArrayList)obj;
        super.onPostExecute(arraylist);
        activity.dismissProgress();
        // If the adapter does not exist yet, the loaded list is dropped, since nothing else keeps
        // it.
        if (activity.listAdapter != null) {
        	activity.listAdapter.setData(arraylist);
        	activity.listAdapter.notifyDataSetChanged();
		}
    }
}
