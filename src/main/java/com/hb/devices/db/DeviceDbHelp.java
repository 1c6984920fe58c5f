/*
 * A Room database holds the device-side DAOs for one user at a time, in a file named
 * "honfit_device_<userId>.db". getInstance builds one shared instance on demand and uses the
 * cached dbName to spot a database built before a userId was known. resetCache closes the open
 * database and clears the static instance fields of the sync2 helper classes. switchDatabase opens
 * another user's file in place of the current one, and release or resetDatabase drop it so the
 * next getInstance builds the logged-in user's file again. Many alias accessors delegate to the
 * same abstract DAO methods.
 */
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
import app.dao.GpsItemDao;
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
import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;

/**
 * @Description: 数据库 设备
 */
public abstract class DeviceDbHelp extends RoomDatabase {
    /**
     * Volatile so a reference set inside the synchronized methods is seen by threads reading the
     * field directly.
     */
    public static volatile DeviceDbHelp instance;
    /**
     * Name of the file last opened; written by buildDatabase and switchDatabase, checked by
     * getInstance, and not cleared by resetCache.
     */
    public static String dbName = "";
    /**
     * The same database as {@link #instance} (null until one is built), for the callers that read it
     * under this name.
     */
    public static volatile DeviceDbHelp database;

    public static synchronized DeviceDbHelp getInstance(Context context) {
        if (StringUtils.isEmpty(DeviceCache.getUserId())) {
            Logger.warn("====================设备层【警告】userId为空---------", true);
        }
        // "honfit_device_" is 14 characters and ".db" is 3, so a name of 17 or fewer is empty or
        // was built from an empty userId. Once a userId exists, that database is closed here so
        // the check below builds one under the user's name.
        if (StringUtils.isEmpty(dbName) || dbName.length() <= 17) {
            Logger.warn("====================设备层【提醒】数据库重新初始化---------", true);
            // 数据库名无效且已有 userId 时，重置缓存的 dao 层对象
            if (StringUtils.isNotEmpty(DeviceCache.getUserId())) {
                resetCache();
            }
        }
        // A change to a different non-empty userId is not detected here; release() clears the
        // instance so the next call rebuilds.
        if (instance == null) {
            instance = buildDatabase(context);
            database = instance;
        }
        return instance;
    }

