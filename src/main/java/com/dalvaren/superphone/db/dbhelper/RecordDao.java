package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 通话、短信、会议记录对数据库的操作Dao (table super_record_detail, rows of the current user).
 * recordtype: 1 会议/群组, 2 短信, 3 通话, 4 群发短信; type: 1 呼入, 2 呼出, 3 未接;
 * tab: 0 会话, 1 通知短信. A group SMS is one recordtype 4 summary row plus one recordtype 2 copy per
 * number, all under the same recordid.
 */
public final class RecordDao extends DaoBase
{
	private static RecordDao instance = null;
	private static Context context;
	/**最近记录缓存列表*/
	private static ArrayList recentRecords = new ArrayList();

	/**
	 * The newest row of each conversation: a conference by id, a group SMS by recordid, a call or
	 * a single SMS by number. Group SMS copies and notification SMS (tab 1) are not listed.
	 */
	private static final String RECENT_SQL = "select *, max(ctime) from super_record_detail where userid = ? and tab = '0' "
			+ "and not (recordtype = '2' and recordid <> '') "
			+ "group by recordtype, case recordtype when 1 then id when 4 then recordid else number end";

	/**
	 * 单实例获取对象
	 */
	public synchronized static RecordDao getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new RecordDao();
		}
		// The static methods open the database with the application context of the latest call.
		RecordDao.context = context.getApplicationContext();
		return instance;
	}

	private RecordDao()
	{
	}

	private static String userId()
	{
		return PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
	}

	// No "tab" key: the records tab tells its shortcut rows by that key.
	private static ContentValues readRow(Cursor cursor, boolean withRecord, boolean withUnread)
	{
		ContentValues cv = new ContentValues();
		cv.put("id", cursor.getString(cursor.getColumnIndex("id")));
		cv.put("userid", cursor.getString(cursor.getColumnIndex("userid")));
		cv.put("type", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));
		cv.put("status", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("status"))));
		cv.put("name", cursor.getString(cursor.getColumnIndex("name")));
		cv.put("number", cursor.getString(cursor.getColumnIndex("number")));
		cv.put("content", cursor.getString(cursor.getColumnIndex("content")));
		cv.put("superno", cursor.getString(cursor.getColumnIndex("superno")));
		cv.put("bill", cursor.getString(cursor.getColumnIndex("bill")));
		cv.put("ctime", cursor.getString(cursor.getColumnIndex("ctime")));
		if (withRecord)
		{
			cv.put("recordid", cursor.getString(cursor.getColumnIndex("recordid")));
			cv.put("recordtype", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("recordtype"))));
		}
		if (withUnread)
		{
			cv.put("unread", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("unread"))));
		}
		return cv;
	}

	/**
	 * Runs a select with its values as parameters; returns the rows read, empty on failure.
	 */
	private static ArrayList query(Context ctx, String sql, String[] args, boolean withRecord, boolean withUnread)
	{
		ArrayList list = new ArrayList();
		DatabaseManager db = new DatabaseManager(ctx);
		if (!db.open())
		{
			return list;
		}
		Cursor cursor = null;
		try
		{
			cursor = db.getDatabase().rawQuery(sql, args);
			while (cursor.moveToNext())
			{
				list.add(readRow(cursor, withRecord, withUnread));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
		return list;
	}

	/**
	 * Runs an update or delete; returns the number of rows changed, -1 on failure.
	 */
	private static int change(Context ctx, String table, ContentValues values, String where, String[] args)
	{
		DatabaseManager db = new DatabaseManager(ctx);
		if (!db.open())
		{
			return -1;
		}
		try
		{
			if (values == null)
			{
				return db.getDatabase().delete(table, where, args);
			}
			return db.getDatabase().update(table, values, where, args);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}
		finally
		{
			db.close();
		}
	}

	/**
	 * 最近记录（每个会话最新一条）
	 * @param reload 是否从数据库重新加载，否则返回缓存
	 */
	public static ArrayList loadRecentRecords(boolean reload)
	{
		if (!reload)
		{
			return recentRecords;
		}
		recentRecords = query(context, RECENT_SQL + " order by ctime desc Limit '15'",
				new String[] { userId() }, true, true);
		return recentRecords;
	}

	/**
	 * The next page of recent records after the last shown one (its ctime, number and recordtype).
	 */
	public static ArrayList loadRecordsPaged(String ctime, String number, int recordtype)
	{
		String sql = "select * from (" + RECENT_SQL + ") where ctime < ? or (ctime = ? and not (recordtype = ? and number = ?)) "
				+ "order by ctime desc Limit '15'";
		return query(context, sql, new String[] { userId(), ctime, ctime, String.valueOf(recordtype), String.valueOf(number) },
				true, true);
	}

	/**
	 * 未读总数：所有会话的未读数之和
	 */
	public static int getUnreadCount()
	{
		int count = 0;
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return count;
		}
		Cursor cursor = null;
		try
		{
			cursor = db.getDatabase().rawQuery("select sum(unread) from (" + RECENT_SQL + ")", new String[] { userId() });
			if (cursor.moveToFirst())
			{
				count = cursor.getInt(0);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
		return count;
	}

	/**
	 * 关键字搜索最近记录（名称或号码包含关键字）
	 */
	public static ArrayList searchRecords(String keyword)
	{
		String like = "%" + keyword + "%";
		return query(context, "select * from (" + RECENT_SQL + ") where name like ? or number like ? order by ctime desc",
				new String[] { userId(), like, like }, true, true);
	}

	/**
	 * Deletes the call records (recordtype 3) that a full call-log sync replaces.
	 */
	public static boolean deleteGroupRecords()
	{
		return change(context, "super_record_detail", null, " userid = ? and recordtype = '3' ", new String[] { userId() }) >= 0;
	}

	/**
	 * Saves one page of the server call log (rows of CallLogParser: "inorout" is the direction).
	 */
	public static boolean saveRecordsBatch(Context context, ArrayList records)
	{
		if (records == null || records.size() <= 0)
		{
			return false;
		}
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();
			String userid = userId();
			for (int i = 0; i < records.size(); i++)
			{
				ContentValues record = (ContentValues) records.get(i);
				ContentValues values = new ContentValues();
				values.put("userid", userid);
				values.put("id", record.getAsString("id"));
				values.put("recordid", "");
				values.put("tab", Integer.valueOf(0));
				values.put("type", record.containsKey("inorout") ? record.getAsInteger("inorout") : record.getAsInteger("type"));
				values.put("recordtype", record.getAsInteger("recordtype"));
				values.put("unread", record.getAsInteger("unread"));
				values.put("name", record.getAsString("name"));
				values.put("number", record.getAsString("number"));
				values.put("content", record.getAsString("content"));
				values.put("bill", record.getAsString("bill"));
				values.put("ctime", record.getAsString("ctime"));
				sd.insert("super_record_detail", null, values);
			}
			sd.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (sd != null)
			{
				sd.endTransaction();
			}
			db.close();
		}
		return true;
	}

	/**
	 * 删除会议记录（及其会议详情；成员只在不属于超级群时删除）
	 */
	public final boolean deleteGroup(String id)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		Cursor cursor = null;
		try
		{
			sd.beginTransaction();
			String[] whereArgs = new String[] { String.valueOf(id) };
			sd.delete("super_record_detail", " userid = ? and id = ? and recordtype = '1' ", new String[] { userId(), String.valueOf(id) });
			sd.delete("group_detail", " groupid = ? and type <> '0' ", whereArgs);
			cursor = sd.rawQuery("select id from super_group where id = ?", whereArgs);
			if (cursor.getCount() <= 0)
			{
				sd.delete("super_group_member", " groupid = ? ", whereArgs);
			}
			sd.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if (sd != null)
			{
				sd.endTransaction();
			}
			db.close();
		}
		return true;
	}

	/**
	 * 按recordid删除（群发短信）
	 */
	public final boolean deleteByRecordId(String recordId, int recordtype)
	{
		return change(context, "super_record_detail", null, " userid = ? and recordid = ? and recordtype = ? and tab = '0' ",
				new String[] { userId(), String.valueOf(recordId), String.valueOf(recordtype) }) >= 0;
	}

	/**
	 * 按号码删除（单个号码的通话或短信）
	 */
	public final boolean deleteByNumber(String number, int recordtype)
	{
		return change(context, "super_record_detail", null, " userid = ? and number = ? and recordtype = ? and recordid = '' and tab = '0' ",
				new String[] { userId(), String.valueOf(number), String.valueOf(recordtype) }) >= 0;
	}

	/**
	 * Stores one record row as given (columns of super_record_detail). A pushed row whose id is
	 * already stored is a repeated push and is not stored again.
	 * @return 0 失败, 1 已存在, 2 新记录
	 */
	public static int saveDetail(Context context, ContentValues values, boolean pushed)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return 0;
		}
		Cursor cursor = null;
		try
		{
			if (pushed)
			{
				cursor = db.getDatabase().rawQuery("select id from super_record_detail where id = ? and userid = ?",
						new String[] { values.getAsString("id"), String.valueOf(values.getAsString("userid")) });
				if (cursor.getCount() > 0)
				{
					return 1;
				}
			}
			return db.getDatabase().insert("super_record_detail", null, values) != -1 ? 2 : 0;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
	}

	/**
	 * Stores a started conference as a record (recordtype 1, id = group id) with a history row in
	 * group_detail; a new group (empty id) also gets its members, the host left out.
	 */
	public static boolean saveGroup(String groupId, String name, ArrayList members, String myPhone)
	{
		boolean isNew = groupId == null || groupId.length() <= 0;
		String id = isNew ? PhoneUtils.generateUuid() : groupId;
		String hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();
			String time = PhoneUtils.getCurrentTime();
			String names = "";
			String numbers = "";
			for (int i = 0; members != null && i < members.size(); i++)
			{
				ContactBean bean = (ContactBean) members.get(i);
				if (bean.number == null || bean.number.equals(hostPhone))
				{
					continue;
				}
				names += (numbers.length() > 0 ? ";" : "") + bean.name;
				numbers += (numbers.length() > 0 ? ";" : "") + bean.number;
				if (isNew)
				{
					ContentValues values = new ContentValues();
					values.put("groupid", id);
					values.put("id", bean.id);
					values.put("type", Integer.valueOf(0));
					values.put("name", bean.name);
					values.put("number", bean.number);
					values.put("lasttime", time);
					sd.insert("super_group_member", null, values);
				}
			}

			ContentValues values = new ContentValues();
			values.put("userid", userId());
			values.put("id", id);
			values.put("recordid", id);
			values.put("tab", Integer.valueOf(0));
			values.put("type", Integer.valueOf(2));
			values.put("recordtype", Integer.valueOf(1));
			values.put("status", Integer.valueOf(0));
			values.put("unread", Integer.valueOf(0));
			values.put("name", name);
			values.put("number", numbers);
			values.put("content", names);
			values.put("superno", myPhone);
			values.put("ctime", time);
			sd.insert("super_record_detail", null, values);

			values = new ContentValues();
			values.put("groupid", id);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", Integer.valueOf(2));
			values.put("content", name);
			values.put("ctime", time);
			sd.insert("group_detail", null, values);

			sd.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (sd != null)
			{
				sd.endTransaction();
			}
			db.close();
		}
		return true;
	}

	/**
	 * 号码当前的未读短信数（该号码最新一条短信记录的未读数）
	 */
	public static int takeUnreadCount(String number)
	{
		int count = 0;
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return count;
		}
		Cursor cursor = null;
		try
		{
			cursor = db.getDatabase().rawQuery("select unread from super_record_detail where userid = ? and number = ? "
					+ "and recordtype = '2' and recordid = '' and tab = '0' order by ctime desc Limit '1'",
					new String[] { userId(), String.valueOf(number) });
			if (cursor.moveToFirst())
			{
				count = cursor.getInt(0);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
		return count;
	}

	/**
	 * 更新短信状态
	 */
	public static boolean updateStatus(String id, int status)
	{
		ContentValues values = new ContentValues();
		values.put("status", Integer.valueOf(status));
		return change(context, "super_record_detail", values, " id = ? ", new String[] { String.valueOf(id) }) >= 0;
	}

	/**
	 * 未接来电改为已接（来电被接听）
	 * @return 是否有记录被修改
	 */
	public final boolean setTypeNormal(String id)
	{
		ContentValues values = new ContentValues();
		values.put("type", Integer.valueOf(1));
		return change(context, "super_record_detail", values, " id = ? and recordtype = '3' and type = '3' ",
				new String[] { String.valueOf(id) }) > 0;
	}

	/**
	 * Empties the recent-record cache in place.
	 */
	public static void clearCache()
	{
		if (recentRecords != null)
		{
			recentRecords.clear();
		}
	}

	/**
	 * 会话中的短信（每页10条，新的在前）
	 * @param recordtype 2 单条短信, 4 群发汇总
	 * @param number 号码（recordId为空时）
	 * @param offset ctime上限，空为最新一页
	 * @param recordId 群发记录id，非空时按它查询
	 */
	public static ArrayList queryRecords(Context context, int recordtype, String number, String offset, String recordId)
	{
		ArrayList<String> args = new ArrayList<String>();
		String sql = "select * from super_record_detail where userid = ? and tab = '0' and recordtype = ? ";
		args.add(userId());
		args.add(String.valueOf(recordtype));
		if (recordId != null && recordId.length() > 0)
		{
			sql += "and recordid = ? ";
			args.add(recordId);
		}
		else
		{
			sql += "and number = ? ";
			args.add(String.valueOf(number));
		}
		if (offset != null && offset.length() > 0)
		{
			sql += "and ctime < ? ";
			args.add(offset);
		}
		sql += "order by ctime desc Limit '10'";
		return query(context, sql, args.toArray(new String[args.size()]), true, true);
	}

	/**
	 * Runs a select over super_record_detail given by the caller.
	 * @param withRecord 是否读取recordid和recordtype
	 * @param withUnread 是否读取未读数
	 * @param args values for the sql's ? marks
	 */
	public static ArrayList queryBySql(String sql, boolean withRecord, boolean withUnread, String... args)
	{
		return query(context, sql, args, withRecord, withUnread);
	}

	/**
	 * 号码（群发时为分号分隔的号码）的短信标为已读
	 */
	public static boolean markNumberRead(String number)
	{
		ContentValues values = new ContentValues();
		values.put("unread", Integer.valueOf(0));
		return change(context, "super_record_detail", values, " userid = ? and number = ? and unread <> '0' ",
				new String[] { userId(), String.valueOf(number) }) >= 0;
	}

	/**
	 * The recordid of the group SMS to these numbers; a new one when none is stored yet.
	 */
	public static long getRecordId(String numbers)
	{
		ArrayList list = query(context, "select * from super_record_detail where userid = ? and number = ? and recordtype = '4' "
				+ "order by ctime desc Limit '1'", new String[] { userId(), String.valueOf(numbers) }, true, false);
		if (list.size() > 0)
		{
			try
			{
				return Long.parseLong(((ContentValues) list.get(0)).getAsString("recordid"));
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
		return System.currentTimeMillis();
	}

	/**
	 * 保存发出的短信（状态1发送中）
	 */
	public static boolean insertRecord(String id, String name, String number, String content, int tab, String recordId,
			int recordtype)
	{
		ContentValues values = new ContentValues();
		values.put("userid", userId());
		values.put("id", id);
		values.put("recordid", recordId);
		values.put("tab", Integer.valueOf(tab));
		values.put("type", Integer.valueOf(2));
		values.put("recordtype", Integer.valueOf(recordtype));
		values.put("status", Integer.valueOf(1));
		values.put("unread", Integer.valueOf(0));
		values.put("name", name);
		values.put("number", number);
		values.put("content", content);
		values.put("superno", PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone"));
		values.put("ctime", PhoneUtils.getCurrentTime());
		return saveDetail(context, values, false) == 2;
	}

	/**
	 * The copies of one group SMS, one per number (the group's members).
	 * @param unread the group's unread count; when above 0 its rows are marked read
	 */
	public static ArrayList queryRecordsByRecordId(Context context, String recordId, String number, String offset, int unread)
	{
		ArrayList<String> args = new ArrayList<String>();
		String sql = "select * from super_record_detail where userid = ? and recordid = ? and recordtype = '2' ";
		args.add(userId());
		args.add(String.valueOf(recordId));
		if (number != null && number.length() > 0)
		{
			sql += "and number = ? ";
			args.add(number);
		}
		if (offset != null && offset.length() > 0)
		{
			sql += "and ctime < ? ";
			args.add(offset);
		}
		sql += "group by number order by ctime asc";
		ArrayList list = query(context, sql, args.toArray(new String[args.size()]), true, true);
		if (unread > 0)
		{
			ContentValues values = new ContentValues();
			values.put("unread", Integer.valueOf(0));
			change(context, "super_record_detail", values, " userid = ? and recordid = ? ", new String[] { userId(), String.valueOf(recordId) });
		}
		return list;
	}
}
