/*
 * Supplies the Room database for this package: it tells Room how to create, drop and check 15
 * SQLite tables, watches those tables for changes, empties them on request, and hands out one
 * cached DAO object per accessor. Room calls createOpenHelper when the database is built; the
 * RoomOpenHelper callback built there creates the tables on a new file, checks their shape after
 * migrations, and on each open records the database and starts change tracking before user
 * callbacks run. createInvalidationTracker, clearAllTables, createAllTables, dropAllTables and
 * validateMigration each name the same 15 tables in the same order, so a table added or renamed in
 * one place must be changed in all of them. The DAO getters share this object as their lock and
 * keep their results in volatile fields, so each DAO is built at most once per database object.
 */
package com.hb.devices.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DeviceHistoryDao;
import app.dao.DeviceInfoSource;
import app.dao.HealthTrainingDao;
import app.dao.HbHealthTrainingDao;
import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenDaoContract;
import app.dao.HealthRecordDaoContract;
import app.dao.DialDao;
import app.dao.SortDao;
import app.dao.DialSortDao;
import app.dao.UserDao;
import app.dao.DialUserDao;
import app.dao.CloudDao;
import app.dao.HealthDownloadDaoImpl;
import app.dao.TrainDownloadDao;
import app.dao.TrainDownloadDaoImpl;
import app.dao.BaseDownloadDao;
import app.dao.DownloadDao;
import app.dao.ActivityItemDaoImpl;
import app.dao.DailyActivityDao;
import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoDaoImpl;
import app.dao.DeviceInfoObserver;
import app.dao.GpsItemDao;
import app.dao.HeartRateDao;
import app.dao.HeartRateItemDao;
import app.dao.ActivityDaoContract;
import app.dao.HealthDaoContract;
import app.dao.SleepItemDaoImpl;
import app.dao.SleepDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of DeviceDbHelp that fills in its open helper, invalidation tracker, table
 * clearing and the 15 DAO getters; every DAO it creates is passed this database as its constructor
 * argument.
 */
@SuppressWarnings("unchecked")
public final class DeviceDbHelp_Impl extends DeviceDbHelp {
  /**
   * Filled on the first activityDao() call with a SleepDaoImpl and returned on every later call.
   * It is volatile so the unlocked null check in the getter never sees a half-built object
   * published by another thread. Because the field is public, writing null here makes the next
   * activityDao() call build a new instance.
   */
  public volatile ActivityDaoContract cachedActivityDao;

  /**
   * Holds the SleepItemDaoImpl built by healthDao(); null until that getter first runs.
   */
  public volatile HealthDaoContract cachedHealthDao;

  /**
   * Holds the HbHealthTrainingDao built by deviceHistoryDao(); null until that getter first runs.
   */
  public volatile DeviceHistoryDao cachedDeviceHistoryDao;

  /**
   * Holds the DailyActivityDao built by baseDownloadDao(); null until that getter first runs.
   */
  public volatile BaseDownloadDao cachedBaseDownloadDao;

  /**
   * Holds the ActivityItemDaoImpl built by downloadDao(); null until that getter first runs.
   */
  public volatile DownloadDao cachedDownloadDao;

  /**
   * Holds the HealthTrainingDao built by deviceInfoSource(); null until that getter first runs.
   */
  public volatile DeviceInfoSource cachedDeviceInfoSource;

  /**
   * Holds the DialSortDao built by sortDao(); null until that getter first runs.
   */
  public volatile SortDao cachedSortDao;

  /**
   * Holds the DialUserDao built by userDao(); null until that getter first runs.
   */
  public volatile UserDao cachedUserDao;

  /**
   * Holds the DeviceInfoDaoImpl built by deviceInfoDao(); null until that getter first runs.
   */
  public volatile DeviceInfoDao cachedDeviceInfoDao;

  /**
   * Holds the GpsItemDao built by deviceInfoObserver(); null until that getter first runs.
   */
  public volatile DeviceInfoObserver cachedDeviceInfoObserver;

  /**
   * Holds the HeartRateItemDao built by heartRateDao(); null until that getter first runs.
   */
  public volatile HeartRateDao cachedHeartRateDao;

  /**
   * Holds the HealthDownloadDaoImpl built by cloudDao(); null until that getter first runs.
   */
  public volatile CloudDao cachedCloudDao;

  /**
   * Holds the TrainDownloadDaoImpl built by trainDownloadDao(); null until that getter first runs.
   */
  public volatile TrainDownloadDao cachedTrainDownloadDao;

  /**
   * Holds the BloodOxygenDao built by bloodOxygenDao(); null until that getter first runs.
   */
  public volatile BloodOxygenDaoContract cachedBloodOxygenDao;

