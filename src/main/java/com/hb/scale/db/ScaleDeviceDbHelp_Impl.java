/*
 * Implements the scale database on Room by creating, dropping, checking and clearing four tables:
 * device info, weight download flags, weight records and weight item records. It also lazily
 * creates three DAO objects. createOpenHelper gives Room a schema-version-1 delegate whose
 * callbacks create the tables, run registered RoomDatabase callbacks and compare the live schema
 * with the expected one. The same four table names appear in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so changing a table means
 * editing every one of those places together. The DAO getters use double-checked locking on this
 * instance with volatile fields.
 */
package com.hb.scale.db;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.data.weighting.DeviceInfoDao;
import app.data.weighting.DeviceInfoDaoImpl;
import app.data.weighting.EntityDao;
import app.data.weighting.WeightDownLoadDao;
import app.data.weighting.WeightDownLoadDaoImpl;
import app.data.weighting.WeightingItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room.databaseBuilder in ScaleDeviceDbHelp locates this class by the _Impl suffix on the abstract
 * class name. It must therefore keep this name and package.
 */
public final class ScaleDeviceDbHelp_Impl extends ScaleDeviceDbHelp {
  /**
   * volatile so the unsynchronized first null check in the getter sees a fully built DAO. Each of
   * these three fields is written only inside synchronized(this).
   */
  public volatile DeviceInfoDao deviceInfoDao;

  public volatile WeightDownLoadDao weightingDao;

