package com.vallelia.ble.data.manage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Schema of the band SDK database: creates the tables and opens sessions on them. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        HealthActivityDao.createTable(db, ifNotExists);
        HealthBloodPressedDao.createTable(db, ifNotExists);
        HealthBloodPressedItemDao.createTable(db, ifNotExists);
        HealthHeartRateDao.createTable(db, ifNotExists);
        HealthHeartRateItemDao.createTable(db, ifNotExists);
        HealthHeartRateSecondDao.createTable(db, ifNotExists);
        HealthPressureDao.createTable(db, ifNotExists);
        HealthPressureItemDao.createTable(db, ifNotExists);
        HealthSleepDao.createTable(db, ifNotExists);
        HealthSleepItemDao.createTable(db, ifNotExists);
        HealthSpO2Dao.createTable(db, ifNotExists);
        HealthSpO2ItemDao.createTable(db, ifNotExists);
        HealthSportDao.createTable(db, ifNotExists);
        HealthSportItemDao.createTable(db, ifNotExists);
        HealthSwimmingDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        HealthActivityDao.dropTable(db, ifExists);
        HealthBloodPressedDao.dropTable(db, ifExists);
        HealthBloodPressedItemDao.dropTable(db, ifExists);
        HealthHeartRateDao.dropTable(db, ifExists);
        HealthHeartRateItemDao.dropTable(db, ifExists);
        HealthHeartRateSecondDao.dropTable(db, ifExists);
        HealthPressureDao.dropTable(db, ifExists);
        HealthPressureItemDao.dropTable(db, ifExists);
        HealthSleepDao.dropTable(db, ifExists);
        HealthSleepItemDao.dropTable(db, ifExists);
        HealthSpO2Dao.dropTable(db, ifExists);
        HealthSpO2ItemDao.dropTable(db, ifExists);
        HealthSportDao.dropTable(db, ifExists);
        HealthSportItemDao.dropTable(db, ifExists);
        HealthSwimmingDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HealthActivityDao.class);
        registerDaoClass(HealthBloodPressedDao.class);
        registerDaoClass(HealthBloodPressedItemDao.class);
        registerDaoClass(HealthHeartRateDao.class);
        registerDaoClass(HealthHeartRateItemDao.class);
        registerDaoClass(HealthHeartRateSecondDao.class);
        registerDaoClass(HealthPressureDao.class);
        registerDaoClass(HealthPressureItemDao.class);
        registerDaoClass(HealthSleepDao.class);
        registerDaoClass(HealthSleepItemDao.class);
        registerDaoClass(HealthSpO2Dao.class);
        registerDaoClass(HealthSpO2ItemDao.class);
        registerDaoClass(HealthSportDao.class);
        registerDaoClass(HealthSportItemDao.class);
        registerDaoClass(HealthSwimmingDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database file is new; upgrades start the schema again. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
