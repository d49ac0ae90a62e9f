/*
 * Keeps chat groups, their members and a log of changes in the local SQLite database, scoped to
 * the user id stored under the "superphone" preference. Each static write method opens its own
 * DatabaseManager from the context saved by getInstance, does all its inserts, updates or deletes
 * in one transaction and closes the database again. Most of them also add a group_detail row
 * describing the change. The instance keeps a cache of group rows as ContentValues that loadGroups
 * fills, searchGroups filters and clearGroups empties, so getInstance must run before any other
 * call.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.group.Group;
import com.dalvaren.superphone.crypto.group.GroupMember;
import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 群组相关操作数据库
 */
@SuppressLint("UseValueOf")
public final class SuperGroupDao extends DaoBase
{
	private static SuperGroupDao instance = null;
	/**
	 * Shared by the static methods to build each DatabaseManager; it is set only once, by the
	 * first getInstance call.
	 */
	private static Context context;
	/**群组缓存列表*/
	private ArrayList groups = new ArrayList();
	
	/**
	 * 单实例获取对象
	 * 
	 * @param context
	 */
	public synchronized static SuperGroupDao getInstance(Context context)
	{
		// Later calls return the existing instance and ignore the context they pass in.
		if (instance == null)
		{
			SuperGroupDao.context = context;
			instance = new SuperGroupDao();
		}
		return instance;
	}
	
	private SuperGroupDao()
	{
	}
	
	/**
	 * 新建群组
	 * @param name
	 * @param img
	 * @param groupid
	 * @param cons
	 * @return 群组id，失败时为空字符串
	 */
	public static String createGroup(String name, String img, String groupid,
			ArrayList cons)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return "";
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			// The group row, its member rows and the detail row are committed together, so a
			// failure partway leaves none of them stored.
			sd.beginTransaction();//开启事务
			
			/**创建群组**/
			String userid = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
			ContentValues values=new ContentValues();
			String time = PhoneUtils.getCurrentTime();
			
			values.put("userid", userid);
			values.put("id", groupid);
			values.put("name", name);
			values.put("type", new Integer(1));
			// The count is the size of the whole list, including contacts skipped below because
			// their type is not 0; with three contacts of which one has type 1, count is 3 but
			// only two member rows are written.
			values.put("count", cons.size());
			values.put("img", "");
			values.put("lasttime", time);
			// This second put replaces the empty img set above, so the stored img is the argument.
			values.put("img", img);
			values.put("ctime", time);
			
			sd.insert("super_group", null, values);
			
			/**添加群成员**/
			for (int i = 0; i < cons.size(); i++)
			{
				// Only contacts with type 0 become member rows.
				if(((ContactBean) cons.get(i)).type == 0)
				{
					values=new ContentValues();
					values.put("groupid",groupid);
					values.put("type",new Integer(0));
					values.put("id", ((ContactBean) cons.get(i)).id);
					values.put("name", ((ContactBean) cons.get(i)).name);
					values.put("number", ((ContactBean) cons.get(i)).number);
					values.put("lasttime",time);
					sd.insert("super_group_member", null, values);
				}
			}
			
			/**插入群详情**/
			values=new ContentValues();
			values.put("groupid",groupid);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", new Integer(0));
			values.put("content", "创建群组成功");
			values.put("ctime", time);
			
			sd.insert("group_detail", null, values);
			
