/*
 * Reads and changes super group members in the app's SQLite database. Each method opens its own
 * DatabaseManager, closes it in finally, and returns an empty list or false if the open fails.
 * Writes run in one transaction that is marked successful only as the last step, so an exception
 * rolls back every statement of the call and the method returns false. Deleting or adding members
 * also rewrites the group's count from the caller's value and appends a group_detail log row of
 * type 0.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

/**
 * 超级群成员
 */
public final class GroupMemberDao extends DaoBase {

	/**
	 * 获取群组成员
	 */
	@SuppressWarnings("rawtypes")
	public static ArrayList getGroupMembers(Context context, String sql, String... args) {
		ArrayList list = new ArrayList();
		DatabaseManager db = new DatabaseManager(context);
		boolean isSuccess = db.open();
		if (!isSuccess) {
			return list;
		}
		Cursor cursor = null;
		try {
			// The caller's SQL must return columns named id, name and number, since each row is
			// read by those names.
			cursor = db.queryRaw(sql, args);
			if (cursor == null) {
				return list;
			}
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					ContactBean bean = new ContactBean();
					bean.id = cursor.getString(cursor.getColumnIndex("id"));
					bean.name = cursor.getString(cursor.getColumnIndex("name"));
					bean.number = cursor.getString(cursor.getColumnIndex("number"));
					list.add(bean);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null)
				cursor.close();
			db.close();
		}

		return list;
	}

	/**
	 * 更新群组成员
	 * @param number 号码，同时用于匹配要更新的成员
	 */
	public static boolean updateMember(Context context, String id, String name, String number) {
		DatabaseManager db = new DatabaseManager(context);
		boolean isSuccess = db.open();
		if (!isSuccess) {
			return false;
		}
		SQLiteDatabase database = db.getDatabase();
		try {
			database.beginTransaction();
			// Rows are matched by number, so the number itself can't change here, and every member
			// row with that number, in any group, gets the new id and name.
			String where = " number = ? ";

			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("name", name);
			values.put("number", number);
			database.update("super_group_member", values, where, new String[] { number });
			database.setTransactionSuccessful();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			if (database != null) {
				database.endTransaction();
			}
			db.close();
		}
		return true;
	}
	
	
	/**
	 * 删除群组成员
	 */
	public static boolean deleteMember(Context context, String groupId, 
			String memberId, String name, int count) {
		DatabaseManager db = new DatabaseManager(context);
		boolean isSuccess = db.open();
		if (!isSuccess) {
			return false;
		}
		SQLiteDatabase database = db.getDatabase();
		try {
			database.beginTransaction();
			
			String where = " id = ? and groupid = ? ";
			// Removes the member only from this group; the same id may remain in other groups.
			database.delete("super_group_member", where, new String[] { memberId, groupId });
			
			where = " id = ? ";
			ContentValues values = new ContentValues();
			// The stored count is the caller's count minus one, e.g. 5 becomes 4; it is not
			// recounted from the member table.
			values.put("count", count - 1);
			database.update("super_group", values, where, new String[] { groupId });
			
			values = new ContentValues();
			values.put("groupid", groupId);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", 0);
			values.put("content", "删除群组成员：" + name);
			values.put("ctime", PhoneUtils.getCurrentTime());
			
			database.insert("group_detail", null, values);
			
			database.setTransactionSuccessful();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			if (database != null) {
				database.endTransaction();
			}
			db.close();
		}
		return true;
	}

	
	/**
	 * 向组内添加成员
	 */
	public static boolean addMembers(final Context context, final String groupId, ArrayList contactList,
			int count) {
		// A null or empty list returns false before the database is opened.
		if (contactList == null || contactList.size() <= 0) {
			return false;
		}
		DatabaseManager db = new DatabaseManager(context);
		boolean isSuccess = db.open();
		if (!isSuccess) {
			return false;
		}
		SQLiteDatabase database = db.getDatabase();
		try {
			database.beginTransaction();
			String nowTime = PhoneUtils.getCurrentTime();
			String name = "";
			for (int i = 0; i < contactList.size(); i++) {
				ContentValues values = new ContentValues();
				String personName = ((ContactBean) contactList.get(i)).name;
				values.put("groupid", groupId);
				values.put("id", ((ContactBean) contactList.get(i)).id);
				values.put("name", personName);
				values.put("number", ((ContactBean) contactList.get(i)).number);
				// All members added in one call share the same lasttime value.
				values.put("lasttime", nowTime);
				database.insert("super_group_member", null, values);
				if (name.equals("")) {
					name = personName;
				}
				else {
					// Names are joined with ';' for the log text, e.g. members A and B give "A;B".
					name += ";" + personName;
				}
			}
			
			
            String where = " id = ? ";
			ContentValues values = new ContentValues();
			// The new count is the caller's count plus the number of rows inserted, e.g. 3
			// existing and 2 added give 5.
			values.put("count", contactList.size() + count);
			database.update("super_group", values, where, new String[] { groupId });
			
			
			values = new ContentValues();
			values.put("groupid", groupId);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", 0);
			values.put("content", "添加群组成员：" +  name);
			values.put("ctime", PhoneUtils.getCurrentTime());
			
			database.insert("group_detail", null, values);
			
			
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// The finally block still ends the transaction, rolling it back since it was not
			// marked successful, and closes the database before false is returned.
			return false;
		} finally {
			if (database != null) {
				database.endTransaction();
			}
			db.close();
		}
		return true;
	}
}
