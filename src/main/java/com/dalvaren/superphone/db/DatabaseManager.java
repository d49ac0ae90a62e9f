/*
 * Wraps one SQLiteOpenHelper for the "super_db" database, using the app's version code as the
 * schema version, and adds small query helpers. Callers construct it, call open or
 * openWithCallbacks, run queries through the query methods or getDatabase, and then call close.
 * The helper and database fields are the shared state: open sets them and close releases them.
 * Each query helper returns null until a database has been opened. The finally block in
 * openWithCallbacks closes everything again before that method returns.
 */
package com.dalvaren.superphone.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaren.superphone.util.PhoneUtils;

public final class DatabaseManager {
    private SQLiteDatabase database = null;
    private SuperDatabaseHelper helper = null;
    private Context context = null;
    /**
     * Passed to SQLiteOpenHelper as the schema version, so a higher app version code than the
     * stored one makes the helper run onUpgrade.
     */
    private int version = 0;

    public DatabaseManager(Context context) {
        this.context = context;
        this.version = PhoneUtils.getVersionCode(this.context);
    }

    public final Cursor queryRaw(String sql, String... args) {
        if (this.database != null) {
            // An empty varargs array becomes null, so rawQuery gets no selection arguments.
            return this.database.rawQuery(sql, args.length > 0 ? args : null);
        }
        return null;
    }

    public final Cursor queryWhere(String table, String whereClause) {
        if (this.database != null) {
            // Null columns select every column. whereClause is spliced in with no bound arguments,
            // so any values must already be escaped inside the clause.
            return this.database.query(table, null, whereClause, null, null, null, null);
        }
        return null;
    }

    public final Cursor queryOrdered(String table, String whereClause, String orderBy) {
        if (this.database != null) {
            return this.database.query(table, null, whereClause, null, null, null, orderBy);
        }
        return null;
    }

    public final boolean open() {
        try {
            this.helper = new SuperDatabaseHelper(this.context, "super_db", this.version);
            if (this.helper != null) {
                // getWritableDatabase is where SQLiteOpenHelper runs onCreate on a new database or
                // onUpgrade on a version change.
                this.database = this.helper.getWritableDatabase();
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure it falls back to a read-only handle but still returns false.
            this.database = this.helper.getReadableDatabase();
        }
        return false;
    }

    public final boolean openWithCallbacks(CreateCallback createCallback, UpgradeCallback upgradeCallback) {
        try {
            this.helper = new SuperDatabaseHelper(this.context, "super_db", this.version, createCallback, upgradeCallback);
            if (this.helper == null) {
                return false;
            }
            this.database = this.helper.getWritableDatabase();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            this.database = this.helper.getReadableDatabase();
        } finally {
            // This runs on both the success and the failure path, so database and helper are
            // closed before the method returns, and getDatabase then yields a closed handle.
            close();
        }
        return false;
    }

    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Either field can be null if open never ran. Each is closed only when set, and neither field
     * is reset afterwards.
     */
    public final void close() {
        if (this.database != null) {
            this.database.close();
        }
        if (this.helper != null) {
            this.helper.close();
        }
    }
}
