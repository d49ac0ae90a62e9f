/*
 * Pages notification records (tab '1') from super_record_detail into NotifySmsActivity, at most 15
 * numbers per page, newest first. An empty ctime asks for the first page, which replaces records.
 * A non-empty ctime asks for later rows, which are appended. An empty later page only shows a
 * toast. The list view is told loading finished in every case.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;
import android.view.View;

import com.dalvaren.superphone.db.dbhelper.RecordDao;

import java.util.ArrayList;

final class NotifySmsLoadTask extends AsyncTask {
	/**
	 * Paging cursor taken from params[0]. It is empty for the first page, and onPostExecute reads
	 * it again to choose between replace and append.
	 */
	String lastCtime;
	final NotifySmsActivity activity;

	private NotifySmsLoadTask(NotifySmsActivity activity) {
		lastCtime = "";
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		String args[] = (String[]) params;
		lastCtime = args[0];
		String sql = "";
		String[] sqlArgs = {};
		if (lastCtime.equals("")) {
			sql = "select * from super_record_detail where tab = '1' group by number order by ctime desc  Limit '15' ";
		} else {
			// quotes are doubled so the value stays inside the SQL string literal
			sql = (new StringBuilder(
					"select * from super_record_detail where tab = '1' and ctime < '")).append(lastCtime.replace("'", "''"))
			    .append("' and number not in (select number from super_record_detail where tab = '1' and ctime >= ?)")
			    .append(" group by number order by ctime desc  Limit '15' ").toString();
			// Numbers that have any row with ctime at or after the cursor are excluded, so a
			// number shown on an earlier page is not listed again. The cursor also binds to the ?
			// placeholder.
			sqlArgs = new String[] {lastCtime};
		}
		RecordDao.getInstance(activity);
		return RecordDao.queryBySql(sql, true, true, sqlArgs);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList list = (ArrayList) result;
		super.onPostExecute(list);
		activity.dismissProgress();
		// An empty first page reveals emptyView instead of touching records.
		if (lastCtime.equals("")) {
			if (list.size() > 0) {
				activity.records = list;
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		} else if (list.size() > 0) {
			activity.records.addAll(list);
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			activity.showToast("\u901a\u77e5\u77ed\u4fe1\u5df2\u5168\u90e8\u52a0\u8f7d\u5b8c");
		}
		activity.listView.onLoadComplete();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	NotifySmsLoadTask(NotifySmsActivity activity, byte b) {
		this(activity);
	}
}
