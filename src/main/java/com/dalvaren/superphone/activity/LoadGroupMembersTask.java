/*
 * Loads a group's members off the main thread into SetGroupActivity. onPreExecute shows a progress
 * dialog. doInBackground queries the super_group_member rows of type '0' for the activity's
 * groupId, oldest lasttime first. onPostExecute dismisses the dialog, stores the list, adds the
 * action items and hands the list to the member adapter.
 */
package com.dalvaren.superphone.activity;

import android.database.DatabaseUtils;
import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;

import java.util.ArrayList;

final class LoadGroupMembersTask extends AsyncTask
{

	final SetGroupActivity activity;

	private LoadGroupMembersTask(SetGroupActivity setgroupactivity)
	{
		super();
		activity = setgroupactivity;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	LoadGroupMembersTask(SetGroupActivity setgroupactivity, byte byte0)
	{
		this(setgroupactivity);
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		// sqlEscapeString wraps the group id in quotes and doubles any quote inside it, so an id
		// ab'c becomes 'ab''c' in the query.
		String s1 = "select * from super_group_member where groupid = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(activity.groupId))
				+ " and type = '0' order by lasttime asc ";
		return GroupMemberDao.getGroupMembers(activity, s1);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		ArrayList arraylist = (ArrayList)obj;
		super.onPostExecute(arraylist);
		activity.dismissProgress();
		activity.members = arraylist;
		activity.addActionItems();
		activity.memberAdapter.setData(activity.members);
		if (activity.memberAdapter != null)
		{
			activity.memberAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.showProgress("\u6b63\u5728\u52a0\u8f7d\u7fa4\u7ec4...");
	}
}