    /**
     * 重置缓存的dao层对象及数据库对象
     */
    public static void resetCache() {
        // Clears each helper's static instance along with the database, so a helper cached against
        // one database is not kept for the next.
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
            // Closing before nulling releases the open file; with both fields null, getInstance
            // builds anew.
            instance.close();
            instance = null;
        }
        database = null;
        Logger.info("====================设备层数据库对象: 重置为空..........................",false);
    }

    /**
     * Drops the current database so that the next getInstance() builds the one of the user now
     * logged in.
     */
    public static void release() {
        resetCache();
    }

    /**
     * Opens the database of another user (a family member whose data is being viewed) in place of
     * the current one, until resetDatabase() is called.
     */
    public static synchronized void switchDatabase(String userId) {
        resetCache();
        // Same naming as buildDatabase, so passing the logged-in user's own id opens that user's
        // file.
        dbName = "honfit_device_" + userId + ".db";
        // Uses the application context and the same migration as buildDatabase, and skips
        // getInstance's name checks.
        instance = (DeviceDbHelp) androidx.room.Room.databaseBuilder(CommonUtil.appContext, DeviceDbHelp.class, dbName)
                .addMigrations(MIGRATION_1_2).build();
        database = instance;
    }

    /**
     * Leaves the database opened by switchDatabase(); the next getInstance() builds the current
     * user's one again.
     */
    public static synchronized void resetDatabase() {
        resetCache();
    }

    public static DeviceDbHelp buildDatabase(Context context) {
        // 数据库名按用户区分
        dbName = "honfit_device_" + DeviceCache.getUserId() + ".db";
        // The name just stored in dbName is what later getInstance calls check; an empty userId
        // makes it 17 characters long.
        Logger.info("====================设备层数据库 切换了，名称为： " + dbName, false);
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, DeviceDbHelp.class, dbName);
        // Both build paths register MIGRATION_1_2, so a version-1 file can be moved to version 2
        // when opened.
        builder.addMigrations(MIGRATION_1_2);
        return (DeviceDbHelp) builder.build();
    }

    /**
     * Public wrappers around the Room-generated abstract DAO methods; each returns what its
     * matching abstract method returns.
     */
    public BaseDownloadDao getBaseDownloadDao() { return baseDownloadDao(); }

    public HealthRecordDaoContract getHealthRecordDao() { return healthRecordDao(); }

    public DeviceInfoDao getDeviceInfoDao() { return deviceInfoDao(); }

    public DeviceInfoObserver getDeviceInfoObserver() { return deviceInfoObserver(); }

    public BloodOxygenDaoContract getBloodOxygenDao() { return bloodOxygenDao(); }

    public SortDao getSortDao() { return sortDao(); }

    public UserDao getUserDao() { return userDao(); }

    public CloudDao getCloudDao() { return cloudDao(); }

    public TrainDownloadDao getTrainDownloadDao() { return trainDownloadDao(); }

    public DownloadDao getDownloadDao() { return downloadDao(); }

    public HeartRateDao getHeartRateDao() { return heartRateDao(); }

    public ActivityDaoContract getActivityDao() { return activityDao(); }

    public HealthDaoContract getHealthDao() { return healthDao(); }

    public DeviceHistoryDao getDeviceHistoryDao() { return deviceHistoryDao(); }

    public DeviceInfoSource getDeviceInfoSource() { return deviceInfoSource(); }

    // The DAOs Room builds (DeviceDbHelp_Impl overrides these).
    public abstract BaseDownloadDao baseDownloadDao();

    public abstract HealthRecordDaoContract healthRecordDao();

    public abstract DeviceInfoDao deviceInfoDao();

    public abstract DeviceInfoObserver deviceInfoObserver();

    public abstract BloodOxygenDaoContract bloodOxygenDao();

    public abstract SortDao sortDao();

    public abstract UserDao userDao();

    public abstract CloudDao cloudDao();

    public abstract TrainDownloadDao trainDownloadDao();

    public abstract DownloadDao downloadDao();

    public abstract HeartRateDao heartRateDao();

    public abstract ActivityDaoContract activityDao();

    public abstract HealthDaoContract healthDao();

    public abstract DeviceHistoryDao deviceHistoryDao();

    public abstract DeviceInfoSource deviceInfoSource();

    // Other names the callers use for the same DAOs.
    public BaseDownloadDao getDailyActivityDao() { return baseDownloadDao(); }
    /**
     * Aliases: several names lead to one DAO; for example trainingDao(), getHistoryDao() and
     * hbHealthTrainingDao() all delegate to deviceHistoryDao().
     */
    public BaseDownloadDao dailyActivityDao() { return baseDownloadDao(); }
    public BaseDownloadDao getBaseDao() { return baseDownloadDao(); }
    public DownloadDao getActivityItemDao() { return downloadDao(); }
    public DownloadDao activityItemDao() { return downloadDao(); }
    public DownloadDao getItemDao() { return downloadDao(); }
    public ActivityDaoContract getSleepDao() { return activityDao(); }
    public ActivityDaoContract sleepDao() { return activityDao(); }
    public HealthDaoContract getSleepItemDao() { return healthDao(); }
    public HealthDaoContract sleepItemDao() { return healthDao(); }
    public HealthRecordDaoContract dialDao() { return healthRecordDao(); }
    public UserDao dialUserDao() { return userDao(); }
    public CloudDao downLoadDao() { return cloudDao(); }
    public DeviceHistoryDao getHistoryDao() { return deviceHistoryDao(); }
    public DeviceHistoryDao trainingDao() { return deviceHistoryDao(); }
    public DeviceHistoryDao getTrainingDao() { return deviceHistoryDao(); }
    public DeviceHistoryDao hbHealthTrainingDao() { return deviceHistoryDao(); }
    public DeviceHistoryDao getHbHealthTrainingDao() { return deviceHistoryDao(); }
    public DeviceHistoryDao getHealthTrainingDao() { return deviceHistoryDao(); }
    public DeviceInfoSource getInfoSource() { return deviceInfoSource(); }
    public DeviceInfoSource healthTrainingSource() { return deviceInfoSource(); }
    public DeviceInfoSource healthTrainingDao() { return deviceInfoSource(); }
    public DeviceInfoSource getHealthTrainingItemDao() { return deviceInfoSource(); }
    public DeviceInfoObserver gpsItemDao() { return deviceInfoObserver(); }
    /**
     * Casts what deviceInfoObserver() returns, so it works only when that object also implements
     * GpsItemDao; otherwise a ClassCastException is thrown.
     */
    public GpsItemDao getGpsItemDao() { return (GpsItemDao) deviceInfoObserver(); }
    public HeartRateDao heartRateItemDao() { return heartRateDao(); }
    public HeartRateDao getHeartRateItemDao() { return heartRateDao(); }

    /**
     * Moves schema version 1 to 2 by adding a nullable TEXT column expandInfo to
     * HbHealthDailyActivity and HbHealthDailyActivityItem; existing rows hold NULL in it.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE HbHealthDailyActivity ADD COLUMN expandInfo TEXT ");
            database.execSQL("ALTER TABLE HbHealthDailyActivityItem ADD COLUMN expandInfo TEXT ");
        }
    };
}
