/*
 * Defines and migrates the app's SQLite schema. onCreate builds seven tables in one transaction.
 * onUpgrade walks one version at a time from the stored version to the new one and applies the
 * steps written for versions 101 and 102. Each method reports whether its transaction finished
 * without an exception to the optional callbacks passed to the five-argument constructor. The 101
 * step also deletes rows from three tables and clears shared preferences, including the "token"
 * preferences file.
 */
package com.dalvaren.superphone.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvaren.superphone.util.PrefsUtil;

public final class SuperDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Both callbacks stay null with the three-argument constructor, and onCreate and onUpgrade
     * then skip reporting.
     */
    private CreateCallback createCallback = null;
    private UpgradeCallback upgradeCallback = null;
    private Context context;

    /**
     * A null factory selects the default cursor factory.
     */
    public SuperDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.context = context;
    }

    /**
     * The context is assigned by both constructors, and the version-101 upgrade step reads it
     * to clear preferences.
     */
    public SuperDatabaseHelper(Context context, String name, int version, CreateCallback createCallback,
                               UpgradeCallback upgradeCallback) {
        this(context, name, version);
        this.context = context;
        this.createCallback = createCallback;
        this.upgradeCallback = upgradeCallback;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Starts true and becomes false only when an exception reaches the catch block.
        boolean success = true;
        try {
            // All CREATE statements share one transaction, so if any of them fails, none is
            // committed, because setTransactionSuccessful is never reached.
            database.beginTransaction();
            // "if not exists" lets each statement run without error when the table is already
            // there.
            database.execSQL("create table if not exists super_record(key INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userid varchar(32) default '',id varchar(32) default '', status integer default 0,type integer default 0,inorout integer default 0,unread integer default 0,"
                    + "name varchar(20) default '',number varchar(20) default '',content varchar(30) default '', "
                    + "superno varchar(30) default '', img varchar(32) default '', bill varchar(32) default '', ctime datetime)");
            database.execSQL("create table if not exists super_group(key INTEGER PRIMARY KEY AUTOINCREMENT, userid varchar(32) default '',id varchar(32) default '', type integer default 0,"
                    + "name varchar(20) default '',content varchar(30) default '', count integer default 0, img varchar(32) default '', lasttime datetime, ctime datetime)");
            database.execSQL("create table if not exists super_contact(key INTEGER PRIMARY KEY AUTOINCREMENT, userid varchar(32) default '',id varchar(32) default '', type integer default 0,status integer default 0,"
                    + "name varchar(20) default '',number varchar(30) default '', sortkey varchar(20) default '', letter varchar(1) default '', img varchar(32) default '', lasttime datetime, "
                    + "com varchar(15) default '', position varchar(10) default '', email varchar(15) default '', note varchar(20) default '', loc varchar(10) default '', ctime datetime)");
            database.execSQL("create table if not exists super_record_detail(key INTEGER PRIMARY KEY AUTOINCREMENT, userid varchar(32) default '', recordid varchar(32) default '', id varchar(32) default '', tab integer default 0,"
                    + "type integer default 0,recordtype integer default 0,status integer default 0,unread integer default 0,name varchar(20) default '',number varchar(30) default '', content varchar(100) "
                    + "default '', superno varchar(30) default '', bill varchar(32) default '', ctime datetime)");
            database.execSQL("create table if not exists super_group_member(key INTEGER PRIMARY KEY AUTOINCREMENT, groupid varchar(32) default '', id varchar(32) default '', type integer default 0,"
                    + "name varchar(20) default '',number varchar(30) default '', lasttime datetime)");
            // These definitions already contain the columns that onUpgrade adds to older
            // databases, such as name and count here, and com, email, tab and unread elsewhere, so
            // a new database has the same columns as an upgraded one.
            database.execSQL("create table if not exists conf_bill_table(key INTEGER PRIMARY KEY AUTOINCREMENT, userid varchar(32) default '',csid varchar(32) default '', bill varchar(10) default '', spcaller varchar(20) default '',name varchar(20) default '',count integer default 0,"
                    + "calldetail varchar(100) default '',durtime datetime,stime datetime)");
            database.execSQL("create table if not exists group_detail(key INTEGER PRIMARY KEY AUTOINCREMENT, groupid varchar(32) default '', id varchar(32) default '', type integer default 0,"
                    + "content varchar(30) default '', ctime datetime)");
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            success = false;
            ex.printStackTrace();
        } finally {
            if (database != null) {
                // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls
                // back.
                database.endTransaction();
            }
            // Runs inside getWritableDatabase, after the transaction has ended, with the outcome
            // of the whole creation.
            if (this.createCallback != null) {
                this.createCallback.onCreateFinished(success);
            }
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        new StringBuilder("数据库当前版本：").append(database.getVersion());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        boolean success = true;
        try {
            new StringBuilder().append(oldVersion).append(";").append(newVersion);
            database.beginTransaction();
            // Each pass applies the migration from oldVersion to oldVersion + 1. For example,
            // stored 101 and new 103 runs the 101 step, then the 102 step, then stops. Versions
            // with no branch just advance.
            while (oldVersion < newVersion) {
                // The 101 step adds two tables and the new super_contact and super_record_detail
                // columns, then empties the record and contact tables.
                if (oldVersion == 101) {
                    database.execSQL("create table if not exists group_detail(key INTEGER PRIMARY KEY AUTOINCREMENT, groupid varchar(32) default '', id varchar(32) default '', type integer default 0,"
                            + "content varchar(30) default '', ctime datetime)");
                    database.execSQL("create table if not exists conf_bill_table(key INTEGER PRIMARY KEY AUTOINCREMENT, userid varchar(32) default '',csid varchar(32) default '', bill varchar(10) default '', spcaller varchar(20) default '',"
                            + "calldetail varchar(100) default '',durtime datetime,stime datetime)");
                    // ALTER TABLE ADD has no "if not exists" form, so this step fails if a column
                    // is already present, and that rolls back the whole upgrade.
                    database.execSQL("ALTER TABLE super_record_detail ADD unread integer default 0");
                    database.execSQL("ALTER TABLE super_contact ADD com varchar(15) default '' ");
                    database.execSQL("ALTER TABLE super_contact ADD position varchar(10) default '' ");
                    database.execSQL("ALTER TABLE super_contact ADD email varchar(15) default '' ");
                    database.execSQL("ALTER TABLE super_contact ADD note varchar(20) default '' ");
                    database.execSQL("ALTER TABLE super_contact ADD loc varchar(10) default '' ");
                    database.execSQL("ALTER TABLE super_record_detail ADD tab integer default 0 ");
                    // Rows are deleted after the columns are added, so the tables stay in place
                    // with the new layout but hold no data.
                    database.execSQL("delete from super_record");
                    database.execSQL("delete from super_record_detail");
                    database.execSQL("delete from super_contact");
                    // Preference clearing is outside the SQLite transaction, so it is not undone
                    // if a later statement fails and rolls the upgrade back.
                    PrefsUtil.clearPrefs(context);
                    SharedPreferences.Editor editor = context.getSharedPreferences("token", 0).edit();
                    editor.clear();
                    // Mode 0 is MODE_PRIVATE. commit writes synchronously before the upgrade
                    // continues.
                    editor.commit();
                } else if (oldVersion == 102) {
                    // Existing bill rows are removed before name and count are added, so no old
                    // row is left without values for them.
                    database.execSQL("delete from conf_bill_table");
                    database.execSQL("ALTER TABLE conf_bill_table ADD name varchar(20) default '' ");
                    database.execSQL("ALTER TABLE conf_bill_table ADD count integer default 0 ");
                }
                oldVersion++;
            }
            // Reached only when every step succeeds; one failing statement in any step rolls back
            // all steps together.
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            success = false;
            ex.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
            if (this.upgradeCallback != null) {
                // Reports after the transaction has ended, once for the whole version range.
                this.upgradeCallback.onUpgradeFinished(success);
            }
        }
    }
}
