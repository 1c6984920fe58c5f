package com.hb.scale.db;

import android.content.Context;

import e.u.f_2;
import e.u.h_2;
import e.u.i_2;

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
 * Concrete scale database with four tables. It creates, drops, validates and clears them, and
 * lazily hands out one DAO of each kind.
 */
public final class ScaleDeviceDbHelp_Impl extends ScaleDeviceDbHelp {
  public volatile DeviceInfoDao deviceInfoDao;

  public volatile WeightDownLoadDao weightingDao;

  public volatile EntityDao weightingItemDao;

  @Override
  public e.w.a.c a(e.u.a configuration) {
    // The same hash literal is written into room_master_table below. Keep both in step when the
    // schema changes.
    final i_2 openHelper = new i_2(configuration, new i_2.a(1) {
      // Creates the four data tables and the master table. IF NOT EXISTS makes a rerun harmless,
      // and INSERT OR REPLACE keeps a single master row.
      @Override
      public void a(e.w.a.b db) {
        ((e.w.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `uId` TEXT, `date` TEXT, `status` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `isCurrentBind` INTEGER NOT NULL, `isUpLoad` INTEGER NOT NULL, `deviceIdComm` TEXT, `firmwareVersionComm` TEXT, `hardwareVersionComm` TEXT)");
        ((e.w.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `HbWeightDownLoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wId` TEXT, `isUpLoad` INTEGER NOT NULL, `isDownLoadMain` INTEGER NOT NULL, `isDownLoadItem` INTEGER NOT NULL)");
        ((e.w.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthWeighting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `weight` REAL NOT NULL, `uuid` TEXT, `date` TEXT)");
        ((e.w.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `HbHealthWeightingItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `d_name` TEXT, `d_type` TEXT, `d_mac` TEXT, `weight` REAL NOT NULL, `wId` TEXT, `uid` TEXT, `date` TEXT, `assignDate` TEXT, `bmi` REAL NOT NULL, `resistivity` REAL NOT NULL, `pbf` REAL NOT NULL, `muscle` REAL NOT NULL, `basal_metabolism` REAL NOT NULL, `ffm` REAL NOT NULL, `water` REAL NOT NULL, `bone` REAL NOT NULL, `protein` REAL NOT NULL)");
        ((e.w.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e.w.a.f.a) db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"76dfe89c99e01c11e5839c4a63a25033\")");
      }

      // Drops the four data tables, so every stored row is lost. room_master_table is left in
      // place.
      @Override
      public void b(e.w.a.b db) {
        ((e.w.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `DeviceInfoEntity`");
        ((e.w.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `HbWeightDownLoad`");
        ((e.w.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `HbHealthWeighting`");
        ((e.w.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `HbHealthWeightingItem`");
      }

      // Notifies each registered callback through a(). A null list is skipped.
      @Override
      public void c(e.w.a.b db) {
        List<h_2.b> callbacks = ScaleDeviceDbHelp_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, size = callbacks.size(); i < size; i++) {
            callbacks.get(i).a();
          }
        }
      }

      // a_4 and d are set before the callbacks run, so callbacks see the opened db.
      @Override
      public void d(e.w.a.b db) {
        ScaleDeviceDbHelp_Impl.this.a_4 = db;
        ScaleDeviceDbHelp_Impl.this.d.a(db);
        List<h_2.b> callbacks = ScaleDeviceDbHelp_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, size = callbacks.size(); i < size; i++) {
            callbacks.get(i).c();
          }
        }
      }

      // Checks each table against the expected schema and throws IllegalStateException with both
      // descriptions on any mismatch.
      @Override
      public void h(e.w.a.b db) {
        // Capacity 14 equals the column count. The boolean mirrors NOT NULL in the CREATE
        // statement, and the last number is 1 only for the primary key id.
        final HashMap<String, e.u.n.d_2.a> _columnsDeviceInfoEntity = new HashMap<String, e.u.n.d_2.a>(14);
        _columnsDeviceInfoEntity.put("id", new e.u.n.d_2.a("id", "INTEGER", false, 1));
        _columnsDeviceInfoEntity.put("d_name", new e.u.n.d_2.a("d_name", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("d_type", new e.u.n.d_2.a("d_type", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("d_mac", new e.u.n.d_2.a("d_mac", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("uId", new e.u.n.d_2.a("uId", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("date", new e.u.n.d_2.a("date", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("status", new e.u.n.d_2.a("status", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("deviceId", new e.u.n.d_2.a("deviceId", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("firmwareVersion", new e.u.n.d_2.a("firmwareVersion", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("isCurrentBind", new e.u.n.d_2.a("isCurrentBind", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("isUpLoad", new e.u.n.d_2.a("isUpLoad", "INTEGER", true, 0));
        _columnsDeviceInfoEntity.put("deviceIdComm", new e.u.n.d_2.a("deviceIdComm", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("firmwareVersionComm", new e.u.n.d_2.a("firmwareVersionComm", "TEXT", false, 0));
        _columnsDeviceInfoEntity.put("hardwareVersionComm", new e.u.n.d_2.a("hardwareVersionComm", "TEXT", false, 0));
        // No foreign keys or indices are expected. A new index in the CREATE statement needs a
        // matching entry here, or validation fails.
        final HashSet _foreignKeysDeviceInfoEntity = new HashSet(0);
        final HashSet<e.u.n.d_2.d_3> _indicesDeviceInfoEntity = new HashSet<e.u.n.d_2.d_3>(0);
        final e.u.n.d_2 _infoDeviceInfoEntity = new e.u.n.d_2("DeviceInfoEntity", _columnsDeviceInfoEntity, _foreignKeysDeviceInfoEntity, _indicesDeviceInfoEntity);
        // Reads the table's actual schema from the opened database to compare against the expected
        // one.
        final e.u.n.d_2 _existingDeviceInfoEntity = e.u.n.d_2.a(db, "DeviceInfoEntity");
        if (!_infoDeviceInfoEntity.equals(_existingDeviceInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceInfoEntity(com.hb.scale.po.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfoEntity + "\n"
                  + " Found:\n" + _existingDeviceInfoEntity);
        }
        // Same check for HbWeightDownLoad. Capacity 5 matches its five columns.
        final HashMap<String, e.u.n.d_2.a> _columnsHbWeightDownLoad = new HashMap<String, e.u.n.d_2.a>(5);
        _columnsHbWeightDownLoad.put("id", new e.u.n.d_2.a("id", "INTEGER", false, 1));
        _columnsHbWeightDownLoad.put("wId", new e.u.n.d_2.a("wId", "TEXT", false, 0));
        _columnsHbWeightDownLoad.put("isUpLoad", new e.u.n.d_2.a("isUpLoad", "INTEGER", true, 0));
        _columnsHbWeightDownLoad.put("isDownLoadMain", new e.u.n.d_2.a("isDownLoadMain", "INTEGER", true, 0));
        _columnsHbWeightDownLoad.put("isDownLoadItem", new e.u.n.d_2.a("isDownLoadItem", "INTEGER", true, 0));
        final HashSet _foreignKeysHbWeightDownLoad = new HashSet(0);
        final HashSet<e.u.n.d_2.d_3> _indicesHbWeightDownLoad = new HashSet<e.u.n.d_2.d_3>(0);
        final e.u.n.d_2 _infoHbWeightDownLoad = new e.u.n.d_2("HbWeightDownLoad", _columnsHbWeightDownLoad, _foreignKeysHbWeightDownLoad, _indicesHbWeightDownLoad);
        final e.u.n.d_2 _existingHbWeightDownLoad = e.u.n.d_2.a(db, "HbWeightDownLoad");
        if (!_infoHbWeightDownLoad.equals(_existingHbWeightDownLoad)) {
          throw new IllegalStateException("Migration didn't properly handle HbWeightDownLoad(com.hb.scale.po.training.HbWeightDownLoad).\n"
                  + " Expected:\n" + _infoHbWeightDownLoad + "\n"
                  + " Found:\n" + _existingHbWeightDownLoad);
        }
        // Same check for HbHealthWeighting, with seven columns.
        final HashMap<String, e.u.n.d_2.a> _columnsHbHealthWeighting = new HashMap<String, e.u.n.d_2.a>(7);
        _columnsHbHealthWeighting.put("id", new e.u.n.d_2.a("id", "INTEGER", false, 1));
        _columnsHbHealthWeighting.put("d_name", new e.u.n.d_2.a("d_name", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("d_type", new e.u.n.d_2.a("d_type", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("d_mac", new e.u.n.d_2.a("d_mac", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("weight", new e.u.n.d_2.a("weight", "REAL", true, 0));
        _columnsHbHealthWeighting.put("uuid", new e.u.n.d_2.a("uuid", "TEXT", false, 0));
        _columnsHbHealthWeighting.put("date", new e.u.n.d_2.a("date", "TEXT", false, 0));
        final HashSet _foreignKeysHbHealthWeighting = new HashSet(0);
        final HashSet<e.u.n.d_2.d_3> _indicesHbHealthWeighting = new HashSet<e.u.n.d_2.d_3>(0);
        final e.u.n.d_2 _infoHbHealthWeighting = new e.u.n.d_2("HbHealthWeighting", _columnsHbHealthWeighting, _foreignKeysHbHealthWeighting, _indicesHbHealthWeighting);
        final e.u.n.d_2 _existingHbHealthWeighting = e.u.n.d_2.a(db, "HbHealthWeighting");
        if (!_infoHbHealthWeighting.equals(_existingHbHealthWeighting)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthWeighting(com.hb.scale.po.training.HbHealthWeighting).\n"
                  + " Expected:\n" + _infoHbHealthWeighting + "\n"
                  + " Found:\n" + _existingHbHealthWeighting);
        }
        // Same check for HbHealthWeightingItem, with eighteen columns.
        final HashMap<String, e.u.n.d_2.a> _columnsHbHealthWeightingItem = new HashMap<String, e.u.n.d_2.a>(18);
        _columnsHbHealthWeightingItem.put("id", new e.u.n.d_2.a("id", "INTEGER", false, 1));
        _columnsHbHealthWeightingItem.put("d_name", new e.u.n.d_2.a("d_name", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("d_type", new e.u.n.d_2.a("d_type", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("d_mac", new e.u.n.d_2.a("d_mac", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("weight", new e.u.n.d_2.a("weight", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("wId", new e.u.n.d_2.a("wId", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("uid", new e.u.n.d_2.a("uid", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("date", new e.u.n.d_2.a("date", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("assignDate", new e.u.n.d_2.a("assignDate", "TEXT", false, 0));
        _columnsHbHealthWeightingItem.put("bmi", new e.u.n.d_2.a("bmi", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("resistivity", new e.u.n.d_2.a("resistivity", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("pbf", new e.u.n.d_2.a("pbf", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("muscle", new e.u.n.d_2.a("muscle", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("basal_metabolism", new e.u.n.d_2.a("basal_metabolism", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("ffm", new e.u.n.d_2.a("ffm", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("water", new e.u.n.d_2.a("water", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("bone", new e.u.n.d_2.a("bone", "REAL", true, 0));
        _columnsHbHealthWeightingItem.put("protein", new e.u.n.d_2.a("protein", "REAL", true, 0));
        final HashSet _foreignKeysHbHealthWeightingItem = new HashSet(0);
        final HashSet<e.u.n.d_2.d_3> _indicesHbHealthWeightingItem = new HashSet<e.u.n.d_2.d_3>(0);
        final e.u.n.d_2 _infoHbHealthWeightingItem = new e.u.n.d_2("HbHealthWeightingItem", _columnsHbHealthWeightingItem, _foreignKeysHbHealthWeightingItem, _indicesHbHealthWeightingItem);
        final e.u.n.d_2 _existingHbHealthWeightingItem = e.u.n.d_2.a(db, "HbHealthWeightingItem");
        if (!_infoHbHealthWeightingItem.equals(_existingHbHealthWeightingItem)) {
          throw new IllegalStateException("Migration didn't properly handle HbHealthWeightingItem(com.hb.scale.po.training.HbHealthWeightingItem).\n"
                  + " Expected:\n" + _infoHbHealthWeightingItem + "\n"
                  + " Found:\n" + _existingHbHealthWeightingItem);
        }
      }
    }, "76dfe89c99e01c11e5839c4a63a25033", "3a137a152d0997984fee5549565a6225");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A null context fails here, before any database file is opened.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.w.a.c.b _sqliteConfig = new e.w.a.c.b(context, name, openHelper);
    return configuration.a.a(_sqliteConfig);
  }

  /**
   * Lists the same four tables that a() creates. Keep this list in step with the table set.
   */
  @Override
  public f_2 e() {
    return new f_2(this, "DeviceInfoEntity","HbWeightDownLoad","HbHealthWeighting","HbHealthWeightingItem");
  }

  /**
   * Deletes every row from all four tables. The deletes run between super.c() and super.i().
   */
  @Override
  public void d() {
    super.a();
    final e.w.a.b _db = c_4.a();
    try {
      super.c();
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `DeviceInfoEntity`");
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `HbWeightDownLoad`");
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `HbHealthWeighting`");
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `HbHealthWeightingItem`");
      super.i();
    } finally {
      // Runs even when a delete throws, so super.f() always pairs with super.c().
      super.f();
      final e.w.a.f.a database = (e.w.a.f.a) _db;
      // The FULL checkpoint moves logged changes into the main file. The returned cursor is closed
      // at once.
      database.b("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when database.b() returns false. It shrinks the file after the mass
      // delete.
      if (!database.b()) {
        database.a.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation on a volatile field yields one DAO per database instance. The
   * volatile write makes the constructed DAO visible to other threads.
   */
  @Override
  public DeviceInfoDao getDeviceInfoDao() {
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

  /**
   * Same lazy single-instance pattern as getDeviceInfoDao.
   */
  @Override
  public WeightDownLoadDao getWeightingDao() {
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

  /**
   * Same lazy single-instance pattern, backed by WeightingItemDaoImpl.
   */
  @Override
  public EntityDao getWeightingItemDao() {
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
