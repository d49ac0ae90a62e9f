/*
 * Loads the group list off the UI thread through SuperGroupDao and hands it to the fragment's
 * adapter. doInBackground picks the loadGroups flag; onPostExecute dismisses the progress dialog,
 * then either shows a failure toast on a null result or fills and refreshes the adapter and stores
 * false under the group refresh preference.
 */
package com.dalvaren.superphone.callrecord;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Loads the group list; with forceRefresh the groups are reloaded instead of
 * read from the local cache first.
 */
final class LoadGroupsTask extends AsyncTask {
	final GroupListFragment fragment;
	boolean forceRefresh = false;

	public LoadGroupsTask(GroupListFragment groupListFragment, boolean forceRefresh) {
		super();
		this.fragment = groupListFragment;
		this.forceRefresh = forceRefresh;
		// A forced load clears the fragment's static needRefresh flag when the task is built,
		// before it runs.
		if (forceRefresh) {
			GroupListFragment.needRefresh = false;
		}
	}

	@Override
	protected final Object doInBackground(Object[] arrayOfParams) {
		SuperGroupDao groupdb = SuperGroupDao.getInstance(fragment.getActivity());
		ArrayList list = new ArrayList();
		if (forceRefresh) {
			list = groupdb.loadGroups(true);
		} else {
			list = groupdb.loadGroups(false);
			// An empty result from loadGroups(false) falls back to loadGroups(true), so the list
			// still gets filled when the first read finds nothing.
			if (list.size() <= 0) {
				list = groupdb.loadGroups(true);
			}
		}
		return list;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ArrayList list = (ArrayList) obj;
		super.onPostExecute(list);
		fragment.dismissProgressDialog();
		if (list == null) {
			fragment.showToast("加载群组失败");
		} else {
			fragment.groupAdapter.setItems(list);
			if (fragment.groupAdapter != null) {
				fragment.groupAdapter.notifyDataSetChanged();
			}
			PrefsUtil.saveBoolean(fragment.getActivity(), "Superphone_is_refresh_group", false);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
