/*
 * Stores and pages call-bill records in conf_bill_table. saveBills inserts, in one transaction,
 * each BillItem whose csid is not yet stored and tags it with the current user id from
 * preferences. queryBills reads that user's rows back with the newest stime first: the newest 15,
 * up to 15 rows older than a given time, or all rows newer than it. Each call opens its own
 * DatabaseManager and closes it before returning.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.protocol.parse.BillItem;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 账单对数据库的操作Dao
 */
public final class BillDao extends DaoBase {
	 /**
	  * Returns false for a null or empty list without touching the database. Otherwise it returns
	  * open's result, which becomes false if any exception is raised in the loop. Elements are
	  * cast to BillItem unchecked.
	  */
	 public static boolean saveBills(Context context, ArrayList billList) {
	        boolean flag = false;
	        if (billList != null && billList.size() > 0) {
	            DatabaseManager dbManager = new DatabaseManager(context);
	            // open's result is kept in flag, so a failed open returns false at once.
	            if (!(flag = dbManager.open())) {
	                return flag;
	            }
	            Cursor cursor = null;
	            SQLiteDatabase database = dbManager.getDatabase();
	            try {
	                // One transaction covers every insert, so an exception partway through
	                // discards all bills added in this call.
	                database.beginTransaction();

	                for (int i = 0; i < billList.size(); i++) {
	                    // One lookup per item by csid, escaped with sqlEscapeString. A later item
	                    // repeating a csid inserted earlier in this list is also skipped, because
	                    // the query runs on the same connection and sees the uncommitted row.
	                    cursor = dbManager.queryWhere("conf_bill_table",
	                            " csid = " + DatabaseUtils.sqlEscapeString(String.valueOf(((BillItem) billList.get(i)).csid)) + " ");
	                    if (cursor != null && cursor.getCount() <= 0) {
	                        ContentValues billValues = new ContentValues();
	                        // Uses the same "superphone" preference key that queryBills filters
	                        // on, so saved rows belong to the current user.
	                        billValues.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
	                        billValues.put("csid", ((BillItem) billList.get(i)).csid);
	                        billValues.put("bill", ((BillItem) billList.get(i)).bill);
	                        billValues.put("spcaller", ((BillItem) billList.get(i)).spCaller);
	                        billValues.put("name", ((BillItem) billList.get(i)).name);
	                        billValues.put("count", ((BillItem) billList.get(i)).count);
	                        billValues.put("calldetail", ((BillItem) billList.get(i)).callDetail);
	                        billValues.put("durtime", ((BillItem) billList.get(i)).durTime);
	                        billValues.put("stime", ((BillItem) billList.get(i)).startTime);
	                        database.insert("conf_bill_table", null, billValues);
	                    }
	                    // Each per-item cursor is closed inside the loop; the finally block closes
	                    // the cursor that is still open if an exception interrupts it.
	                    cursor.close();
	                }
	                database.setTransactionSuccessful();
	            } catch (Exception ex) {
	                ex.printStackTrace();
	                flag = false;
	            } finally {
	                if (cursor != null) {
	                    cursor.close();
	                }
	                if (database != null) {
	                    database.endTransaction();
	                }
	                dbManager.close();
	            }
	        }
	        return flag;
	    }

	    /**
	     * str is an stime boundary. If it is null or empty, the method returns the newest 15 rows.
	     * direction 2 returns every row newer than str. Any other direction returns up to 15 rows
	     * older than str. It returns an empty list, never null, if open fails, the cursor is null,
	     * or an exception is raised.
	     */
	    public static ArrayList queryBills(Context context, String str, int direction) {
	        ArrayList billList = new ArrayList();
	        Cursor cursor = null;
	        DatabaseManager dbManager = new DatabaseManager(context);
	        if (!dbManager.open()) {
	            return billList;
	        }
	        try {
	            String sql;
	            if (str == null || str.length() <= 0) {
	                sql = "select * from conf_bill_table where userid = " + DatabaseUtils.sqlEscapeString(String.valueOf(PrefsUtil.getString2(SuperApplication.getInstance(), "superphone")))
	                        + " order by stime desc Limit '" + 15 + "'";
	            } else {
	                if (direction == 2) {
	                    // The boundary is quoted and escaped with sqlEscapeString before it is
	                    // spliced in, and the result is still ordered newest first.
	                    sql = "select * from conf_bill_table where userid = "
	                            + DatabaseUtils.sqlEscapeString(String.valueOf(PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"))) + " and stime > " + DatabaseUtils.sqlEscapeString(str) + " order by stime desc";
	                } else {
	                    sql = "select * from conf_bill_table where userid = "
	                            + DatabaseUtils.sqlEscapeString(String.valueOf(PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"))) + " and stime < " + DatabaseUtils.sqlEscapeString(str) + " order by stime desc"
	                            + " Limit '" + 15 + "'";
	                }
	            }
	            cursor = dbManager.queryRaw(sql);
	            if (cursor == null) {
	                return billList;
	            }
	            // Each row maps to a new BillItem by column name; the key and userid columns are
	            // not copied.
	            if (cursor.getCount() > 0) {
	                while (cursor.moveToNext()) {
	                    BillItem billItem = new BillItem();
	                    billItem.name = cursor.getString(cursor.getColumnIndex("name"));
	                    billItem.count = cursor.getInt(cursor.getColumnIndex("count"));
	                    billItem.csid = cursor.getString(cursor.getColumnIndex("csid"));
	                    billItem.bill = cursor.getString(cursor.getColumnIndex("bill"));
	                    billItem.startTime = cursor.getString(cursor.getColumnIndex("stime"));
	                    billItem.spCaller = cursor.getString(cursor.getColumnIndex("spcaller"));
	                    billItem.durTime = cursor.getString(cursor.getColumnIndex("durtime"));
	                    billItem.callDetail = cursor.getString(cursor.getColumnIndex("calldetail"));
	                    billList.add(billItem);
	                }
	            }
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        } finally {
	            if (cursor != null) {
	                cursor.close();
	            }
	            dbManager.close();
	        }
	        return billList;
	    }
}