  /**
   * Holds the DialDao built by healthRecordDao(); null until that getter first runs.
   */
  public volatile HealthRecordDaoContract cachedHealthRecordDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the file through. The callback is set up
   * first and the context check runs afterwards, so a null context throws only after the callback
   * object exists, before any helper or file is created.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created for schema version 2. RoomOpenHelper receives the identity hash, the
    // same one that createAllTables writes, and a legacy hash. On open it compares the hash stored
    // in the file with these and refuses a file whose schema does not match either.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called by RoomOpenHelper on a new file, and after dropAllTables when it rebuilds the
      // schema instead of migrating. IF NOT EXISTS makes each statement harmless if the table is
      // already there. Every table has an AUTOINCREMENT id as its only key; columns marked NOT
      // NULL reject null, while every TEXT and BLOB column accepts it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // DeviceInfoEntry has five NOT NULL integer columns: status, deviceId, firmwareVersion,
        // isCurrentBind and isUpLoad. An insert that leaves one of them null fails, while uId,
        // d_mac and the three Comm text columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfoEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `uId` TEXT, `date` TEXT, `status` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `isCurrentBind` INTEGER NOT NULL, `isUpLoad` INTEGER NOT NULL, `deviceIdComm` TEXT, `firmwareVersionComm` TEXT, `hardwareVersionComm` TEXT)");
        // Daily totals table; its fourteen columns must match the fourteen entries that
        // validateMigration expects for HbHealthDailyActivity, including the nullable
        // silentHeartRate and expandInfo text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthDailyActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `total_step_count` INTEGER NOT NULL, `total_distance` INTEGER NOT NULL, `stand_up_count` INTEGER NOT NULL, `total_sleep_time` INTEGER NOT NULL, `total_calory` INTEGER NOT NULL, `total_activity_time` INTEGER NOT NULL, `silentHeartRate` TEXT, `configType` INTEGER NOT NULL, `date` TEXT, `expandInfo` TEXT)");
        // Per-item activity rows carry the same d_name, d_type and d_mac text columns as the daily
        // table. No foreign key or index links the two tables, so nothing in SQLite keeps them
        // consistent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthDailyActivityItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `step_count` INTEGER NOT NULL, `activity_time` INTEGER NOT NULL, `calory` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT, `expandInfo` TEXT)");
        // Sleep summary with nine NOT NULL integer counters and minute totals, plus the start, end
        // and date values kept as nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthSleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `sleep_ended_time` TEXT, `sleep_start_time` TEXT, `total_sleep_minutes` INTEGER NOT NULL, `light_sleep_count` INTEGER NOT NULL, `deep_sleep_count` INTEGER NOT NULL, `awake_count` INTEGER NOT NULL, `light_sleep_minutes` INTEGER NOT NULL, `deep_sleep_minutes` INTEGER NOT NULL, `awake_sleep_minutes` INTEGER NOT NULL, `eys_sleep_minutes` INTEGER NOT NULL, `eys_sleep_count` INTEGER NOT NULL, `date` TEXT)");
        // Sleep item rows store a status and an offsetMinute, both NOT NULL, next to a nullable
        // text date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthSleepItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `sleep_status` INTEGER NOT NULL, `offsetMinute` INTEGER NOT NULL, `date` TEXT)");
        // Two NOT NULL integer flags per date row; the date text itself may be null, so several
        // rows with a null date are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthDownLoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `isUpLoad` INTEGER NOT NULL, `isDownLoad` INTEGER NOT NULL)");
        // The widest table, with 21 columns. The text columns uuid, speedKm, speedMi,
        // heartRateZone and expandField1 accept null, while every INTEGER column here is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthTraining` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `uuid` TEXT, `avg_hr_value` INTEGER NOT NULL, `max_hr_value` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `durations` INTEGER NOT NULL, `step` INTEGER NOT NULL, `type` INTEGER NOT NULL, `date` TEXT, `endDate` TEXT, `heartRatedInterval` INTEGER NOT NULL, `gpsInterval` INTEGER NOT NULL, `configType` INTEGER NOT NULL, `speedKm` TEXT, `speedMi` TEXT, `heartRateZone` TEXT, `expandField1` TEXT)");
        // Training item rows are keyed by the nullable tid text column rather than by a foreign
        // key, so deleting a HbHealthTraining row leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthTrainingItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tid` TEXT, `step_count` INTEGER NOT NULL, `active_time` INTEGER NOT NULL, `calory` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT)");
        // rateItems is an untyped BLOB that SQLite stores as given; how its bytes are laid out is
        // decided outside this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthHeartRateItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tid` TEXT, `rateItems` BLOB)");
        // Same shape as HbHealthHeartRateItem: a tid text column and a nullable BLOB column, here
        // named gpsItems.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbGpsItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tid` TEXT, `gpsItems` BLOB)");
        // This table spells its key column tId, while the item tables use tid. validateMigration
        // looks the names up exactly as written, so a migration must keep this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbTrainDownLoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tId` TEXT, `isUpLoad` INTEGER NOT NULL, `isDownLoadMain` INTEGER NOT NULL, `isDownLoadItem` INTEGER NOT NULL)");
        // Blood-oxygen rows carry bloodOxygen, heartRate and type as NOT NULL integers, together
        // with the nullable device and date text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbBloodOxygen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `date` TEXT, `bloodOxygen` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        // Dial catalogue rows: version, typeId and min_ver are NOT NULL integers, while fileSize
        // and md5 are stored as nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbCloudDial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceType` TEXT, `fwId` TEXT, `skin_id` TEXT, `language` TEXT, `name` TEXT, `imgs` TEXT, `version` INTEGER NOT NULL, `fileUrl` TEXT, `fileSize` TEXT, `md5` TEXT, `typeId` INTEGER NOT NULL, `min_ver` INTEGER NOT NULL)");
        // Per-user dial rows hold five NOT NULL integers: dial_skin_id, clockType, localVer,
        // installVer, status and isUpLoad are all NOT NULL, while skin_id is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbCloudDialUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dial_skin_id` INTEGER NOT NULL, `clockType` INTEGER NOT NULL, `deviceType` TEXT, `fwId` TEXT, `skin_id` TEXT, `localVer` INTEGER NOT NULL, `installVer` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isUpLoad` INTEGER NOT NULL)");
        // This table spells its flag isUpload, unlike the isUpLoad columns in other tables; the
        // same spelling appears in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HbCloudDialSort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceType` TEXT, `d_mac` TEXT, `sort` TEXT, `isUpload` INTEGER NOT NULL)");
        // Room's bookkeeping table is created here but not dropped in dropAllTables, so a rebuild
        // keeps it and only rewrites its row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so repeated runs overwrite the
        // stored identity hash instead of adding rows. The value written must equal the hash
        // passed to RoomOpenHelper below, or the next open will reject the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3cf3ce321bc122e49c0aeb7d329b1332\")");
      }

      // Used when RoomOpenHelper falls back to rebuilding the schema; all rows in these tables are
      // lost, and createAllTables runs next to recreate them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfoEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthDailyActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthDailyActivityItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthSleep`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthSleepItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthDownLoad`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthTraining`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthTrainingItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HbHealthHeartRateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HbGpsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HbTrainDownLoad`");
        _db.execSQL("DROP TABLE IF EXISTS `HbBloodOxygen`");
        _db.execSQL("DROP TABLE IF EXISTS `HbCloudDial`");
        _db.execSQL("DROP TABLE IF EXISTS `HbCloudDialUser`");
        _db.execSQL("DROP TABLE IF EXISTS `HbCloudDialSort`");
      }

      // RoomOpenHelper calls this after it has created the tables for a new file; all it does is
      // forward to the registered callbacks in registration order. mCallbacks is null when none
      // were registered, hence the guard.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, not only the first one. mDatabase is assigned first so anything
      // reached from the tracker setup or the callbacks sees the open database. The invalidation
      // tracker is set up on this connection before any user callback runs, so writes made by
      // those callbacks are already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after running migrations. For each table it builds the expected
      // TableInfo, reads the real one from the file, and throws at the first difference, so tables
      // later in the method are not checked once one fails. Each Column takes a name, a declared
      // type, a not-null flag and a primary-key position, where 1 means the first key column and 0
      // means the column is not part of the key.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The HashMap capacity of 14 only sizes the map; the expected shape is defined by the
        // entries put into it, which here mirror the fourteen columns created for DeviceInfoEntry.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfoEntry = new HashMap<String, TableInfo.Column>(14);
        // id is marked nullable because the CREATE statement declares INTEGER PRIMARY KEY without
        // NOT NULL; marking it true here would make every correctly migrated file fail.
        _columnsDeviceInfoEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDeviceInfoEntry.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("uId", new TableInfo.Column("uId", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDeviceInfoEntry.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsDeviceInfoEntry.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "INTEGER", true, 0));
        _columnsDeviceInfoEntry.put("isCurrentBind", new TableInfo.Column("isCurrentBind", "INTEGER", true, 0));
        _columnsDeviceInfoEntry.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        _columnsDeviceInfoEntry.put("deviceIdComm", new TableInfo.Column("deviceIdComm", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("firmwareVersionComm", new TableInfo.Column("firmwareVersionComm", "TEXT", false, 0));
        _columnsDeviceInfoEntry.put("hardwareVersionComm", new TableInfo.Column("hardwareVersionComm", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the expected table has neither, matching the
        // CREATE statement, which declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfoEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfoEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfoEntry = new TableInfo("DeviceInfoEntry", _columnsDeviceInfoEntry, _foreignKeysDeviceInfoEntry, _indicesDeviceInfoEntry);
        // Reads the live table's columns, foreign keys and indices from the open database. A table
        // that the migration never created reads back with no columns, so it fails the comparison
        // below.
        final TableInfo _existingDeviceInfoEntry = TableInfo.read(_db, "DeviceInfoEntry");
        // For example, if a migration added isUpLoad to DeviceInfoEntry without NOT NULL, the
        // column reads back with notNull false while the expected entry has true. The comparison
        // then fails and the message prints both shapes for comparison.
        if (! _infoDeviceInfoEntry.equals(_existingDeviceInfoEntry)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceInfoEntry(com.hb.devices.po.DeviceInfoEntry).\n"
                  + " Expected:\n" + _infoDeviceInfoEntry + "\n"
                  + " Found:\n" + _existingDeviceInfoEntry);
        }
        // Same check for the daily totals table, using its fourteen columns; configType is
        // expected as NOT NULL, and silentHeartRate and expandInfo as nullable text.
        final HashMap<String, TableInfo.Column> _columnsHbHealthDailyActivity = new HashMap<String, TableInfo.Column>(14);
        _columnsHbHealthDailyActivity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthDailyActivity.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthDailyActivity.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthDailyActivity.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthDailyActivity.put("total_step_count", new TableInfo.Column("total_step_count", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("total_distance", new TableInfo.Column("total_distance", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("stand_up_count", new TableInfo.Column("stand_up_count", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("total_sleep_time", new TableInfo.Column("total_sleep_time", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("total_calory", new TableInfo.Column("total_calory", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("total_activity_time", new TableInfo.Column("total_activity_time", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("silentHeartRate", new TableInfo.Column("silentHeartRate", "TEXT", false, 0));
        _columnsHbHealthDailyActivity.put("configType", new TableInfo.Column("configType", "INTEGER", true, 0));
        _columnsHbHealthDailyActivity.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbHealthDailyActivity.put("expandInfo", new TableInfo.Column("expandInfo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthDailyActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthDailyActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthDailyActivity = new TableInfo("HbHealthDailyActivity", _columnsHbHealthDailyActivity, _foreignKeysHbHealthDailyActivity, _indicesHbHealthDailyActivity);
        final TableInfo _existingHbHealthDailyActivity = TableInfo.read(_db, "HbHealthDailyActivity");
        if (! _infoHbHealthDailyActivity.equals(_existingHbHealthDailyActivity)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthDailyActivity(com.hb.devices.po.activity.HbHealthDailyActivity).\n"
                  + " Expected:\n" + _infoHbHealthDailyActivity + "\n"
                  + " Found:\n" + _existingHbHealthDailyActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsHbHealthDailyActivityItem = new HashMap<String, TableInfo.Column>(10);
        _columnsHbHealthDailyActivityItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthDailyActivityItem.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthDailyActivityItem.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthDailyActivityItem.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthDailyActivityItem.put("step_count", new TableInfo.Column("step_count", "INTEGER", true, 0));
        _columnsHbHealthDailyActivityItem.put("activity_time", new TableInfo.Column("activity_time", "INTEGER", true, 0));
        _columnsHbHealthDailyActivityItem.put("calory", new TableInfo.Column("calory", "INTEGER", true, 0));
        _columnsHbHealthDailyActivityItem.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsHbHealthDailyActivityItem.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbHealthDailyActivityItem.put("expandInfo", new TableInfo.Column("expandInfo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthDailyActivityItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthDailyActivityItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthDailyActivityItem = new TableInfo("HbHealthDailyActivityItem", _columnsHbHealthDailyActivityItem, _foreignKeysHbHealthDailyActivityItem, _indicesHbHealthDailyActivityItem);
        final TableInfo _existingHbHealthDailyActivityItem = TableInfo.read(_db, "HbHealthDailyActivityItem");
        if (! _infoHbHealthDailyActivityItem.equals(_existingHbHealthDailyActivityItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthDailyActivityItem(com.hb.devices.po.activity.HbHealthDailyActivityItem).\n"
                  + " Expected:\n" + _infoHbHealthDailyActivityItem + "\n"
                  + " Found:\n" + _existingHbHealthDailyActivityItem);
        }
        // Sixteen expected columns for the sleep summary; only id, the three device columns, the
        // two time columns and date may be null.
        final HashMap<String, TableInfo.Column> _columnsHbHealthSleep = new HashMap<String, TableInfo.Column>(16);
        _columnsHbHealthSleep.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthSleep.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthSleep.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthSleep.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthSleep.put("sleep_ended_time", new TableInfo.Column("sleep_ended_time", "TEXT", false, 0));
        _columnsHbHealthSleep.put("sleep_start_time", new TableInfo.Column("sleep_start_time", "TEXT", false, 0));
        _columnsHbHealthSleep.put("total_sleep_minutes", new TableInfo.Column("total_sleep_minutes", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("light_sleep_count", new TableInfo.Column("light_sleep_count", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("deep_sleep_count", new TableInfo.Column("deep_sleep_count", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("awake_count", new TableInfo.Column("awake_count", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("light_sleep_minutes", new TableInfo.Column("light_sleep_minutes", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("deep_sleep_minutes", new TableInfo.Column("deep_sleep_minutes", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("awake_sleep_minutes", new TableInfo.Column("awake_sleep_minutes", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("eys_sleep_minutes", new TableInfo.Column("eys_sleep_minutes", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("eys_sleep_count", new TableInfo.Column("eys_sleep_count", "INTEGER", true, 0));
        _columnsHbHealthSleep.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthSleep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthSleep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthSleep = new TableInfo("HbHealthSleep", _columnsHbHealthSleep, _foreignKeysHbHealthSleep, _indicesHbHealthSleep);
        final TableInfo _existingHbHealthSleep = TableInfo.read(_db, "HbHealthSleep");
        if (! _infoHbHealthSleep.equals(_existingHbHealthSleep)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthSleep(com.hb.devices.po.activity.HbHealthSleep).\n"
                  + " Expected:\n" + _infoHbHealthSleep + "\n"
                  + " Found:\n" + _existingHbHealthSleep);
        }
        final HashMap<String, TableInfo.Column> _columnsHbHealthSleepItem = new HashMap<String, TableInfo.Column>(7);
        _columnsHbHealthSleepItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthSleepItem.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthSleepItem.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthSleepItem.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthSleepItem.put("sleep_status", new TableInfo.Column("sleep_status", "INTEGER", true, 0));
        _columnsHbHealthSleepItem.put("offsetMinute", new TableInfo.Column("offsetMinute", "INTEGER", true, 0));
        _columnsHbHealthSleepItem.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthSleepItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthSleepItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthSleepItem = new TableInfo("HbHealthSleepItem", _columnsHbHealthSleepItem, _foreignKeysHbHealthSleepItem, _indicesHbHealthSleepItem);
        final TableInfo _existingHbHealthSleepItem = TableInfo.read(_db, "HbHealthSleepItem");
        if (! _infoHbHealthSleepItem.equals(_existingHbHealthSleepItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthSleepItem(com.hb.devices.po.activity.HbHealthSleepItem).\n"
                  + " Expected:\n" + _infoHbHealthSleepItem + "\n"
                  + " Found:\n" + _existingHbHealthSleepItem);
        }
        // The smallest activity-side table: four columns, and both download flags must be NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsHbHealthDownLoad = new HashMap<String, TableInfo.Column>(4);
        _columnsHbHealthDownLoad.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthDownLoad.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbHealthDownLoad.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        _columnsHbHealthDownLoad.put("isDownLoad", new TableInfo.Column("isDownLoad", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthDownLoad = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthDownLoad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthDownLoad = new TableInfo("HbHealthDownLoad", _columnsHbHealthDownLoad, _foreignKeysHbHealthDownLoad, _indicesHbHealthDownLoad);
        final TableInfo _existingHbHealthDownLoad = TableInfo.read(_db, "HbHealthDownLoad");
        if (! _infoHbHealthDownLoad.equals(_existingHbHealthDownLoad)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthDownLoad(com.hb.devices.po.activity.HbHealthDownLoad).\n"
                  + " Expected:\n" + _infoHbHealthDownLoad + "\n"
                  + " Found:\n" + _existingHbHealthDownLoad);
        }
        // Twenty-one expected columns, matching the CREATE statement; any column a migration adds,
        // drops or retypes here makes the whole open fail.
        final HashMap<String, TableInfo.Column> _columnsHbHealthTraining = new HashMap<String, TableInfo.Column>(21);
        _columnsHbHealthTraining.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthTraining.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthTraining.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthTraining.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthTraining.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsHbHealthTraining.put("avg_hr_value", new TableInfo.Column("avg_hr_value", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("max_hr_value", new TableInfo.Column("max_hr_value", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("durations", new TableInfo.Column("durations", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("step", new TableInfo.Column("step", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbHealthTraining.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsHbHealthTraining.put("heartRatedInterval", new TableInfo.Column("heartRatedInterval", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("gpsInterval", new TableInfo.Column("gpsInterval", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("configType", new TableInfo.Column("configType", "INTEGER", true, 0));
        _columnsHbHealthTraining.put("speedKm", new TableInfo.Column("speedKm", "TEXT", false, 0));
        _columnsHbHealthTraining.put("speedMi", new TableInfo.Column("speedMi", "TEXT", false, 0));
        _columnsHbHealthTraining.put("heartRateZone", new TableInfo.Column("heartRateZone", "TEXT", false, 0));
        _columnsHbHealthTraining.put("expandField1", new TableInfo.Column("expandField1", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthTraining = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthTraining = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthTraining = new TableInfo("HbHealthTraining", _columnsHbHealthTraining, _foreignKeysHbHealthTraining, _indicesHbHealthTraining);
        final TableInfo _existingHbHealthTraining = TableInfo.read(_db, "HbHealthTraining");
        if (! _infoHbHealthTraining.equals(_existingHbHealthTraining)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthTraining(com.hb.devices.po.training.HbHealthTraining).\n"
                  + " Expected:\n" + _infoHbHealthTraining + "\n"
                  + " Found:\n" + _existingHbHealthTraining);
        }
        final HashMap<String, TableInfo.Column> _columnsHbHealthTrainingItem = new HashMap<String, TableInfo.Column>(7);
        _columnsHbHealthTrainingItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthTrainingItem.put("tid", new TableInfo.Column("tid", "TEXT", false, 0));
        _columnsHbHealthTrainingItem.put("step_count", new TableInfo.Column("step_count", "INTEGER", true, 0));
        _columnsHbHealthTrainingItem.put("active_time", new TableInfo.Column("active_time", "INTEGER", true, 0));
        _columnsHbHealthTrainingItem.put("calory", new TableInfo.Column("calory", "INTEGER", true, 0));
        _columnsHbHealthTrainingItem.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsHbHealthTrainingItem.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthTrainingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthTrainingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthTrainingItem = new TableInfo("HbHealthTrainingItem", _columnsHbHealthTrainingItem, _foreignKeysHbHealthTrainingItem, _indicesHbHealthTrainingItem);
        final TableInfo _existingHbHealthTrainingItem = TableInfo.read(_db, "HbHealthTrainingItem");
        if (! _infoHbHealthTrainingItem.equals(_existingHbHealthTrainingItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthTrainingItem(com.hb.devices.po.training.HbHealthTrainingItem).\n"
                  + " Expected:\n" + _infoHbHealthTrainingItem + "\n"
                  + " Found:\n" + _existingHbHealthTrainingItem);
        }
        // The BLOB columns are expected with type BLOB and nullable, exactly as declared in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsHbHealthHeartRateItem = new HashMap<String, TableInfo.Column>(3);
        _columnsHbHealthHeartRateItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthHeartRateItem.put("tid", new TableInfo.Column("tid", "TEXT", false, 0));
        _columnsHbHealthHeartRateItem.put("rateItems", new TableInfo.Column("rateItems", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbHealthHeartRateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbHealthHeartRateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbHealthHeartRateItem = new TableInfo("HbHealthHeartRateItem", _columnsHbHealthHeartRateItem, _foreignKeysHbHealthHeartRateItem, _indicesHbHealthHeartRateItem);
        final TableInfo _existingHbHealthHeartRateItem = TableInfo.read(_db, "HbHealthHeartRateItem");
        if (! _infoHbHealthHeartRateItem.equals(_existingHbHealthHeartRateItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthHeartRateItem(com.hb.devices.po.training.HbHealthHeartRateItem).\n"
                  + " Expected:\n" + _infoHbHealthHeartRateItem + "\n"
                  + " Found:\n" + _existingHbHealthHeartRateItem);
        }
        final HashMap<String, TableInfo.Column> _columnsHbGpsItem = new HashMap<String, TableInfo.Column>(3);
        _columnsHbGpsItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbGpsItem.put("tid", new TableInfo.Column("tid", "TEXT", false, 0));
        _columnsHbGpsItem.put("gpsItems", new TableInfo.Column("gpsItems", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbGpsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbGpsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbGpsItem = new TableInfo("HbGpsItem", _columnsHbGpsItem, _foreignKeysHbGpsItem, _indicesHbGpsItem);
        final TableInfo _existingHbGpsItem = TableInfo.read(_db, "HbGpsItem");
        if (! _infoHbGpsItem.equals(_existingHbGpsItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbGpsItem(com.hb.devices.po.training.HbGpsItem).\n"
                  + " Expected:\n" + _infoHbGpsItem + "\n"
                  + " Found:\n" + _existingHbGpsItem);
        }
        // The key column must be spelled tId here, not tid as in the item tables.
        final HashMap<String, TableInfo.Column> _columnsHbTrainDownLoad = new HashMap<String, TableInfo.Column>(5);
        _columnsHbTrainDownLoad.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbTrainDownLoad.put("tId", new TableInfo.Column("tId", "TEXT", false, 0));
        _columnsHbTrainDownLoad.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        _columnsHbTrainDownLoad.put("isDownLoadMain", new TableInfo.Column("isDownLoadMain", "INTEGER", true, 0));
        _columnsHbTrainDownLoad.put("isDownLoadItem", new TableInfo.Column("isDownLoadItem", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbTrainDownLoad = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbTrainDownLoad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbTrainDownLoad = new TableInfo("HbTrainDownLoad", _columnsHbTrainDownLoad, _foreignKeysHbTrainDownLoad, _indicesHbTrainDownLoad);
        final TableInfo _existingHbTrainDownLoad = TableInfo.read(_db, "HbTrainDownLoad");
        if (! _infoHbTrainDownLoad.equals(_existingHbTrainDownLoad)) {
          throw new IllegalStateException("Migration didn't properly handle HbTrainDownLoad(com.hb.devices.po.training.HbTrainDownLoad).\n"
                  + " Expected:\n" + _infoHbTrainDownLoad + "\n"
                  + " Found:\n" + _existingHbTrainDownLoad);
        }
        final HashMap<String, TableInfo.Column> _columnsHbBloodOxygen = new HashMap<String, TableInfo.Column>(8);
        _columnsHbBloodOxygen.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbBloodOxygen.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbBloodOxygen.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbBloodOxygen.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbBloodOxygen.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbBloodOxygen.put("bloodOxygen", new TableInfo.Column("bloodOxygen", "INTEGER", true, 0));
        _columnsHbBloodOxygen.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0));
        _columnsHbBloodOxygen.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbBloodOxygen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbBloodOxygen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbBloodOxygen = new TableInfo("HbBloodOxygen", _columnsHbBloodOxygen, _foreignKeysHbBloodOxygen, _indicesHbBloodOxygen);
        final TableInfo _existingHbBloodOxygen = TableInfo.read(_db, "HbBloodOxygen");
        if (! _infoHbBloodOxygen.equals(_existingHbBloodOxygen)) {
          throw new IllegalStateException("Migration didn't properly handle HbBloodOxygen(com.hb.devices.po.activity.HbBloodOxygen).\n"
                  + " Expected:\n" + _infoHbBloodOxygen + "\n"
                  + " Found:\n" + _existingHbBloodOxygen);
        }
        final HashMap<String, TableInfo.Column> _columnsHbCloudDial = new HashMap<String, TableInfo.Column>(13);
        _columnsHbCloudDial.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbCloudDial.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsHbCloudDial.put("fwId", new TableInfo.Column("fwId", "TEXT", false, 0));
        _columnsHbCloudDial.put("skin_id", new TableInfo.Column("skin_id", "TEXT", false, 0));
        _columnsHbCloudDial.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsHbCloudDial.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsHbCloudDial.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0));
        _columnsHbCloudDial.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        _columnsHbCloudDial.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
        _columnsHbCloudDial.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0));
        _columnsHbCloudDial.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsHbCloudDial.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsHbCloudDial.put("min_ver", new TableInfo.Column("min_ver", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbCloudDial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbCloudDial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbCloudDial = new TableInfo("HbCloudDial", _columnsHbCloudDial, _foreignKeysHbCloudDial, _indicesHbCloudDial);
        final TableInfo _existingHbCloudDial = TableInfo.read(_db, "HbCloudDial");
        if (! _infoHbCloudDial.equals(_existingHbCloudDial)) {
          throw new IllegalStateException("Migration didn't properly handle HbCloudDial(com.hb.devices.po.dial.HbCloudDial).\n"
                  + " Expected:\n" + _infoHbCloudDial + "\n"
                  + " Found:\n" + _existingHbCloudDial);
        }
        final HashMap<String, TableInfo.Column> _columnsHbCloudDialUser = new HashMap<String, TableInfo.Column>(10);
        _columnsHbCloudDialUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbCloudDialUser.put("dial_skin_id", new TableInfo.Column("dial_skin_id", "INTEGER", true, 0));
        _columnsHbCloudDialUser.put("clockType", new TableInfo.Column("clockType", "INTEGER", true, 0));
        _columnsHbCloudDialUser.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsHbCloudDialUser.put("fwId", new TableInfo.Column("fwId", "TEXT", false, 0));
        _columnsHbCloudDialUser.put("skin_id", new TableInfo.Column("skin_id", "TEXT", false, 0));
        _columnsHbCloudDialUser.put("localVer", new TableInfo.Column("localVer", "INTEGER", true, 0));
        _columnsHbCloudDialUser.put("installVer", new TableInfo.Column("installVer", "INTEGER", true, 0));
        _columnsHbCloudDialUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsHbCloudDialUser.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbCloudDialUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbCloudDialUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbCloudDialUser = new TableInfo("HbCloudDialUser", _columnsHbCloudDialUser, _foreignKeysHbCloudDialUser, _indicesHbCloudDialUser);
        final TableInfo _existingHbCloudDialUser = TableInfo.read(_db, "HbCloudDialUser");
        if (! _infoHbCloudDialUser.equals(_existingHbCloudDialUser)) {
          throw new IllegalStateException("Migration didn't properly handle HbCloudDialUser(com.hb.devices.po.dial.HbCloudDialUser).\n"
                  + " Expected:\n" + _infoHbCloudDialUser + "\n"
                  + " Found:\n" + _existingHbCloudDialUser);
        }
        // The last check. If it passes, the migrated file matches every one of the 15 expected
        // tables and opening continues.
        final HashMap<String, TableInfo.Column> _columnsHbCloudDialSort = new HashMap<String, TableInfo.Column>(5);
        _columnsHbCloudDialSort.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbCloudDialSort.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsHbCloudDialSort.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbCloudDialSort.put("sort", new TableInfo.Column("sort", "TEXT", false, 0));
        _columnsHbCloudDialSort.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbCloudDialSort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbCloudDialSort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbCloudDialSort = new TableInfo("HbCloudDialSort", _columnsHbCloudDialSort, _foreignKeysHbCloudDialSort, _indicesHbCloudDialSort);
        final TableInfo _existingHbCloudDialSort = TableInfo.read(_db, "HbCloudDialSort");
        if (! _infoHbCloudDialSort.equals(_existingHbCloudDialSort)) {
          throw new IllegalStateException("Migration didn't properly handle HbCloudDialSort(com.hb.devices.po.dial.HbCloudDialSort).\n"
                  + " Expected:\n" + _infoHbCloudDialSort + "\n"
                  + " Found:\n" + _existingHbCloudDialSort);
        }
      }
    }, "3cf3ce321bc122e49c0aeb7d329b1332", "d24eb0fbc11bb154debc69fd2732f56b");
    // Context and name come from the DatabaseConfiguration that Room was built with; a null name
    // gives an in-memory database under SupportSQLiteOpenHelper's rules.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Wires the RoomOpenHelper callback into the SQLite configuration, so the create, upgrade and
    // open events of the factory's helper reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite helper implementation is used. The
    // returned helper has not opened the file yet; that happens on the first getReadableDatabase
    // or getWritableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can subscribe to. A table missing from this list
   * would never notify observers, so it must stay in step with createAllTables.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "DeviceInfoEntry","HbHealthDailyActivity","HbHealthDailyActivityItem","HbHealthSleep","HbHealthSleepItem","HbHealthDownLoad","HbHealthTraining","HbHealthTrainingItem","HbHealthHeartRateItem","HbGpsItem","HbTrainDownLoad","HbBloodOxygen","HbCloudDial","HbCloudDialUser","HbCloudDialSort");
  }

  /**
   * Deletes every row of all 15 tables in one transaction, then flushes the write-ahead log and
   * compacts the file. AUTOINCREMENT ids are not reset: if the highest DeviceInfoEntry id was 57
   * before clearing, the next insert gets 58.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless Room was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase wrapper rather than _db directly so Room's
      // invalidation tracking is prepared for these deletes.
      super.beginTransaction();
      // No table has foreign keys, so the order of these deletes does not matter; if any one
      // throws, setTransactionSuccessful is skipped and every delete is rolled back.
      _db.execSQL("DELETE FROM `DeviceInfoEntry`");
      _db.execSQL("DELETE FROM `HbHealthDailyActivity`");
      _db.execSQL("DELETE FROM `HbHealthDailyActivityItem`");
      _db.execSQL("DELETE FROM `HbHealthSleep`");
      _db.execSQL("DELETE FROM `HbHealthSleepItem`");
      _db.execSQL("DELETE FROM `HbHealthDownLoad`");
      _db.execSQL("DELETE FROM `HbHealthTraining`");
      _db.execSQL("DELETE FROM `HbHealthTrainingItem`");
      _db.execSQL("DELETE FROM `HbHealthHeartRateItem`");
      _db.execSQL("DELETE FROM `HbGpsItem`");
      _db.execSQL("DELETE FROM `HbTrainDownLoad`");
      _db.execSQL("DELETE FROM `HbBloodOxygen`");
      _db.execSQL("DELETE FROM `HbCloudDial`");
      _db.execSQL("DELETE FROM `HbCloudDialUser`");
      _db.execSQL("DELETE FROM `HbCloudDialSort`");
      // Reached only after all 15 deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether success was marked. The steps after it run even
      // when a delete threw, and that exception still propagates afterwards.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, the database is still in one here, and compaction is skipped rather than
      // failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation, the same in all 15 getters. The fast path returns the cached
   * volatile value without locking. Otherwise it locks on this database and checks again, so two
   * threads arriving together still build only one DailyActivityDao.
   */
  @Override
  public BaseDownloadDao baseDownloadDao() {
    if (cachedBaseDownloadDao != null) {
      return cachedBaseDownloadDao;
    } else {
      // The second null check inside the lock is needed: another thread may have filled the field
      // between the unlocked check and taking the lock, and skipping the check would replace its
      // instance.
      synchronized(this) {
        if(cachedBaseDownloadDao == null) {
          cachedBaseDownloadDao = new DailyActivityDao(this);
        }
        return cachedBaseDownloadDao;
      }
    }
  }

  /**
   * Returns the single DialDao for this database, built on the first call and cached in
   * cachedHealthRecordDao.
   */
  @Override
  public HealthRecordDaoContract healthRecordDao() {
    if (cachedHealthRecordDao != null) {
      return cachedHealthRecordDao;
    } else {
      synchronized(this) {
        if(cachedHealthRecordDao == null) {
          cachedHealthRecordDao = new DialDao(this);
        }
        return cachedHealthRecordDao;
      }
    }
  }

  /**
   * Returns the single DialSortDao, created under the shared lock on the first call.
   */
  @Override
  public SortDao sortDao() {
    if (cachedSortDao != null) {
      return cachedSortDao;
    } else {
      synchronized(this) {
        if(cachedSortDao == null) {
          cachedSortDao = new DialSortDao(this);
        }
        return cachedSortDao;
      }
    }
  }

  /**
   * Returns the single DialUserDao; every call after the first reads the volatile field without
   * locking.
   */
  @Override
  public UserDao userDao() {
    if (cachedUserDao != null) {
      return cachedUserDao;
    } else {
      synchronized(this) {
        if(cachedUserDao == null) {
          cachedUserDao = new DialUserDao(this);
        }
        return cachedUserDao;
      }
    }
  }

  /**
   * Returns the single BloodOxygenDao, built against this database on the first call.
   */
  @Override
  public BloodOxygenDaoContract bloodOxygenDao() {
    if (cachedBloodOxygenDao != null) {
      return cachedBloodOxygenDao;
    } else {
      synchronized(this) {
        if(cachedBloodOxygenDao == null) {
          cachedBloodOxygenDao = new BloodOxygenDao(this);
        }
        return cachedBloodOxygenDao;
      }
    }
  }

  /**
   * Returns the single ActivityItemDaoImpl cached in cachedDownloadDao.
   */
  @Override
  public DownloadDao downloadDao() {
    if (cachedDownloadDao != null) {
      return cachedDownloadDao;
    } else {
      synchronized(this) {
        if(cachedDownloadDao == null) {
          cachedDownloadDao = new ActivityItemDaoImpl(this);
        }
        return cachedDownloadDao;
      }
    }
  }

  /**
   * Returns the single SleepDaoImpl cached in cachedActivityDao, created on the first call.
   */
  @Override
  public ActivityDaoContract activityDao() {
    if (cachedActivityDao != null) {
      return cachedActivityDao;
    } else {
      synchronized(this) {
        if(cachedActivityDao == null) {
          cachedActivityDao = new SleepDaoImpl(this);
        }
        return cachedActivityDao;
      }
    }
  }

  /**
   * Returns the single SleepItemDaoImpl cached in cachedHealthDao.
   */
  @Override
  public HealthDaoContract healthDao() {
    if (cachedHealthDao != null) {
      return cachedHealthDao;
    } else {
      synchronized(this) {
        if(cachedHealthDao == null) {
          cachedHealthDao = new SleepItemDaoImpl(this);
        }
        return cachedHealthDao;
      }
    }
  }

  /**
   * Returns the single DeviceInfoDaoImpl; all getters lock on the same object, so first calls to
   * different getters wait for each other.
   */
  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (cachedDeviceInfoDao != null) {
      return cachedDeviceInfoDao;
    } else {
      synchronized(this) {
        if(cachedDeviceInfoDao == null) {
          cachedDeviceInfoDao = new DeviceInfoDaoImpl(this);
        }
        return cachedDeviceInfoDao;
      }
    }
  }

  /**
   * Returns the single GpsItemDao cached in cachedDeviceInfoObserver.
   */
  @Override
  public DeviceInfoObserver deviceInfoObserver() {
    if (cachedDeviceInfoObserver != null) {
      return cachedDeviceInfoObserver;
    } else {
      synchronized(this) {
        if(cachedDeviceInfoObserver == null) {
          cachedDeviceInfoObserver = new GpsItemDao(this);
        }
        return cachedDeviceInfoObserver;
      }
    }
  }

  /**
   * Returns the single HeartRateItemDao, built on the first call.
   */
  @Override
  public HeartRateDao heartRateDao() {
    if (cachedHeartRateDao != null) {
      return cachedHeartRateDao;
    } else {
      synchronized(this) {
        if(cachedHeartRateDao == null) {
          cachedHeartRateDao = new HeartRateItemDao(this);
        }
        return cachedHeartRateDao;
      }
    }
  }

  /**
   * Returns the single HealthDownloadDaoImpl cached in cachedCloudDao.
   */
  @Override
  public CloudDao cloudDao() {
    if (cachedCloudDao != null) {
      return cachedCloudDao;
    } else {
      synchronized(this) {
        if(cachedCloudDao == null) {
          cachedCloudDao = new HealthDownloadDaoImpl(this);
        }
        return cachedCloudDao;
      }
    }
  }

  /**
   * Returns the single TrainDownloadDaoImpl, built on the first call.
   */
  @Override
  public TrainDownloadDao trainDownloadDao() {
    if (cachedTrainDownloadDao != null) {
      return cachedTrainDownloadDao;
    } else {
      synchronized(this) {
        if(cachedTrainDownloadDao == null) {
          cachedTrainDownloadDao = new TrainDownloadDaoImpl(this);
        }
        return cachedTrainDownloadDao;
      }
    }
  }

  /**
   * Returns the single HbHealthTrainingDao cached in cachedDeviceHistoryDao.
   */
  @Override
  public DeviceHistoryDao deviceHistoryDao() {
    if (cachedDeviceHistoryDao != null) {
      return cachedDeviceHistoryDao;
    } else {
      synchronized(this) {
        if(cachedDeviceHistoryDao == null) {
          cachedDeviceHistoryDao = new HbHealthTrainingDao(this);
        }
        return cachedDeviceHistoryDao;
      }
    }
  }

  /**
   * Returns the single HealthTrainingDao cached in cachedDeviceInfoSource, following the same
   * double-checked pattern as the other getters.
   */
  @Override
  public DeviceInfoSource deviceInfoSource() {
    if (cachedDeviceInfoSource != null) {
      return cachedDeviceInfoSource;
    } else {
      synchronized(this) {
        if(cachedDeviceInfoSource == null) {
          cachedDeviceInfoSource = new HealthTrainingDao(this);
        }
        return cachedDeviceInfoSource;
      }
    }
  }
}
