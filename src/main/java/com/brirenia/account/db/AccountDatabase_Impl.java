package com.brirenia.account.db;

import android.content.Context;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import app.account.db.AccountTargetDao;
import app.account.db.AccountTargetDao_Impl;
import app.util.AppUtils;
import e.u.f_2;
import e.u.h_2;
import e.u.i_2;
import e.u.n.d_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the two account tables on a new file, checks both against expected column lists, and
 * hands out one DAO of each kind.
 */
public final class AccountDatabase_Impl extends AccountDatabase {
    public volatile AccountDao accountDao;
    public volatile AccountTargetDao accountTargetDao;

    @Override
    public e.w.a.c a(e.u.a configuration) {
        // Version 3 must equal the end version of the last migration in AccountDatabase; raising
        // it needs another migration.
        final i_2 _openCallback = new i_2(configuration, new i_2.a(3) {
            @Override
            public void a(e.w.a.b _db) {
                final e.w.a.f.a db = (e.w.a.f.a) _db;
                db.a.execSQL("CREATE TABLE IF NOT EXISTS `AccountBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `password` TEXT, `nickName` TEXT, `weight` REAL NOT NULL, `targe_weight` REAL NOT NULL, `isUpdate` INTEGER NOT NULL, `height` REAL NOT NULL, `gender` INTEGER NOT NULL, `country` TEXT, `birthday` TEXT, `status` INTEGER NOT NULL, `uid` TEXT, `shouldGetActivities` INTEGER NOT NULL, `shouldGetTrainings` INTEGER NOT NULL, `subscribe` INTEGER NOT NULL)");
                // This column set must match the expected list in h and what the two migrations
                // produce, or that check throws.
                db.a.execSQL("CREATE TABLE IF NOT EXISTS `AccountTargetBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `exercise` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `stepCount` INTEGER NOT NULL, `they_count` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `t_weight` REAL NOT NULL, `isUpload` INTEGER NOT NULL)");
                db.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same string is the first hash argument passed to the callback below; change
                // both together.
                db.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3f241b184ea3cef44c5b04df0ebe177f\")");
            }

            @Override
            public void b(e.w.a.b _db) {
                final e.w.a.f.a db = (e.w.a.f.a) _db;
                // Only the two entity tables are dropped here.
                db.a.execSQL("DROP TABLE IF EXISTS `AccountBean`");
                db.a.execSQL("DROP TABLE IF EXISTS `AccountTargetBean`");
            }

            @Override
            public void c(e.w.a.b _db) {
                if (AccountDatabase_Impl.this.g != null) {
                    for (int i = 0, size = AccountDatabase_Impl.this.g.size(); i < size; i++) {
                        ((h_2.b) AccountDatabase_Impl.this.g.get(i)).a();
                    }
                }
            }

            @Override
            public void d(e.w.a.b _db) {
                AccountDatabase_Impl.this.a_4 = _db;
                AccountDatabase_Impl.this.d.a(_db);
                if (AccountDatabase_Impl.this.g != null) {
                    for (int i = 0, size = AccountDatabase_Impl.this.g.size(); i < size; i++) {
                        ((h_2.b) AccountDatabase_Impl.this.g.get(i)).c();
                    }
                }
            }

            @Override
            public void h(e.w.a.b _db) {
                // Capacity 16 matches the 16 columns created above; subscribe, the sixteenth, is
                // passed to putAndNewSet below instead of being put here.
                final HashMap<String, d_2.a> _columnsAccountBean = new HashMap<String, d_2.a>(16);
                _columnsAccountBean.put("id", new d_2.a("id", "INTEGER", true, 1));
                _columnsAccountBean.put("email", new d_2.a("email", "TEXT", false, 0));
                _columnsAccountBean.put("password", new d_2.a("password", "TEXT", false, 0));
                _columnsAccountBean.put("nickName", new d_2.a("nickName", "TEXT", false, 0));
                _columnsAccountBean.put("weight", new d_2.a("weight", "REAL", true, 0));
                _columnsAccountBean.put("targe_weight", new d_2.a("targe_weight", "REAL", true, 0));
                _columnsAccountBean.put("isUpdate", new d_2.a("isUpdate", "INTEGER", true, 0));
                _columnsAccountBean.put("height", new d_2.a("height", "REAL", true, 0));
                _columnsAccountBean.put("gender", new d_2.a("gender", "INTEGER", true, 0));
                _columnsAccountBean.put("country", new d_2.a("country", "TEXT", false, 0));
                _columnsAccountBean.put("birthday", new d_2.a("birthday", "TEXT", false, 0));
                _columnsAccountBean.put("status", new d_2.a("status", "INTEGER", true, 0));
                _columnsAccountBean.put("uid", new d_2.a("uid", "TEXT", false, 0));
                _columnsAccountBean.put("shouldGetActivities", new d_2.a("shouldGetActivities", "INTEGER", true, 0));
                _columnsAccountBean.put("shouldGetTrainings", new d_2.a("shouldGetTrainings", "INTEGER", true, 0));

                final HashSet _foreignKeysAccountBean = AppUtils.putAndNewSet(_columnsAccountBean, "subscribe", new d_2.a("subscribe", "INTEGER", true, 0), 0);
                final HashSet<d_2.d_3> _indicesAccountBean = new HashSet<d_2.d_3>(0);
                final d_2 _infoAccountBean = new d_2("AccountBean", _columnsAccountBean, _foreignKeysAccountBean, _indicesAccountBean);
                final d_2 _existingAccountBean = d_2.a(_db, "AccountBean");
                // Any difference between the expected and the stored description of the table
                // stops the open with this exception, which prints both.
                if (!_infoAccountBean.equals(_existingAccountBean)) {
                    throw new IllegalStateException(AppUtils.concatDual("Migration didn't properly handle AccountBean(com.brirenia.common.net.request.AccountBean).\n"
                            + " Expected:\n", _infoAccountBean, "\n"
                            + " Found:\n", _existingAccountBean));
                }
                // Capacity 9: eight columns are put here and isUpload is passed to putAndNewSet
                // below.
                final HashMap<String, d_2.a> _columnsAccountTargetBean = new HashMap<String, d_2.a>(9);
                _columnsAccountTargetBean.put("id", new d_2.a("id", "INTEGER", true, 1));
                _columnsAccountTargetBean.put("uid", new d_2.a("uid", "TEXT", false, 0));
                _columnsAccountTargetBean.put("exercise", new d_2.a("exercise", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("standing", new d_2.a("standing", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("stepCount", new d_2.a("stepCount", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("they_count", new d_2.a("they_count", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("activity", new d_2.a("activity", "INTEGER", true, 0));
                _columnsAccountTargetBean.put("t_weight", new d_2.a("t_weight", "REAL", true, 0));

                final HashSet _foreignKeysAccountTargetBean = AppUtils.putAndNewSet(_columnsAccountTargetBean, "isUpload", new d_2.a("isUpload", "INTEGER", true, 0), 0);
                final HashSet<d_2.d_3> _indicesAccountTargetBean = new HashSet<d_2.d_3>(0);
                final d_2 _infoAccountTargetBean = new d_2("AccountTargetBean", _columnsAccountTargetBean, _foreignKeysAccountTargetBean, _indicesAccountTargetBean);
                final d_2 _existingAccountTargetBean = d_2.a(_db, "AccountTargetBean");
                if (!_infoAccountTargetBean.equals(_existingAccountTargetBean)) {
                    throw new IllegalStateException(AppUtils.concatDual("Migration didn't properly handle AccountTargetBean(com.brirenia.common.net.request.AccountTargetBean).\n"
                            + " Expected:\n", _infoAccountTargetBean, "\n"
                            + " Found:\n", _existingAccountTargetBean));
                }
            }
        }, "3f241b184ea3cef44c5b04df0ebe177f", "3ea6135947522b9ec33deb62d3c6cb40");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here, before any file is opened.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e.w.a.c.b _sqliteConfig = new e.w.a.c.b(_context, _name, _openCallback);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public f_2 e() {
        return new f_2(this, "AccountBean","AccountTargetBean");
    }

    @Override
    public void d() {
        // Deletes every row of both tables; the checkpoint and VACUUM sit in finally, so they run
        // even when a delete throws.
        super.a();
        final e.w.a.b _db = c_4.a();
        try {
            super.c();
            ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `AccountBean`");
            ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `AccountTargetBean`");
            super.i();
        } finally {
            super.f();
            final e.w.a.f.a db = (e.w.a.f.a) _db;
            // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor
            // is closed at once.
            db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.b()) {
                // VACUUM rebuilds the file to reclaim the pages freed by the deletes.
                db.a.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AccountDao getAccountDao() {
        // The field is volatile and checked again under the lock, so two threads never each create
        // a DAO and later reads skip the lock.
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