  public volatile EntityDao weightingItemDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first string after the delegate equals
    // the value createAllTables stores in room_master_table, and RoomOpenHelper compares the
    // stored value with it when opening the file.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Every statement uses IF NOT EXISTS, so running it against a file that already has a table
      // leaves that table unchanged. Each id is INTEGER PRIMARY KEY AUTOINCREMENT. The last
      // statement uses INSERT OR REPLACE, so it overwrites the stored schema hash instead of
      // failing on the existing row.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `uId` TEXT, `date` TEXT, `status` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `isCurrentBind` INTEGER NOT NULL, `isUpLoad` INTEGER NOT NULL, `deviceIdComm` TEXT, `firmwareVersionComm` TEXT, `hardwareVersionComm` TEXT)");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS `HbWeightDownLoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wId` TEXT, `isUpLoad` INTEGER NOT NULL, `isDownLoadMain` INTEGER NOT NULL, `isDownLoadItem` INTEGER NOT NULL)");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS `HbHealthWeighting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `weight` REAL NOT NULL, `uuid` TEXT, `date` TEXT)");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS `HbHealthWeightingItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `weight` REAL NOT NULL, `wId` TEXT, `uid` TEXT, `date` TEXT, `assignDate` TEXT, `bmi` REAL NOT NULL, `resistivity` REAL NOT NULL, `pbf` REAL NOT NULL, `muscle` REAL NOT NULL, `basal_metabolism` REAL NOT NULL, `ffm` REAL NOT NULL, `water` REAL NOT NULL, `bone` REAL NOT NULL, `protein` REAL NOT NULL)");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"76dfe89c99e01c11e5839c4a63a25033\")");
      }

      // Drops only the four data tables and leaves room_master_table in place. IF EXISTS lets it
      // run when some tables are already missing.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `DeviceInfoEntity`");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `HbWeightDownLoad`");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `HbHealthWeighting`");
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `HbHealthWeightingItem`");
      }

      // Notifies each registered callback through onCreate. A null list is skipped.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Each callback runs once, in the order it appears in the list.
        List<RoomDatabase.Callback> callbacks = ScaleDeviceDbHelp_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, size = callbacks.size(); i < size; i++) {
            callbacks.get(i).onCreate(db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before the callbacks run, so callbacks see the opened db.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        ScaleDeviceDbHelp_Impl.this.mDatabase = db;
        // The tracker receives the same connection that was just stored, before any callback can
        // write through it.
        ScaleDeviceDbHelp_Impl.this.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbacks = ScaleDeviceDbHelp_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, size = callbacks.size(); i < size; i++) {
            callbacks.get(i).onOpen(db);
          }
        }
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in db. The first mismatch throws IllegalStateException, so opening fails instead of
      // continuing with a table of the wrong shape. Tables are checked in this order:
      // DeviceInfoEntity, HbWeightDownLoad, HbHealthWeighting, HbHealthWeightingItem.
      @Override
      public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The initial capacity of 14 matches the 14 columns put below. In each Column, the third
        // argument is NOT NULL and the fourth is the primary-key position, so id has 1 and the
        // rest 0. For example, status is INTEGER NOT NULL and gets true, while deviceIdComm is
        // nullable TEXT and gets false. These entries must agree with the CREATE TABLE text in
        // createAllTables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDeviceInfoEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsDeviceInfoEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDeviceInfoEntity.put("d_name", new androidx.room.util.TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("d_type", new androidx.room.util.TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("d_mac", new androidx.room.util.TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("uId", new androidx.room.util.TableInfo.Column("uId", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("deviceId", new androidx.room.util.TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("firmwareVersion", new androidx.room.util.TableInfo.Column("firmwareVersion", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("isCurrentBind", new androidx.room.util.TableInfo.Column("isCurrentBind", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("isUpLoad", new androidx.room.util.TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("deviceIdComm", new androidx.room.util.TableInfo.Column("deviceIdComm", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("firmwareVersionComm", new androidx.room.util.TableInfo.Column("firmwareVersionComm", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("hardwareVersionComm", new androidx.room.util.TableInfo.Column("hardwareVersionComm", "TEXT", false, 0));
        // Both expected sets are empty: this table declares no foreign keys and no indices.
        final HashSet _foreignKeysDeviceInfoEntity = new HashSet(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDeviceInfoEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDeviceInfoEntity = new androidx.room.util.TableInfo("DeviceInfoEntity", _columnsDeviceInfoEntity, _foreignKeysDeviceInfoEntity, _indicesDeviceInfoEntity);
        // Reads the table as it actually exists in the file, so the comparison is against real
        // columns, not declarations.
        final androidx.room.util.TableInfo _existingDeviceInfoEntity = androidx.room.util.TableInfo.read(db, "DeviceInfoEntity");
        // The exception message prints the expected and the found definitions side by side, which
        // shows which column type or nullability differs.
        if (!_infoDeviceInfoEntity.equals(_existingDeviceInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceInfoEntity(com.hb.scale.po.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfoEntity + "\n"
                  + " Found:\n" + _existingDeviceInfoEntity);
        }
        // Five columns. The three flag columns are INTEGER NOT NULL, as in the create statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHbWeightDownLoad = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsHbWeightDownLoad.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbWeightDownLoad.put("wId", new androidx.room.util.TableInfo.Column("wId", "TEXT", false, 0));
        _columnsHbWeightDownLoad.put("isUpLoad", new androidx.room.util.TableInfo.Column("isUpLoad", "INTEGER", true, 0));
        _columnsHbWeightDownLoad.put("isDownLoadMain", new androidx.room.util.TableInfo.Column("isDownLoadMain", "INTEGER", true, 0));
        _columnsHbWeightDownLoad.put("isDownLoadItem", new androidx.room.util.TableInfo.Column("isDownLoadItem", "INTEGER", true, 0));
        final HashSet _foreignKeysHbWeightDownLoad = new HashSet(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHbWeightDownLoad = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHbWeightDownLoad = new androidx.room.util.TableInfo("HbWeightDownLoad", _columnsHbWeightDownLoad, _foreignKeysHbWeightDownLoad, _indicesHbWeightDownLoad);
        final androidx.room.util.TableInfo _existingHbWeightDownLoad = androidx.room.util.TableInfo.read(db, "HbWeightDownLoad");
        if (!_infoHbWeightDownLoad.equals(_existingHbWeightDownLoad)) {
          throw new IllegalStateException("Migration didn't properly handle HbWeightDownLoad(com.hb.scale.po.training.HbWeightDownLoad).\n"
                  + " Expected:\n" + _infoHbWeightDownLoad + "\n"
                  + " Found:\n" + _existingHbWeightDownLoad);
        }
        // Seven columns. weight is REAL NOT NULL, while the TEXT columns allow null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHbHealthWeighting = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsHbHealthWeighting.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthWeighting.put("d_name", new androidx.room.util.TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("d_type", new androidx.room.util.TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("d_mac", new androidx.room.util.TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("weight", new androidx.room.util.TableInfo.Column("weight", "REAL", true, 0));
        _columnsHbHealthWeighting.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0));
        final HashSet _foreignKeysHbHealthWeighting = new HashSet(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHbHealthWeighting = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHbHealthWeighting = new androidx.room.util.TableInfo("HbHealthWeighting", _columnsHbHealthWeighting, _foreignKeysHbHealthWeighting, _indicesHbHealthWeighting);
        final androidx.room.util.TableInfo _existingHbHealthWeighting = androidx.room.util.TableInfo.read(db, "HbHealthWeighting");
        if (!_infoHbHealthWeighting.equals(_existingHbHealthWeighting)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthWeighting(com.hb.scale.po.training.HbHealthWeighting).\n"
                  + " Expected:\n" + _infoHbHealthWeighting + "\n"
                  + " Found:\n" + _existingHbHealthWeighting);
        }
        // Eighteen columns. Every REAL measurement column, from weight to protein, is NOT NULL,
        // and every TEXT column allows null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHbHealthWeightingItem = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsHbHealthWeightingItem.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHbHealthWeightingItem.put("d_name", new androidx.room.util.TableInfo.Column("d_name", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("d_type", new androidx.room.util.TableInfo.Column("d_type", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("d_mac", new androidx.room.util.TableInfo.Column("d_mac", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("weight", new androidx.room.util.TableInfo.Column("weight", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("wId", new androidx.room.util.TableInfo.Column("wId", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("uid", new androidx.room.util.TableInfo.Column("uid", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("assignDate", new androidx.room.util.TableInfo.Column("assignDate", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("bmi", new androidx.room.util.TableInfo.Column("bmi", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("resistivity", new androidx.room.util.TableInfo.Column("resistivity", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("pbf", new androidx.room.util.TableInfo.Column("pbf", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("muscle", new androidx.room.util.TableInfo.Column("muscle", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("basal_metabolism", new androidx.room.util.TableInfo.Column("basal_metabolism", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("ffm", new androidx.room.util.TableInfo.Column("ffm", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("water", new androidx.room.util.TableInfo.Column("water", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("bone", new androidx.room.util.TableInfo.Column("bone", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("protein", new androidx.room.util.TableInfo.Column("protein", "REAL", true, 0));
        final HashSet _foreignKeysHbHealthWeightingItem = new HashSet(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHbHealthWeightingItem = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHbHealthWeightingItem = new androidx.room.util.TableInfo("HbHealthWeightingItem", _columnsHbHealthWeightingItem, _foreignKeysHbHealthWeightingItem, _indicesHbHealthWeightingItem);
        final androidx.room.util.TableInfo _existingHbHealthWeightingItem = androidx.room.util.TableInfo.read(db, "HbHealthWeightingItem");
        if (!_infoHbHealthWeightingItem.equals(_existingHbHealthWeightingItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthWeightingItem(com.hb.scale.po.training.HbHealthWeightingItem).\n"
                  + " Expected:\n" + _infoHbHealthWeightingItem + "\n"
                  + " Found:\n" + _existingHbHealthWeightingItem);
        }
      }
    }, "76dfe89c99e01c11e5839c4a63a25033", "3a137a152d0997984fee5549565a6225");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A configuration without a context is rejected here, before any SQLite helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper opens the file named by configuration.name and routes create, open and upgrade
    // events to openHelper, which calls the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
    // The actual SQLite helper comes from whichever factory the configuration carries.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Lists the same four tables that createAllTables() creates. Keep this list in step with the table set.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Room maps writes on these tables to change observers, so a table left out would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, "DeviceInfoEntity","HbWeightDownLoad","HbHealthWeighting","HbHealthWeightingItem");
  }

  /**
   * Deletes every row from all four tables. The deletes run between super.beginTransaction() and super.setTransactionSuccessful().
   */
  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the database allows main-thread queries, because the
    // deletes, checkpoint and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    // The writable connection is taken once, before the transaction, so the deletes, checkpoint
    // and VACUUM all use this one handle.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `DeviceInfoEntity`");
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `HbWeightDownLoad`");
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `HbHealthWeighting`");
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `HbHealthWeightingItem`");
      // If any delete throws, this line is skipped and endTransaction rolls back all four deletes,
      // so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so super.endTransaction() always pairs with super.beginTransaction().
      super.endTransaction();
      final androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
      // Forces a full WAL checkpoint so the deletions reach the main database file before VACUUM.
      // The returned cursor is closed at once because no result is needed.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when database.inTransaction() returns false. It shrinks the file after the mass
      // delete.
      if (!database.inTransaction()) {
        // SQLite does not allow VACUUM inside an open transaction. When the caller holds an outer
        // transaction, the file is simply not compacted.
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceInfoDao getDeviceInfoDao() {
    // The unsynchronized read serves later calls without locking. The second check inside
    // synchronized(this) makes concurrent first calls create only one DeviceInfoDaoImpl.
    if (deviceInfoDao != null) {
      return deviceInfoDao;
    } else {
      synchronized(this) {
        if(deviceInfoDao == null) {
          deviceInfoDao = new DeviceInfoDaoImpl(this);
        }
        return deviceInfoDao;
      }
    }
  }

  @Override
  public WeightDownLoadDao getWeightingDao() {
    // Uses the same lazy pattern as getDeviceInfoDao. The single WeightDownLoadDaoImpl it creates
    // is also what every alias in ScaleDeviceDbHelp returns.
    if (weightingDao != null) {
      return weightingDao;
    } else {
      synchronized(this) {
        if(weightingDao == null) {
          weightingDao = new WeightDownLoadDaoImpl(this);
        }
        return weightingDao;
      }
    }
  }

  @Override
  public EntityDao getWeightingItemDao() {
    // Uses the same lazy pattern, and the WeightingItemDaoImpl is exposed only through the
    // EntityDao type.
    if (weightingItemDao != null) {
      return weightingItemDao;
    } else {
      synchronized(this) {
        if(weightingItemDao == null) {
          weightingItemDao = new WeightingItemDaoImpl(this);
        }
        return weightingItemDao;
      }
    }
  }
}
