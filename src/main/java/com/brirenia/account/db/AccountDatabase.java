/*
 * Defines the Room database for stored accounts and account targets, created once per process
 * through the synchronized getInstance. The builder receives both migrations, so an older file is
 * brought up to version 3 in steps. Schema, open and DAO handling come from the generated
 * AccountDatabase_Impl.
 */
package com.brirenia.account.db;

import android.content.Context;

import app.account.db.AccountDao;
import app.account.db.AccountTargetDao;
import androidx.room.RoomDatabase;

public abstract class AccountDatabase extends RoomDatabase {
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
        if (instance == null) {
            RoomDatabase.Builder databaseBuilder = androidx.room.Room.databaseBuilder(context, AccountDatabase.class, "honfit_account.db");
            // Room chains migrations by version, so a version 1 file runs 1→2 and then 2→3 before
            // opening.
            databaseBuilder.addMigrations(MIGRATION_1_2);
            databaseBuilder.addMigrations(MIGRATION_2_3);
            instance = (AccountDatabase) databaseBuilder.build();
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
     * Creates the target table for files coming from version 1; its columns must match what
     * validateMigration expects for version 3 once stepCount is added.
     */
    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL(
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

    public static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // The NOT NULL column needs a default, so rows that already exist get a step count of
            // 0.
            database.execSQL(
                    "ALTER TABLE AccountTargetBean ADD COLUMN stepCount INTEGER not null default 0"
            );
        }
    };

}
