/*
 * Implements the abstract AppDatabase on Room for one table, clock_text. The open helper built in
 * createOpenHelper creates that table and Room's master table on first open, and checks the
 * on-disk schema against the expected four columns. On each open it stores the database handle,
 * starts the invalidation tracker and then notifies the registered callbacks. getClockDao lazily
 * builds one ClockTextDao_Impl bound to this database and returns that same instance afterwards.
 * clearAllTables empties the table in a transaction, then checkpoints and compacts the file.
 */
package com.dravabex.shizhong.repo.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import v4.ClockTextDao;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int INITIAL_STATE;
    /**
     * Volatile so that a thread reading it outside the lock in getClockDao sees a fully
     * constructed instance published by another thread.
     */
    public volatile ClockTextDao clockTextDaoInstance;

    static {
        INITIAL_STATE = 0;
    }

    @Override // com.dravabex.shizhong.repo.dao.AppDatabase
    public ClockTextDao getClockDao() {
        // Double-checked locking: once the DAO exists, the unsynchronized read returns it without
        // locking, and the second check inside the lock stops two racing first callers from
        // building two instances.
        if (this.clockTextDaoInstance != null) {
            return this.clockTextDaoInstance;
        }
        synchronized (this) {
            if (this.clockTextDaoInstance == null) {
                this.clockTextDaoInstance = new ClockTextDao_Impl(this);
            }
            return this.clockTextDaoInstance;
        }
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // setTransactionSuccessful must run before endTransaction, or the delete is rolled
            // back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `clock_text`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally, so a failed delete still ends the transaction. The WAL
            // checkpoint then flushes the log into the main file, and VACUUM is skipped while an
            // enclosing transaction is still open, because SQLite cannot vacuum inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views. Only clock_text is observed, so
        // observers are notified when that table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "clock_text");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1. The first hash string is the same value that createAllTables writes
        // into room_master_table, and RoomOpenHelper compares it with the stored one on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // AUTOINCREMENT means SQLite never reuses the ids of deleted rows. Both booleans
                // are stored as INTEGER 0 or 1.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `clock_text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clockTextString` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash, and INSERT OR REPLACE keeps exactly
                // one such row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56c2a4a4329bd02a4858ae3dbfb79ab6')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `clock_text`");
                // The callbacks are told about the destructive migration only after the table has
                // been dropped.
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the tracker is initialized before the user callbacks run,
                // so those callbacks already see a tracked database.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before migrations start.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected schema: id is the only primary-key column (position 1) and may be
                // null, and the other three columns are NOT NULL with no default. This matches the
                // CREATE TABLE statement above.
                HashMap columns = new HashMap(4);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("clockTextString", new TableInfo.Column("clockTextString", "TEXT", true, 0, null, 1));
                columns.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
                columns.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("clock_text", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "clock_text");
                // On a mismatch, the opening of the database fails with a message that prints the
                // expected and the found table side by side.
                if (tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "clock_text(com.dravabex.shizhong.entity.ClockText).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        }, "56c2a4a4329bd02a4858ae3dbfb79ab6", "200a5bf592837db6e6c0df51e0c53b13");
        // The open-helper factory from the configuration creates the actual helper. roomOpenHelper
        // is its callback, so the delegate methods above run whenever the file is created, opened
        // or migrated.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // ClockTextDao needs no type converters, so it maps to an empty list.
        typeConverters.put(ClockTextDao.class, Collections.emptyList());
        return typeConverters;
    }
}
