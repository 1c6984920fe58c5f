package com.hb.devices.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.hb.devices.cache.DeviceCache;

import app.dao.BaseDownloadDao;
import app.dao.DeviceHistoryDao;
import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoObserver;
import app.dao.DeviceInfoSource;
import app.dao.BloodOxygenDaoContract;
import app.dao.HealthRecordDaoContract;
import app.dao.SortDao;
import app.dao.UserDao;
import app.dao.CloudDao;
import app.dao.TrainDownloadDao;
import app.dao.DownloadDao;
import app.dao.HeartRateDao;
import app.dao.ActivityDaoContract;
import app.dao.HealthDaoContract;
import app.device.sync2.HealthSplitCalculator;
import app.device.sync2.TrainingGpsManager;
import app.device.sync2.HealthDataManager;
import app.device.sync2.HeartRateManager;
import app.device.sync2.SleepDataManager;
import app.device.sync2.TrainDataManager;
import app.device.sync2.HealthDataQuery;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.DailyActivityQuery;
import app.device.sync2.DeviceBindRepository;
import app.log.Logger;
import app.util.AppUtils;

/**
 * @Description: 数据库 设备
 */
public abstract class DeviceDbHelp extends RoomDatabase {
    /**
     * This is the single database for the current user. resetCache() clears it so the next
     * getInstance() builds the database for whoever is logged in.
     */
    public static volatile DeviceDbHelp instance;
    public static String dbName = "";

    /**
     * The name "honfit_device_" + userId + ".db" is 17 characters when userId is empty (14 + 0 +
     * 3). A length of 17 or less therefore means no database was built with a user id. The reset
     * happens only once a userId exists. Otherwise the current instance, if any, is kept.
     */
    public static synchronized DeviceDbHelp getInstance(Context context) {
        if (AppUtils.isEmpty(DeviceCache.getUserId())) {
            Logger.warn("====================设备层【警告】userId为空---------", true);
        }
        if (AppUtils.isEmpty(dbName) || dbName.length() <= 17) {
            Logger.warn("====================设备层【提醒】数据库重新初始化---------", true);
            // 数据库名无效且已有 userId 时，重置缓存的 dao 层对象
            if (AppUtils.isNotEmpty(DeviceCache.getUserId())) {
                resetCache();
            }
        }
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    /**
     * 重置缓存的dao层对象及数据库对象
     */
    public static void resetCache() {
        DeviceBindRepository.instance = null;
        TrainingGpsManager.instance = null;
        HealthDataManager.instance = null;
        TrainDataManager.instance = null;
        DailyActivityHelper.instance = null;
        DailyActivityQuery.instance = null;
        HeartRateManager.instance = null;
        SleepDataManager.instance = null;
        ExcludedTrainingTypes.instance = null;
        HealthSplitCalculator.instance = null;
        HealthDataQuery.instance = null;
        Logger.info("====================设备层重置 Dao 层对象 ..........................",false);
        if (instance != null) {
            instance = null;
        }
        Logger.info("====================设备层数据库对象: 重置为空..........................",false);
    }

    /**
     * dbName is updated before the build, so getInstance() judges validity by the latest attempted
     * name.
     */
    public static DeviceDbHelp buildDatabase(Context context) {
        // 数据库名按用户区分
        dbName = "honfit_device_" + DeviceCache.getUserId() + ".db";
        Logger.info("====================设备层数据库 切换了，名称为： " + dbName, false);
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, DeviceDbHelp.class, dbName);
        // Lets existing version 1 files be upgraded in place to version 2.
        builder.addMigrations(MIGRATION_1_2);
        return (DeviceDbHelp) builder.build();
    }

    public abstract BaseDownloadDao getBaseDownloadDao();

    public abstract HealthRecordDaoContract getHealthRecordDao();

    public abstract DeviceInfoDao getDeviceInfoDao();

    public abstract DeviceInfoObserver getDeviceInfoObserver();

    public abstract BloodOxygenDaoContract getBloodOxygenDao();

    public abstract SortDao getSortDao();

    public abstract UserDao getUserDao();

    public abstract CloudDao getCloudDao();

    public abstract TrainDownloadDao getTrainDownloadDao();

    public abstract DownloadDao getDownloadDao();

    public abstract HeartRateDao getHeartRateDao();

    public abstract ActivityDaoContract getActivityDao();

    public abstract HealthDaoContract getHealthDao();

    public abstract DeviceHistoryDao getDeviceHistoryDao();

    public abstract DeviceInfoSource getDeviceInfoSource();

    /**
     * ADD COLUMN keeps existing rows, and expandInfo is NULL for them. The column name and type
     * must match what the entities declare.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE HbHealthDailyActivity ADD COLUMN expandInfo TEXT ");
            database.execSQL("ALTER TABLE HbHealthDailyActivityItem ADD COLUMN expandInfo TEXT ");
        }
    };
}
