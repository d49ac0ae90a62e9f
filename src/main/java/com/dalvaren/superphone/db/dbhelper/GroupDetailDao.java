/*
 * Runs a SQL query supplied by the caller against the app database and turns each row into a
 * ContentValues with the group_detail columns groupid, id, type, content and ctime. It opens and
 * closes its own DatabaseManager for each call. It returns a list, never null: empty if open
 * fails, the cursor is null or there are no rows.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalvaren.superphone.db.DatabaseManager;

import java.util.ArrayList;

/**
 * 群组详情对数据库的操作Dao
 */
public final class GroupDetailDao extends DaoBase {

	/**
	 * args are bound through queryRaw. sql must return all five columns read below, because each
	 * column is looked up by name. If an exception is raised, the catch returns the rows collected
	 * before it.
	 */
	public static ArrayList queryGroupDetails(Context context, String sql, String... args) {
		ArrayList list = new ArrayList();
		Cursor cursor = null;
		DatabaseManager dbManager = new DatabaseManager(context);
		if (!dbManager.open()) {
			return list;
		}
		try {
			cursor = dbManager.queryRaw(sql, args);
			if (cursor == null) {
				return list;
			}
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					ContentValues values = new ContentValues();
					values.put("groupid",
							cursor.getString(cursor.getColumnIndex("groupid")));
					values.put("id",
							cursor.getString(cursor.getColumnIndex("id")));
					values.put("type",
							Integer.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));
					values.put(
							"content",
							cursor.getString(cursor
									.getColumnIndex("content")));
					values.put("ctime",
							cursor.getString(cursor.getColumnIndex("ctime")));
					list.add(values);
				}
				return list;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The finally block runs on every return, including the early ones, so the cursor and
			// database are always released.
			dbManager.close();
		}
		return list;
	}
}
