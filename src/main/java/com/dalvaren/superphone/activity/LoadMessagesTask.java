/*
 * Loads one page of conversation messages in the background and merges it into the activity's
 * records. The single parameter is an offset string that is empty on the first load; in tab 1 it
 * acts as an upper bound on ctime. The query depends on activity.tab and on whether there is more
 * than one address; groups are found first and their messages are then fetched by recordid. Pages
 * come back oldest first. Unless the activity is finishing, onPostExecute replaces, appends or
 * prepends the page and then ends the list's loading state.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.ext.ValidateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 后台装载消息数据的异步任务
 */
final class LoadMessagesTask extends AsyncTask<String, Void, ArrayList> {
	
	private final RecordMsgDetailActivity activity;
	
	LoadMessagesTask(RecordMsgDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	// 转义单引号，避免拼接的SQL语句出错
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil, and null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns null when tab is neither 0 nor 1, or when the sleep is interrupted. params[0] must
	 * be non-null, because its length decides between a first load and a load-more.
	 */
	private ArrayList queryMessages(String... params) {
		String offset = params[0];
		try {
			ArrayList arrayList = new ArrayList();
			if (activity.tab == 0) {
				// With zero or one address the conversation is a single thread. With more
				// addresses it is a group, and its messages are reached through the distinct
				// recordids of the type-4 records.
				if (activity.addresses == null || activity.addresses.size() <= 1) {
					//查询对应手机号码的短信记录
					arrayList = RecordDao.getInstance(activity).queryRecords(
							activity, 2, activity.numbers, offset, null);
				} else {
					ArrayList<ContentValues> recordList = RecordDao.getInstance(activity).queryRecords(
							activity, 4, activity.numbers, offset, null);
					if (!recordList.isEmpty()) {
						List<ContentValues> recordIds = new ArrayList<ContentValues>();
						// Only the first row for each recordid is kept, so each group is queried
						// once; for example, recordids A, B, A give two queries, A then B.
						for (ContentValues obj : recordList) {
							boolean isExists = false;
							String recordId = obj.getAsString("recordid");
							for (ContentValues record : recordIds) {
								if (recordId.equals(record.getAsString("recordid"))) {
									isExists = true;
								}
							}
							if (!isExists) {
								recordIds.add(obj);
							}
						}
						for (ContentValues record : recordIds) {
							String recordId = record.getAsString("recordid");
							ArrayList<ContentValues> groupMessages = RecordDao.getInstance(activity).queryRecords(
									activity, 2, null, offset, recordId);
							// Drops rows whose id is already in activity.records, so loading more
							// never repeats a shown row.
							for (Iterator<ContentValues> it = groupMessages.iterator(); it.hasNext();) {
								ContentValues obj = it.next();
								for (ContentValues message : activity.records) {
									if (obj.getAsString("id").equals(message.getAsString("id"))) {
										it.remove();
									}
								}
							}
							// Each group's page is appended in turn, so the combined list is
							// ordered within each group, not across groups.
							arrayList.addAll(groupMessages);
						}
					}
				}
				// 因为查询数据库得到的是倒序，这里再倒序一次
				Collections.reverse(arrayList);
				
				// 如果有新短信
				if (activity.unreadCount > 0) {
					RecordDao.getInstance(activity).markNumberRead(activity.numbers);
					RecordDao.getInstance(activity).loadRecentRecords(true);
				}
				// 加载更多时睡眠一秒
				if (offset.length() > 0) {
					Thread.sleep(1000);
				}
				return arrayList;
			} else if (activity.tab == 1) {
				String sql;
				if (activity.addresses == null || activity.addresses.size() <= 1) {
					// Each query returns at most 10 rows, newest first; on a load-more only rows
					// older than the offset come back, so passing the oldest shown ctime fetches
					// the next 10 older rows.
					if (offset.length() <= 0) {
						//查询对应手机号码的短信记录
						sql = "select * from super_record_detail where tab = '1' and recordtype = '2' and number = '" + escapeSql(activity.numbers) + "' order by ctime desc Limit '10'";
					} else {
						//查询对应手机号码的短信记录
						sql = "select * from super_record_detail where tab = '1' and recordtype = '2' and number = '" + escapeSql(activity.numbers) + "' and ctime < '" + escapeSql(offset) + "' order by ctime desc Limit '10' ";
					}	
					arrayList = RecordDao.getInstance(activity).queryBySql(sql, false, false);
				} else {
					if (offset.length() <= 0) {
						//查询对应手机号码的群发记录
						sql = "select * from super_record_detail where tab = '1' and recordtype = '4' and number = '" + escapeSql(activity.numbers) + "' order by ctime desc Limit '10'";
					} else {
						//查询对应手机号码的群发记录
						sql = "select * from super_record_detail where tab = '1' and recordtype = '4' and number = '" + escapeSql(activity.numbers) + "' and ctime < '" + escapeSql(offset) + "' order by ctime desc Limit '10' ";
					}
					ArrayList<ContentValues> recordList = RecordDao.getInstance(activity).queryBySql(sql, true, false);
					if (!recordList.isEmpty()) {
						List<ContentValues> recordIds = new ArrayList<ContentValues>();
						for (ContentValues obj : recordList) {
							boolean isExists = false;
							String recordId = obj.getAsString("recordid");
							for (ContentValues record : recordIds) {
								if (recordId.equals(record.getAsString("recordid"))) {
									isExists = true;
								}
							}
							if (!isExists) {
								recordIds.add(obj);
							}
						}
						for (ContentValues record : recordIds) {
							String recordId = record.getAsString("recordid");
							// Each group's query has its own 10-row limit and ctime cut-off, so
							// one load-more can return up to 10 rows per group.
							if (offset.length() <= 0) {
								//查询对应记录的短信
								sql = "select * from super_record_detail where tab = '1' and recordtype = '2' and recordid = '" + escapeSql(recordId) + "' order by ctime desc Limit '10'";
							} else {
								//查询对应记录的短信
								sql = "select * from super_record_detail where tab = '1' and recordtype = '2' and recordid = '" + escapeSql(recordId) + "' and ctime < '" + escapeSql(offset) + "' order by ctime desc Limit '10' ";
							}
							ArrayList<ContentValues> groupMessages = RecordDao.getInstance(activity).queryBySql(sql, false, false);
							for (Iterator<ContentValues> it = groupMessages.iterator(); it.hasNext();) {
								ContentValues obj = it.next();
								for (ContentValues message : activity.records) {
									if (obj.getAsString("id").equals(message.getAsString("id"))) {
										it.remove();
									}
								}
							}
							arrayList.addAll(groupMessages);
						}
					}
				}
				// 因为查询数据库得到的是倒序，这里再倒序一次
				Collections.reverse(arrayList);
				// 加载更多时睡眠一秒
				if (offset.length() > 0) {
					Thread.sleep(1000);
				}
				return arrayList;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Reached for an unknown tab or after an interrupted sleep; onPostExecute handles null the
		// same way as an empty page.
		return null;
	}
	
	@Override
	protected final ArrayList doInBackground(String... params) {
		return queryMessages(params);
	}
	
	@Override
	protected final void onPostExecute(ArrayList result) {
		super.onPostExecute(result);
		if (!activity.isFinishing()) {
			try {
				activity.dismissProgress();
				if (result != null && result.size() > 0) {					
					// On the first load the list is replaced by the result and scrolled to its
					// end, where the newest message is.
					if (activity.records.size() <= 0) {
						activity.records = result;
						activity.adapter.notifyDataSetChanged();
						activity.listView.setSelection(activity.records.size());
					} else {						
						synchronized (activity.records) {
							// With no validate callback the page is appended; otherwise it is
							// older history and goes to the front. Selecting result.size() then
							// keeps the rows that were on screen in view.
							if (activity.listView.getValidateCallback() == null) {
								activity.records.addAll(result);
							} else {
								activity.records.addAll(0, result);
							}
						}
						activity.adapter.notifyDataSetChanged();
						activity.listView.setSelection(result.size());
					}
				} else {
					// An empty or null page clears the validate callback, and that callback
					// decides append or prepend on later loads.
					activity.listView.setValidateCallback((ValidateCallback) null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs even when the merge throws, so the list always leaves its loading state and
				// is enabled again.
				if (activity.listView != null) {
					activity.listView.onLoadFinished();
					activity.listView.setEnabled(true);
				}
			}
		}
	}
}
