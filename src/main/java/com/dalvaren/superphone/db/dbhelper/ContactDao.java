/*
 * Stores phone contacts in the SQLite table super_contact and keeps an in-memory list of them for
 * lookups. Each static method opens its own DatabaseManager, runs one transaction, then ends the
 * transaction and closes the manager in finally, returning true once the work is marked successful
 * and false if the database won't open or an exception is caught. Rows written here carry type 1.
 * Inserts also carry the user id stored in preferences under "superphone", plus a pinyin sort key
 * and its first letter. Most static methods read appContext, so getInstance must run first. The
 * instance methods cache the current user's rows from loadContacts and search that cache.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.DatabaseManager;
import com.dalvaren.superphone.contact.ContactEntry;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactDao extends DaoBase {
    private final String tableName = "super_contact";

    /**
     * Cache of ContactBean rows filled by loadContacts. The same list object is returned to
     * callers, so clearCache empties their view as well.
     */
    private ArrayList contacts = new ArrayList();
    private ArrayList cache = new ArrayList();
    private static ContactDao instance = null;
    /**
     * Set only by the first getInstance call. Every static method except saveContacts builds its
     * DatabaseManager from it.
     */
    private static Context appContext;

    private ContactDao() {
    }

    /**
     * Creates the singleton lazily under the class lock. A context passed after the first call is
     * ignored, so the first caller decides which context all later database work uses.
     */
    public static synchronized ContactDao getInstance(Context context) {
        // 创建实例
        if (instance == null) {
            appContext = context;
            instance = new ContactDao();
        }
        return instance;
    }

    /**
     * Deletes every type-1 row owned by the current preference user id. Rows of other users or
     * other types stay.
     */
    public static boolean clearSuperContacts() {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                sqlitedatabase.delete("super_contact", " type =  '1' and userid = ? ", new String[]{String.valueOf(PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"))});
                sqlitedatabase.setTransactionSuccessful();
                // The return value is fixed here, but finally still runs first: endTransaction
                // commits because success was marked, and then the manager is closed.
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Inserts each ContactEntry whose contactId has no row yet, all in one transaction. Example:
     * three entries where the second id already exists gives two inserts and true. If an exception
     * is thrown midway, success is never marked, endTransaction rolls back every insert, and the
     * result is false.
     */
    public static boolean saveContacts(Context context, ArrayList arraylist) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(context);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            Cursor cursor = null;
            try {
                sqlitedatabase.beginTransaction();
                for (int i = 0; i < arraylist.size(); i++) {
                    String s1 = ((ContactEntry) arraylist.get(i)).name;
                    String s2 = ((ContactEntry) arraylist.get(i)).phone;
                    String s3 = ((ContactEntry) arraylist.get(i)).contactId;
                    // The existence check filters only on id, with no type or userid. An id
                    // already stored for another user or type is therefore skipped.
                    cursor = sqlitedatabase.query("super_contact", null, " id = ? ", new String[]{String.valueOf(s3)}, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() <= 0) {
                            ContentValues contentvalues = new ContentValues();
                            contentvalues.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"));
                            contentvalues.put("id", s3);
                            contentvalues.put("name", s1);
                            contentvalues.put("number", s2);
                            contentvalues.put("type", Integer.valueOf(1));
                            // The sort key drives loadContacts ordering and searchContacts
                            // matching. The letter is derived from the key rather than from the
                            // raw name, so both stay consistent.
                            String s4 = PhoneUtils.toPinyinUpper(s1);
                            contentvalues.put("sortkey", s4);
                            contentvalues.put("letter", PhoneUtils.getFirstLetter(s4));
                            contentvalues.put("ctime", PhoneUtils.getCurrentTime());
                            sqlitedatabase.insert("super_contact", null, contentvalues);
                        }
                        // Closing inside the loop stops one cursor leaking per entry. The finally
                        // block closes whichever cursor was assigned last, covering an exception
                        // between query and close.
                        cursor.close();
                    }
                }
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Treats s as an id among type-1 rows and inserts the caller's values only when no such row
     * exists. The values must already hold the id and the other columns, because nothing is added
     * here.
     */
    public static boolean searchContactsByName(String s, ContentValues contentvalues) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            Cursor cursor = null;
            try {
                sqlitedatabase.beginTransaction();
                cursor = sqlitedatabase.query("super_contact", null, " type =  '1' and id = ? ", new String[]{String.valueOf(s)}, null, null, null);
                // Returning here skips setTransactionSuccessful, so finally ends the transaction
                // unmarked and the method reports false.
                if (cursor == null)
                    return flag;
                // Both branches mark success, so an existing row still yields true. True therefore
                // means "present after the call", not "inserted".
                if (cursor.getCount() <= 0) {
                    sqlitedatabase.insert("super_contact", null, contentvalues);
                    sqlitedatabase.setTransactionSuccessful();
                } else {
                    sqlitedatabase.setTransactionSuccessful();
                }
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Rewrites name, sortkey and letter together so ordering and the index letter follow the new
     * name. The number of rows updated is ignored, so an unknown id still returns true.
     */
    public static boolean updateContactName(String s, String s1) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                String s2 = " type =  '1' and id = ? ";
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("name", s1);
                String s3 = PhoneUtils.toPinyinUpper(s1);
                contentvalues.put("sortkey", s3);
                contentvalues.put("letter", PhoneUtils.getFirstLetter(s3));
                sqlitedatabase.update("super_contact", contentvalues, s2, new String[]{String.valueOf(s)});
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Single-contact version of the saveContacts insert. Its existence check, unlike saveContacts,
     * is limited to type 1, but it still ignores userid.
     */
    public static boolean addContactIfAbsent(String s, String s1, String s2) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            Cursor cursor = null;
            try {
                sqlitedatabase.beginTransaction();
                cursor = sqlitedatabase.query("super_contact", null, " type =  '1' and id = ? ", new String[]{String.valueOf(s)}, null, null, null);
                if (cursor == null)
                    return flag;
                if (cursor.getCount() <= 0) {
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"));
                    contentvalues.put("id", s);
                    contentvalues.put("name", s1);
                    contentvalues.put("number", s2);
                    contentvalues.put("type", Integer.valueOf(1));
                    String s3 = PhoneUtils.toPinyinUpper(s1);
                    contentvalues.put("sortkey", s3);
                    contentvalues.put("letter", PhoneUtils.getFirstLetter(s3));
                    contentvalues.put("ctime", PhoneUtils.getCurrentTime());
                    sqlitedatabase.insert("super_contact", null, contentvalues);
                }
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Inserts every entry with no existence check. SQLiteDatabase.insert reports a failed row by
     * returning -1 instead of throwing, so a rejected row does not stop the loop or roll back the
     * others.
     */
    public static boolean insertContacts(ArrayList arraylist) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                for (int i = 0; i < arraylist.size(); i++) {
                    String s = ((ContactEntry) arraylist.get(i)).name;
                    String s1 = ((ContactEntry) arraylist.get(i)).phone;
                    String s2 = ((ContactEntry) arraylist.get(i)).contactId;
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"));
                    contentvalues.put("id", s2);
                    contentvalues.put("name", s);
                    contentvalues.put("number", s1);
                    contentvalues.put("type", Integer.valueOf(1));
                    String s3 = PhoneUtils.toPinyinUpper(s);
                    contentvalues.put("sortkey", s3);
                    contentvalues.put("letter", PhoneUtils.getFirstLetter(s3));
                    contentvalues.put("ctime", PhoneUtils.getCurrentTime());
                    sqlitedatabase.insert("super_contact", null, contentvalues);
                }

                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Applies arbitrary caller-supplied columns to the type-1 row with id s. Zero matched rows
     * still returns true.
     */
    public static boolean updateContact(String s, ContentValues contentvalues) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                sqlitedatabase.update("super_contact", contentvalues, " type =  '1' and id = ? ", new String[]{String.valueOf(s)});
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Writes the loc column. loadContacts reads it into location, which getLocationByNumber
     * returns.
     */
    public static boolean updateContactLocation(String s, String s1) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                String s2 = " type =  '1' and id = ? ";
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("loc", s1);
                sqlitedatabase.update("super_contact", contentvalues, s2, new String[]{String.valueOf(s)});
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Adds entries from a sync list that are not yet stored as type 1. This is the only insert
     * here that also sets status to 1.
     */
    public static boolean syncContacts(ArrayList arraylist) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            Cursor cursor = null;
            try {
                sqlitedatabase.beginTransaction();

                // The transaction is already open. Returning here leaves it unmarked, so finally
                // ends it with nothing written and the result is false for a null or empty list.
                if (arraylist == null || arraylist.size() <= 0) {
                    return false;
                }
                for (int i = 0; i < arraylist.size(); i++) {
                    String s = ((ContactEntry) arraylist.get(i)).contactId;
                    String s1 = ((ContactEntry) arraylist.get(i)).phone;
                    String s2 = ((ContactEntry) arraylist.get(i)).name;
                    // only entries flagged 0 are added
                    if (((ContactEntry) arraylist.get(i)).flag == 0) {
                        cursor = sqlitedatabase.query("super_contact", null, " type =  '1' and id = ? ", new String[]{String.valueOf(s)}, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() <= 0) {
                                ContentValues contentvalues = new ContentValues();
                                contentvalues.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"));
                                contentvalues.put("id", s);
                                contentvalues.put("name", s2);
                                contentvalues.put("number", s1);
                                contentvalues.put("status", Integer.valueOf(1));
                                contentvalues.put("type", Integer.valueOf(1));
                                String s3 = PhoneUtils.toPinyinUpper(s2);
                                contentvalues.put("sortkey", s3);
                                contentvalues.put("letter", PhoneUtils.getFirstLetter(s3));
                                contentvalues.put("ctime", PhoneUtils.getCurrentTime());
                                sqlitedatabase.insert("super_contact", null, contentvalues);
                            }
                            cursor.close();
                        }
                    }
                }
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Deletes by id alone, so a matching row is removed whatever its type or owner.
     */
    public static boolean deleteContact(String s) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                sqlitedatabase.delete("super_contact", " id = ? ", new String[]{String.valueOf(s)});
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Writes the img column, which loadContacts exposes as imagePath.
     */
    public static boolean updateContactImage(String s, String s1) {
        boolean flag = false;
        DatabaseManager databasemanager = new DatabaseManager(appContext);
        if (databasemanager.open()) {
            SQLiteDatabase sqlitedatabase = databasemanager.getDatabase();
            try {
                sqlitedatabase.beginTransaction();
                String s2 = " type =  '1' and id = ? ";
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("img", s1);
                sqlitedatabase.update("super_contact", contentvalues, s2, new String[]{String.valueOf(s)});
                sqlitedatabase.setTransactionSuccessful();
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (sqlitedatabase != null) {
                    sqlitedatabase.endTransaction();
                }
                databasemanager.close();
            }
        }
        return flag;
    }

    /**
     * Filters the cached contacts by substring. Name and number are compared to the query as
     * typed. The sort key has semicolons removed and is compared to the upper-cased query: a key
     * like ZHANG;SAN becomes ZHANGSAN, so the query "zhangs" matches. A new list is returned, so
     * the cache is never changed by a search.
     */
    public final ArrayList searchContacts(String s) {
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1;
        // An empty cache triggers a database reload. After clearCache, the next search therefore
        // reads fresh rows.
        if (contacts == null || contacts.size() <= 0)
            contacts = loadContacts(true);
        if (contacts != null && contacts.size() > 0) {
            for (Iterator iterator = contacts.iterator(); iterator.hasNext(); ) {
                ContactBean contactbean = (ContactBean) iterator.next();
                String s1 = contactbean.name;
                String s2 = contactbean.number;
                String s3 = contactbean.sortKey.replace(";", "");
                if (s1.contains(s) || s2.contains(s) || s3.contains(s.toUpperCase()))
                    arraylist.add(contactbean);
            }

        }
        arraylist1 = arraylist;
        return arraylist1;
    }

    /**
     * With flag true, reads the current user's type-1 rows ordered by sortkey and replaces the
     * cache. With flag false, it returns the cache as it stands, which may be empty.
     */
    public final ArrayList loadContacts(boolean flag) {
        if (flag) {
            ArrayList arraylist = new ArrayList();
            ArrayList arraylist1 = arraylist;
            DatabaseManager databasemanager = new DatabaseManager(appContext);
            // If the database won't open, the result is a new empty list and the cache is left
            // unchanged.
            if (!databasemanager.open()) {
                return arraylist1;
            }
            Cursor cursor = null;
            try {
                cursor = databasemanager.getDatabase().rawQuery("select * from super_contact where type = '1' and userid = ? order by sortkey asc ", new String[]{String.valueOf(PrefsUtil.getString2(SuperApplication.getInstance(),"superphone"))});
                // A null cursor also gives an empty list without touching the cache.
                if (cursor == null) {
                    return arraylist1;
                }
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ContactBean contactbean = new ContactBean();
                        contactbean.id = cursor.getString(cursor.getColumnIndex("id"));
                        contactbean.type = cursor.getInt(cursor.getColumnIndex("type"));
                        contactbean.name = cursor.getString(cursor.getColumnIndex("name"));
                        contactbean.number = cursor.getString(cursor.getColumnIndex("number"));
                        contactbean.sortKey = cursor.getString(cursor.getColumnIndex("sortkey"));
                        contactbean.firstLetter = cursor.getString(cursor.getColumnIndex("letter"));
                        contactbean.lastTime = cursor.getString(cursor.getColumnIndex("lasttime"));
                        contactbean.company = cursor.getString(cursor.getColumnIndex("com"));
                        contactbean.position = cursor.getString(cursor.getColumnIndex("position"));
                        contactbean.email = cursor.getString(cursor.getColumnIndex("email"));
                        contactbean.note = cursor.getString(cursor.getColumnIndex("note"));
                        contactbean.location = cursor.getString(cursor.getColumnIndex("loc"));
                        contactbean.imagePath = cursor.getString(cursor.getColumnIndex("img"));
                        arraylist.add(contactbean);
                    }
                }
                // The cache is replaced only after every row has been read, so a failure partway
                // keeps the previous contents.
                contacts = arraylist;

                return contacts;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                databasemanager.close();
            }
            // Reached only after an exception. The caller gets the previous cache instead of a
            // partial result.
            arraylist1 = contacts;
            return arraylist1;
        } else {
            return contacts;
        }
    }

    /**
     * Clears in place rather than assigning a new list. Any list previously returned by
     * loadContacts is emptied too, and the null checks elsewhere still pass.
     */
    public final void clearCache() {
        if (contacts != null) {
            contacts.clear();
        }
    }

    /**
     * Exact string match against the cached numbers, reloading the cache first if it is empty.
     * Example: a stored 13800000000 does not match a query of +8613800000000, and a null or empty
     * query returns false before any load.
     */
    public final boolean containsNumber(String s) {
        if (s == null || s.length() <= 0)
            return false;

        if (contacts == null || contacts.size() <= 0)
            contacts = loadContacts(true);

        Iterator iterator = contacts.iterator();
        // The loop returns false when the list runs out. It stops and falls through to true at the
        // first bean whose number equals s.
        do
            if (!iterator.hasNext())
                return false;

        while (!((ContactBean) iterator.next()).number.equals(s));

        return true;
    }

    /**
     * Returns the location of the first cached contact whose number equals s. Unlike
     * containsNumber it never reloads, so an empty cache gives "" even when matching rows exist in
     * the database.
     */
    public final String getLocationByNumber(String s) {
        if (s == null || s.equals(""))
            return "";
        if (contacts == null || contacts.size() <= 0) {
            return "";
        }
        Iterator iterator = contacts.iterator();
        ContactBean contactbean;
        do {
            if (!iterator.hasNext())
                return "";
            contactbean = (ContactBean) iterator.next();
        } while (!s.equals(contactbean.number));

        return contactbean.location;
    }


}
