/*
 * Loads one group's members off the UI thread and then opens AddGroupActivity with them.
 * doInBackground queries super_group_member for that group id, type '0', oldest lasttime first.
 * onPostExecute then sends the list as the "data" extra.
 */
package com.dalvaren.superphone.callrecord;

import android.content.Intent;
import android.os.AsyncTask;

import com.dalvaren.superphone.activity.AddGroupActivity;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;

import java.util.ArrayList;

final class GroupMemberTask extends AsyncTask
{
    final RecordFragment fragment;
    private String groupId = "";

    private GroupMemberTask(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable inside
     * the package.
     */
    GroupMemberTask(RecordFragment recordfragment, byte unused)
    {
        this(recordfragment);
    }

    @Override
    protected final Object doInBackground(Object args[])
    {
        // The caller must execute with a String[]. Only element 0, the group id, is read; extra
        // elements are ignored.
        groupId = ((String[])args)[0];
        // quotes are doubled so the id stays inside the SQL string literal
        String s = (new StringBuilder("select * from super_group_member where groupid = '")).append(String.valueOf(groupId).replace("'", "''")).append("' and type = '").append("0").append("' ").append("order by lasttime asc ").toString();
        return GroupMemberDao.getGroupMembers(fragment.getActivity(), s);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // The list is passed through putParcelableArrayListExtra, so its elements must be
        // Parcelable.
        ArrayList arraylist = (ArrayList)obj;
        super.onPostExecute(arraylist);
        Intent intent = new Intent(fragment.getActivity(), AddGroupActivity.class);
        intent.putParcelableArrayListExtra("data", arraylist);
        fragment.startActivity(intent);
    }
}
