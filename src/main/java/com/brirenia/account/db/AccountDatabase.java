package com.brirenia.account.db;

import android.content.Context;

import app.account.db.AccountDao;
import app.account.db.AccountTargetDao;
import e.u.h_2;

public abstract class AccountDatabase extends h_2 {
    /**
     * The only instance
     */
    public static volatile AccountDatabase instance;

    /**
     * Gets the singleton instance of AccountDatabase.
     *
     * @param context The context.
     * @return The singleton instance of AccountDatabase.
     */
    public static synchronized AccountDatabase getInstance(Context context) {
        // The instance is built once, under the class lock; later calls get it back and ignore the
        // context they pass.
        if (instance == null) {
            h_2.a databaseBuilder = e.k.q.a.a.a(context, AccountDatabase.class, "honfit_account.db");
            // Both migrations are registered before the build call, so a file at version 1 goes
            // through 2 and then 3.
            databaseBuilder.a(MIGRATION_1_2);
            databaseBuilder.a(MIGRATION_2_3);
            instance = (AccountDatabase) databaseBuilder.a();
        }
        return instance;
    }

    /**
     * The DAO for accounts.
     *
     * @return The DAO for accounts.
     */

    public abstract AccountDao getAccountDao();

    public abstract AccountTargetDao getAccountTargetDao();


    /**
     * The columns created here must match the expected list checked when the database opens.
     */
    public static final e.u.m.a MIGRATION_1_2 = new e.u.m.a(1, 2) {
        @Override
        public void a(e.w.a.b database) {
            ((e.w.a.f.a) database).a.execSQL(
                    "CREATE TABLE AccountTargetBean " +
                            "(id INTEGER not null," +
                            "uid TEXT," +
                            "exercise INTEGER not null," +
                            "standing INTEGER not null," +
                            "they_count INTEGER not null," +
                            "activity INTEGER not null," +
                            "isUpload INTEGER not null," +
                            "t_weight REAL not null," +
                            "PRIMARY KEY(id))");
        }
    };

    public static final e.u.m.a MIGRATION_2_3 = new e.u.m.a(2, 3) {
        @Override
        public void a(e.w.a.b database) {
            ((e.w.a.f.a) database).a.execSQL(
                    "ALTER TABLE AccountTargetBean ADD COLUMN stepCount INTEGER not null default 0"
            );
        }
    };

}
