/*
 * Concrete Room database behind FeedBackDbHelp. createOpenHelper wires a RoomOpenHelper delegate
 * at schema version 1. The delegate creates both tables, drops them on destructive migration,
 * checks the live schema against the expected columns, and forwards create, open and
 * destructive-migration events to the registered callbacks. createInvalidationTracker tracks the
 * same two tables for change notifications. clearAllTables empties them in one transaction and
 * then compacts the file. Each DAO getter builds its DAO once and caches it in a volatile field.
 */
package com.brirenia.common.feedback.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import feedback.service.dao.FeedBackBeanDaoImpl;
import feedback.service.dao.FeedBackDao;
import feedback.service.dao.FeedbackTypeDao;
import feedback.service.dao.FeedbackTypeDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedBackDbHelp_Impl extends FeedBackDbHelp {
  // Volatile, so the unlocked first read in getFeedBackDao sees a fully constructed DAO published
  // by another thread.
  public volatile FeedBackDao feedBackDao;

  public volatile FeedbackTypeDao feedbackTypeDao;

  // 创建 SQLite 打开帮助类
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The first hash string is the same value that
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // 创建所有表
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final androidx.sqlite.db.SupportSQLiteDatabase _frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
        // Columns mirror FeedBackBean's fields. id is an autoincrement primary key, and isUpLoad
        // is NOT NULL because it maps to a primitive int. The remaining text columns accept null.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FeedBackBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedback_cate_id` TEXT, `content` TEXT, `imgUrls` TEXT, `email` TEXT, `logFile` TEXT, `deviceType` TEXT, `isUpLoad` INTEGER NOT NULL, `extend` TEXT)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackTypeBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `language` TEXT, `channel` TEXT, `order_sort` INTEGER NOT NULL)");
        // INSERT OR REPLACE with a fixed id keeps exactly one identity row, however many times
        // creation runs.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '012b26af932dd28898ce91456d31b3f1')");
      }

      // 删除所有表
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `FeedBackBean`");
        ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `FeedbackTypeBean`");
        // mCallbacks is checked for null before the loop, because the delegate can run with no
        // callbacks registered.
        if (FeedBackDbHelp_Impl.this.mCallbacks != null) {
          int _size = FeedBackDbHelp_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (FeedBackDbHelp_Impl.this.mCallbacks != null) {
          int _size = FeedBackDbHelp_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker is initialised before user
        // callbacks run, so those callbacks see a ready database.
        FeedBackDbHelp_Impl.this.mDatabase = _db;
        FeedBackDbHelp_Impl.this.internalInitInvalidationTracker(_db);
        if (FeedBackDbHelp_Impl.this.mCallbacks != null) {
          int _size = FeedBackDbHelp_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // 删除 FTS 内容同步触发器
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // All trigger names are collected and the cursor is closed before any DROP runs, so no
        // statement executes while the cursor is still open.
        final ArrayList<String> _triggers = new ArrayList<String>();
        final androidx.sqlite.db.SupportSQLiteDatabase _frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
        final Cursor _cursor = _frameworkDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file is left in
          // place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      // 校验表结构
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected column layout. The Column arguments are name, type, not-null flag and
        // primary-key position. For example, id is INTEGER, not null, at key position 1, while
        // feedback_cate_id is TEXT, nullable, at position 0 (not part of the key).
        final HashMap<String, TableInfo.Column> _columnsFeedBackBean = new HashMap<String, TableInfo.Column>(9);
        _columnsFeedBackBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedBackBean.put("feedback_cate_id", new TableInfo.Column("feedback_cate_id", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("logFile", new TableInfo.Column("logFile", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0, null, 1));
        _columnsFeedBackBean.put("extend", new TableInfo.Column("extend", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFeedBackBean = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFeedBackBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedBackBean = new TableInfo("FeedBackBean", _columnsFeedBackBean, _foreignKeysFeedBackBean, _indicesFeedBackBean);
        // Reads the table's actual layout from the database. On a mismatch it returns at once with
        // both descriptions in the message, so FeedbackTypeBean is not checked when FeedBackBean
        // fails.
        final TableInfo _existingFeedBackBean = TableInfo.read(_db, "FeedBackBean");
        if (! _infoFeedBackBean.equals(_existingFeedBackBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedBackBean(com.brirenia.common.feedback.db.FeedBackBean).\n"
                  + " Expected:\n" + _infoFeedBackBean + "\n"
                  + " Found:\n" + _existingFeedBackBean);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedbackTypeBean = new HashMap<String, TableInfo.Column>(8);
        // uid is the autoincrement key. id, category_id, type and order_sort are NOT NULL
        // integers, and the text columns accept null.
        _columnsFeedbackTypeBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFeedbackTypeBean.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("order_sort", new TableInfo.Column("order_sort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFeedbackTypeBean = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFeedbackTypeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackTypeBean = new TableInfo("FeedbackTypeBean", _columnsFeedbackTypeBean, _foreignKeysFeedbackTypeBean, _indicesFeedbackTypeBean);
        final TableInfo _existingFeedbackTypeBean = TableInfo.read(_db, "FeedbackTypeBean");
        if (! _infoFeedbackTypeBean.equals(_existingFeedbackTypeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedbackTypeBean(com.brirenia.common.net.response.FeedbackTypeBean).\n"
                  + " Expected:\n" + _infoFeedbackTypeBean + "\n"
                  + " Found:\n" + _existingFeedbackTypeBean);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "012b26af932dd28898ce91456d31b3f1", "412432e27606336fc67b0b20df0a7188");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before the SQLite configuration is built. Passing null here throws
    // instead of reaching the helper factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory supplied in the Room configuration creates the actual SQLite helper, with
    // _openCallback handling create, open and migrate.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty, so the tracker watches only the two tables named
    // in this call.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FeedBackBean","FeedbackTypeBean");
  }

  // 清空所有表数据
  @Override
  public void clearAllTables() {
    // The two DELETEs run between super.beginTransaction() and super.setTransactionSuccessful(). super.endTransaction() sits in finally, so it runs
    // even when a DELETE throws.
    super.assertNotMainThread();
    // Throws if called on the main thread, and opens the writable database before the transaction
    // starts.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `FeedBackBean`");
      ((androidx.sqlite.db.SupportSQLiteDatabase) _db).execSQL("DELETE FROM `FeedbackTypeBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      final androidx.sqlite.db.SupportSQLiteDatabase _frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase) _db;
      // The checkpoint is issued as a query whose cursor is closed at once, without reading the
      // result. VACUUM is skipped when _frameworkDb.inTransaction() returns true.
      _frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM runs only when no outer transaction
      // remains open.
      if (!_frameworkDb.inTransaction()) {
        _frameworkDb.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FeedBackDao getFeedBackDao() {
    // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (feedBackDao != null) {
      return feedBackDao;
    } else {
      synchronized(this) {
        if(feedBackDao == null) {
          feedBackDao = new FeedBackBeanDaoImpl(this);
        }
        return feedBackDao;
      }
    }
  }

  @Override
  public FeedbackTypeDao getFeedbackTypeDao() {
    // Same double-checked pattern as getFeedBackDao, guarded by the same lock on this.
    if (feedbackTypeDao != null) {
      return feedbackTypeDao;
    } else {
      synchronized(this) {
        if(feedbackTypeDao == null) {
          feedbackTypeDao = new FeedbackTypeDaoImpl(this);
        }
        return feedbackTypeDao;
      }
    }
  }
}
