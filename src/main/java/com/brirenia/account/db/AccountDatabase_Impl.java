/*
 * Builds the Room machinery behind AccountDatabase: the open helper for schema version 3, the
 * invalidation tracker, table clearing and lazily created DAOs. createOpenHelper wraps a delegate
 * that creates fresh tables, drops them, forwards lifecycle events to registered callbacks, and
 * checks after a migration that each table's real layout equals the expected column set. The DAO
 * getters share this instance as their database, and onOpen stores the live connection in
 * mDatabase before the tracker and callbacks use it.
 */
package com.brirenia.account.db;

import android.content.Context;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import app.account.db.AccountTargetDao;
import app.account.db.AccountTargetDao_Impl;
import app.util.AppUtils;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public final class AccountDatabase_Impl extends AccountDatabase {
    /**
     * Cached DAOs, created at most once each; volatile so the unlocked check in the getters sees a
     * finished object.
     */
    public volatile AccountDao accountDao;
    public volatile AccountTargetDao accountTargetDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The delegate's 3 is the schema version; the two strings after it are the identity hashes
        // Room compares with the one stored in the database when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
                // Fresh installs create the tables directly at version 3, so they get stepCount
                // without running any migration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccountBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `password` TEXT, `nickName` TEXT, `weight` REAL NOT NULL, `targe_weight` REAL NOT NULL, `isUpdate` INTEGER NOT NULL, `height` REAL NOT NULL, `gender` INTEGER NOT NULL, `country` TEXT, `birthday` TEXT, `status` INTEGER NOT NULL, `uid` TEXT, `shouldGetActivities` INTEGER NOT NULL, `shouldGetTrainings` INTEGER NOT NULL, `subscribe` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccountTargetBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `exercise` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `stepCount` INTEGER NOT NULL, `they_count` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `t_weight` REAL NOT NULL, `isUpload` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the fixed row Room reads back on later opens, so a
                // schema change without a matching hash is detected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3f241b184ea3cef44c5b04df0ebe177f\")");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
                db.execSQL("DROP TABLE IF EXISTS `AccountBean`");
                db.execSQL("DROP TABLE IF EXISTS `AccountTargetBean`");
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Registered callbacks are optional; with none, creation needs no further work.
                if (AccountDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AccountDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) AccountDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The connection is stored first because the invalidation tracker and the
                // callbacks that follow work through this database.
                AccountDatabase_Impl.this.mDatabase = _db;
                AccountDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AccountDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AccountDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) AccountDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected AccountBean layout: name, type, NOT NULL flag and primary-key position
                // (1 only for id). The map is sized for 16 columns, and 15 are put here.
                final HashMap<String, TableInfo.Column> _columnsAccountBean = new HashMap<String, TableInfo.Column>(16);
                _columnsAccountBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAccountBean.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsAccountBean.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsAccountBean.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
                _columnsAccountBean.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
                _columnsAccountBean.put("targe_weight", new TableInfo.Column("targe_weight", "REAL", true, 0));
                _columnsAccountBean.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0));
                _columnsAccountBean.put("height", new TableInfo.Column("height", "REAL", true, 0));
                _columnsAccountBean.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
                _columnsAccountBean.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsAccountBean.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
                _columnsAccountBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsAccountBean.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
                _columnsAccountBean.put("shouldGetActivities", new TableInfo.Column("shouldGetActivities", "INTEGER", true, 0));
                _columnsAccountBean.put("shouldGetTrainings", new TableInfo.Column("shouldGetTrainings", "INTEGER", true, 0));

                // The subscribe column goes to AppUtils.putAndNewSet together with the map, and
                // the set it returns serves as the expected foreign-key set.
                final HashSet _foreignKeysAccountBean = AppUtils.putAndNewSet(_columnsAccountBean, "subscribe", new TableInfo.Column("subscribe", "INTEGER", true, 0), 0);
                final HashSet<TableInfo.Index> _indicesAccountBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountBean = new TableInfo("AccountBean", _columnsAccountBean, _foreignKeysAccountBean, _indicesAccountBean);
                // Reads the layout actually present after migration, so the equals check compares
                // real and expected columns.
                final TableInfo _existingAccountBean = TableInfo.read(_db, "AccountBean");
                // Any difference in a column's name, type, nullability or key position stops the
                // open with both layouts in the message.
                if (!_infoAccountBean.equals(_existingAccountBean)) {
                    throw new IllegalStateException(AppUtils.concatDual("Migration didn't properly handle AccountBean(com.brirenia.common.net.request.AccountBean).\n"
                            + " Expected:\n", _infoAccountBean, "\n"
                            + " Found:\n", _existingAccountBean));
                }
                // Same check for AccountTargetBean, sized for nine columns including stepCount
                // added by the 2→3 migration.
                final HashMap<String, TableInfo.Column> _columnsAccountTargetBean = new HashMap<String, TableInfo.Column>(9);
                _columnsAccountTargetBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAccountTargetBean.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
                _columnsAccountTargetBean.put("exercise", new TableInfo.Column("exercise", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("standing", new TableInfo.Column("standing", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("stepCount", new TableInfo.Column("stepCount", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("they_count", new TableInfo.Column("they_count", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("t_weight", new TableInfo.Column("t_weight", "REAL", true, 0));

                final HashSet _foreignKeysAccountTargetBean = AppUtils.putAndNewSet(_columnsAccountTargetBean, "isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0), 0);
                final HashSet<TableInfo.Index> _indicesAccountTargetBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountTargetBean = new TableInfo("AccountTargetBean", _columnsAccountTargetBean, _foreignKeysAccountTargetBean, _indicesAccountTargetBean);
                // For a file that went 1→2→3, this is where a missed or mismatched column in
                // either migration shows up.
                final TableInfo _existingAccountTargetBean = TableInfo.read(_db, "AccountTargetBean");
                if (!_infoAccountTargetBean.equals(_existingAccountTargetBean)) {
                    throw new IllegalStateException(AppUtils.concatDual("Migration didn't properly handle AccountTargetBean(com.brirenia.common.net.request.AccountTargetBean).\n"
                            + " Expected:\n", _infoAccountTargetBean, "\n"
                            + " Found:\n", _existingAccountTargetBean));
                }
            }
        }, "3f241b184ea3cef44c5b04df0ebe177f", "3ea6135947522b9ec33deb62d3c6cb40");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A configuration without a context cannot build the SQLite helper, so it fails here
        // rather than later.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name selects the database file and the callback routes create, upgrade and open
        // through the delegate above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only writes to these two tables notify observers.
        return new InvalidationTracker(this, "AccountBean","AccountTargetBean");
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk work, so it is refused on the main thread.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `AccountBean`");
            ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `AccountTargetBean`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even when a DELETE throws.
            super.endTransaction();
            final androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
            // A full WAL checkpoint writes the deletions into the main file before VACUUM compacts
            // it; the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AccountDao getAccountDao() {
        // Fast path with no lock once the DAO exists; the second null check inside the lock stops
        // two threads from each creating one.
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDao_Impl(this);
                }
                return accountDao;
            }
        }
    }

    @Override
    public AccountTargetDao getAccountTargetDao() {
        // Same double-checked creation as getAccountDao, guarded by the same lock on this
        // database.
        if (accountTargetDao != null) {
            return accountTargetDao;
        } else {
            synchronized(this) {
                if(accountTargetDao == null) {
                    accountTargetDao = new AccountTargetDao_Impl(this);
                }
                return accountTargetDao;
            }
        }
    }

}