			sd.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The finally block still runs, and since setTransactionSuccessful was not reached,
			// endTransaction rolls back every insert made so far.
			return "";
		}
		finally
		{
			if (sd != null)
			{
				// Closes the transaction: it commits if setTransactionSuccessful was called and
				// rolls back otherwise.
				sd.endTransaction();
			}
			db.close();
		}
		
		// The caller's groupid is returned unchanged on success, so an empty string means failure.
		return groupid;
	}
	
	/**
	 * 更新群成员数
	 */
	public static boolean updateGroupCount(String id, int count)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();//开启事务
			String where = " id = ? ";
			String[] whereArgs = new String[] { String.valueOf(id) };
			
			ContentValues values = new ContentValues();
			values.put("count", count);
			// The number of matched rows is not checked, so an id with no row still returns true.
			sd.update("super_group", values, where, whereArgs);
			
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
	 * 改群名称
	 */
	public static boolean updateGroupName(String id, String newname)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();//开启事务
			String where = " id = ? ";
			String[] whereArgs = new String[] { String.valueOf(id) };
			
			ContentValues values = new ContentValues();
			values.put("name", newname);
			sd.update("super_group", values, where, whereArgs);
			// The same name is also written to every super_record_detail row whose id equals the
			// group id.
			sd.update("super_record_detail", values, where, whereArgs);
			
			String time = PhoneUtils.getCurrentTime();
			values=new ContentValues();
			values.put("groupid",id);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", new Integer(0));
			// The log text is the fixed prefix followed by the new name.
			values.put("content", "修改群组名称："+newname);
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
	 * 群列表写入数据库
	 * @param groups
	 */
	public static boolean insertGroups(ArrayList groups)
	{
		// A null or empty list returns false without opening the database.
		if(groups == null || groups.size() <= 0)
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
			sd.beginTransaction();//开启事务
			
			// Read once and used as the owner of every group in the list.
			String userid = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
			for (int i = 0; i < groups.size(); i++)
			{
				/**插入群组**/
				ContentValues values=new ContentValues();
				ArrayList mems = ((Group) groups.get(i)).members;
				// The group's createTime fills lasttime and ctime of the group, lasttime of its
				// members and ctime of its detail row.
				String time = ((Group) groups.get(i)).createTime;
				String groupid = ((Group) groups.get(i)).id;
				
				values.put("userid", userid);
				values.put("id", groupid);
				values.put("name", ((Group) groups.get(i)).name);
				values.put("content", "");
				values.put("type", new Integer(1));
				values.put("count", mems.size());
				values.put("img", "");
				values.put("lasttime", time);
				values.put("ctime", time);
				
				sd.insert("super_group", null, values);
				
				/**添加群成员**/
				if(mems.size() > 0)
				{
					for (int j = 0; j < mems.size(); j++)
					{
						GroupMember gm = (GroupMember)mems.get(j);
						values=new ContentValues();
						values.put("groupid",groupid);
						values.put("type",new Integer(0));
						values.put("id", gm.id);
						values.put("name", gm.name);
						// The number column receives the member's type value.
						values.put("number", gm.type);
						values.put("lasttime", time);
						sd.insert("super_group_member", null, values);
					}
				}
				
				/**插入群详情**/
				values=new ContentValues();
				values.put("groupid",groupid);
				values.put("id", PhoneUtils.generateUuid());
				values.put("type", new Integer(0));
				values.put("content", "创建群组成功");
				values.put("ctime", time);
				
				sd.insert("group_detail", null, values);
			}
			
			// One transaction covers the whole list, so an exception on any group rolls back all
			// groups inserted before it.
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
	 * 删除群组
	 */
	public static boolean deleteGroup(String id)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();//开启事务
			
			// The same single argument binds the group id in all three deletes.
			String[] whereArgs = new String[] { String.valueOf(id) };
			String where = " id = ? ";
			sd.delete("super_group", where, whereArgs);

			where = " groupid = ? and type = '0' ";
			// Removes only this group's member rows whose type is '0'.
			sd.delete("super_group_member", where, whereArgs);
			
			where = " groupid = ? and type = '0' ";
			// Removes only this group's detail rows whose type is '0'.
			sd.delete("group_detail", where, whereArgs);
			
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
	 * 修改群备注
	 * @param id
	 * @param content
	 */
	public static boolean updateGroupNote(String id, String content)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();//开启事务
			String where = " id = ? ";
			String[] whereArgs = new String[] { String.valueOf(id) };
			
			ContentValues values = new ContentValues();
			// The note is stored in the content column; loadGroups later returns it under both
			// content and note.
			values.put("content", content);
			sd.update("super_group", values, where, whereArgs);
			
			String time = PhoneUtils.getCurrentTime();
			values=new ContentValues();
			values.put("groupid",id);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", new Integer(0));
			values.put("content", "修改群组备注："+content);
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
	 * 修改群头像
	 * @param id
	 * @param url
	 */
	public static boolean updateGroupImg(String id, String url)
	{
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			return false;
		}
		SQLiteDatabase sd = db.getDatabase();
		try
		{
			sd.beginTransaction();//开启事务
			String where = " id = ? ";
			String[] whereArgs = new String[] { String.valueOf(id) };
			
			ContentValues values = new ContentValues();
			values.put("img", url);
			sd.update("super_group", values, where, whereArgs);
			
			String time = PhoneUtils.getCurrentTime();
			values=new ContentValues();
			values.put("groupid",id);
			values.put("id", PhoneUtils.generateUuid());
			values.put("type", new Integer(0));
			values.put("content", "修改群组头像成功");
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
	
	
	/** 群组列表**/
	/**
	 * 关键字搜索群组列表
	 * @param key 关键字
	 */
	public final ArrayList searchGroups(String key)
	{
		ArrayList list = new ArrayList();
		// An empty cache triggers a database reload, so when the user has no groups every search
		// queries the database again.
		if(groups == null || groups.size() <= 0)
		{
			groups = loadGroups(true);
		}
		if(groups != null && groups.size() > 0)
		{
			for (int i = 0; i < groups.size(); i++)
			{
				String name = ((ContentValues)groups.get(i)).getAsString("name");
				// Case-sensitive substring match on the cached name: key "ab" matches "cabd" but
				// not "AB".
				if(name.contains(key))
				{
					list.add(groups.get(i));
				}
			}
		}
		return list;
	}
	
	/**
	 * 获取群列表
	 * @param isLoad 是否从数据库重新加载，否则返回缓存
	 */
	public final ArrayList loadGroups(boolean isLoad)
	{
		ArrayList groups_list = new ArrayList();
		// Without a reload the cached list itself is returned, not a copy, so changes by the
		// caller affect the cache.
		if(!isLoad)
		{
			return groups;
		}
		//创建数据库对象
		DatabaseManager db = new DatabaseManager(context);
		if (!db.open())
		{
			// If the database cannot be opened, a new empty list is returned and the cache is left
			// as it was.
			return groups_list;
		}
		Cursor cursor = null;
		try
		{
			String superphone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
			// Selects only type 1 groups owned by the current user, newest creation time first.
			cursor = db.queryRaw("select * from super_group where type = '1' and userid = '"+superphone+"'  order by ctime desc");
			
			if(cursor == null)
			{
				// A null cursor returns an empty list without replacing the cache.
				return groups_list;
			}
			
			if(cursor.getCount() > 0)
			{
				while (cursor.moveToNext()) 
				{
					ContentValues cv = new ContentValues();
					cv.put("id", cursor.getString(cursor.getColumnIndex("id")));
					cv.put("type", new Integer(cursor.getInt(cursor.getColumnIndex("type"))));
					cv.put("name", cursor.getString(cursor.getColumnIndex("name")));
					cv.put("content", cursor.getString(cursor.getColumnIndex("content")));
					cv.put("count", new Integer(cursor.getInt(cursor.getColumnIndex("count"))));
					cv.put("img",cursor.getString(cursor.getColumnIndex("img")));
					cv.put("lasttime",cursor.getString(cursor.getColumnIndex("lasttime")));
					cv.put("ctime",cursor.getString(cursor.getColumnIndex("ctime")));
					// Every row is given isadd false; the database has no such column.
					cv.put("isadd", new Boolean(false));
					// Copies the content column again under the key note.
					cv.put("note", cursor.getString(cursor.getColumnIndex("content")));
					
					groups_list.add(cv);
				}
			}
			// The cache is replaced only after all rows have been read, so when the query finds
			// nothing the cache becomes an empty list.
			groups = groups_list;
			return groups;
		}
		catch(Exception e)
		{
			// After an error the method falls through and returns the previous cache unchanged.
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
		// 出错时返回缓存
		return groups;
	}
	
	public final void clearGroups()
	{
		// Empties the cached list in place, so callers holding the list from loadGroups(false) see
		// it empty, and the next searchGroups reloads from the database.
		if(groups != null)
		{
			groups.clear();
		}
	}
}
