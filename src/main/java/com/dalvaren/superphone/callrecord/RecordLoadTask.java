package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.db.dbhelper.RecordDao;

import java.util.ArrayList;

/**
 * Loads records off the main thread and merges them into fragment.records. The list stays disabled
 * from onPreExecute until onPostExecute finishes.
 */
final class RecordLoadTask extends AsyncTask<String, Integer, ArrayList<ContentValues>> {

	private String query = "";
	private final RecordFragment fragment;
	
	RecordLoadTask(RecordFragment fragment) {
		this.fragment = fragment;
	}
	
	// "refresh" reloads the records, any other non-empty value loads more after the last record
	private ArrayList<ContentValues> loadRecords(String... params) {
		ArrayList<ContentValues> list = new ArrayList<ContentValues>();
		
		try {
			query = params[0];
			RecordDao.getInstance(fragment.getActivity());
			// For an initial load (null or empty), the non-forced recent records come first, with
			// a forced load only when that gives nothing.
			if (query != null && query.length() > 0) {
				if (query.equals("refresh")) {
					list = RecordDao.loadRecentRecords(true);
				} else {
					// Paging continues after the last record, so records must not be empty here. A
					// group record (type 1) sends an empty value instead of its number.
					String val = fragment.records.get(fragment.records.size() - 1).getAsString("number");
					int type = fragment.records.get(fragment.records.size() - 1).getAsInteger("recordtype");
					if (type == 1) {
						val = "";
					}
					
					list = RecordDao.loadRecordsPaged(query, val, type);
					// Holds the result for one second before returning it.
					Thread.sleep(1000);
				}
			} else {
				list = RecordDao.loadRecentRecords(false);
				
				if (list == null || list.size() <= 0) {
					list = RecordDao.loadRecentRecords(true);
				}
			}
			
			// tabIndex is written on the worker thread and read in onPostExecute.
			fragment.tabIndex = RecordDao.getUnreadCount();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	@Override
	protected final ArrayList<ContentValues> doInBackground(String... params) {
		return loadRecords(params);
	}
	
	@Override
	protected final void onPostExecute(ArrayList<ContentValues> result) {
		super.onPostExecute(result);
		
		try {
			fragment.dismissProgressDialog();
			
			// The title badge is hidden at 0 or below and capped at "99+" from 100.
			if (result != null && result.size() > 0) {
				TextView titleText = MainActivity.getInstance().titleText;
				if (titleText != null) {
					if (fragment.tabIndex <= 0) {
						titleText.setVisibility(View.GONE);
					} else {
						titleText.setVisibility(View.VISIBLE);
						if (fragment.tabIndex >= 100) {
							titleText.setText("99+");
						} else {
							titleText.setText(String.valueOf(fragment.tabIndex));
						}
					}
				}
				
				ArrayList<ContentValues> converts = result.size() > 0 ? RecordFragment.removeDuplicateRecords(result) : result;
				// Shortcut rows are re-added only for initial and refresh loads, so paging never
				// duplicates them. Merging happens after that.
				if (query != null && query.length() > 0) {
					if (query.equals("refresh")) {
						fragment.initTabs();
					}
				} else {
					fragment.initTabs();
				}
				
				RecordFragment.mergeRecords(fragment.records, converts);
				if (fragment.adapter != null) {
					fragment.adapter.notifyDataSetChanged();
				}
			} else if (query.equals("refresh")) {
				fragment.initTabs();
				if (fragment.adapter != null) {
					fragment.adapter.notifyDataSetChanged();
				}
			} else if (!query.equals("")) {
				fragment.showToast("通信记录已全部加载完");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Always re-enables the list and ends pull-to-refresh, even after an exception, to
			// pair with onPreExecute.
			if (fragment.listView != null) {
				fragment.listView.setEnabled(true);
				fragment.listView.onRefreshComplete();
			}
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		if (fragment.listView != null) {
			fragment.listView.setEnabled(false);
		}
	}
}
