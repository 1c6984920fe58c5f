package com.brirenia.common.feedback.db;

import android.content.Context;
import android.database.Cursor;

import e.u.f_2;
import e.u.i_2;
import e.u.n.d_2;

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
  public volatile FeedBackDao feedBackDao;

  public volatile FeedbackTypeDao feedbackTypeDao;

  // 创建 SQLite 打开帮助类
  @Override
  public e.w.a.c a(e.u.a configuration) {
    // The identity hash written into room_master_table during creation is the same string as the
    // first hash passed at the end of this constructor call. Both must stay equal when the schema
    // changes.
    final i_2 _openCallback = new i_2(configuration, new i_2.a(1) {
      // 创建所有表
      @Override
      public void a(e.w.a.b _db) {
        final e.w.a.f.a _frameworkDb = (e.w.a.f.a) _db;
        // Columns and constraints here must match the expected column maps in the validation step
        // below. isUpLoad is NOT NULL to match the Java int field.
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `FeedBackBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedback_cate_id` TEXT, `content` TEXT, `imgUrls` TEXT, `email` TEXT, `logFile` TEXT, `deviceType` TEXT, `isUpLoad` INTEGER NOT NULL, `extend` TEXT)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackTypeBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `language` TEXT, `channel` TEXT, `order_sort` INTEGER NOT NULL)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row in room_master_table.
        _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '012b26af932dd28898ce91456d31b3f1')");
      }

      // 删除所有表
      @Override
      public void b(e.w.a.b _db) {
        ((e.w.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `FeedBackBean`");
        ((e.w.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `FeedbackTypeBean`");
        // The null check lets this run when g was never set. Entries are visited in list order
        // after both tables are dropped.
        if (FeedBackDbHelp_Impl.this.g != null) {
          int _size = FeedBackDbHelp_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(e.w.a.b _db) {
        if (FeedBackDbHelp_Impl.this.g != null) {
          int _size = FeedBackDbHelp_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.g.get(_i).a();
          }
        }
      }

      @Override
      public void d(e.w.a.b _db) {
        FeedBackDbHelp_Impl.this.a_4 = _db;
        FeedBackDbHelp_Impl.this.d.a(_db);
        if (FeedBackDbHelp_Impl.this.g != null) {
          int _size = FeedBackDbHelp_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FeedBackDbHelp_Impl.this.g.get(_i).c();
          }
        }
      }

      @Override
      public void e(e.w.a.b _db) {
      }

      // 删除 FTS 内容同步触发器
      @Override
      public void f(e.w.a.b _db) {
        final ArrayList<String> _triggers = new ArrayList<String>();
        final e.w.a.f.a _frameworkDb = (e.w.a.f.a) _db;
        // All trigger names are collected and the cursor is closed before any DROP runs, so no
        // statement executes while this query is still open.
        final Cursor _cursor = _frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped. Any other trigger in the file is left in
          // place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.a.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      // 校验表结构
      @Override
      public i_2.b g(e.w.a.b _db) {
        // Each entry mirrors the CREATE TABLE above. The boolean is true exactly for NOT NULL
        // columns, and the next value is 1 only for the primary key. A change on either side makes
        // validation fail.
        final HashMap<String, d_2.a> _columnsFeedBackBean = new HashMap<String, d_2.a>(9);
        _columnsFeedBackBean.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsFeedBackBean.put("feedback_cate_id", new d_2.a("feedback_cate_id", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("content", new d_2.a("content", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("imgUrls", new d_2.a("imgUrls", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("email", new d_2.a("email", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("logFile", new d_2.a("logFile", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("deviceType", new d_2.a("deviceType", "TEXT", false, 0, null, 1));
        _columnsFeedBackBean.put("isUpLoad", new d_2.a("isUpLoad", "INTEGER", true, 0, null, 1));
        _columnsFeedBackBean.put("extend", new d_2.a("extend", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFeedBackBean = new HashSet(0);
        final HashSet<d_2.d_3> _indicesFeedBackBean = new HashSet<d_2.d_3>(0);
        final d_2 _infoFeedBackBean = new d_2("FeedBackBean", _columnsFeedBackBean, _foreignKeysFeedBackBean, _indicesFeedBackBean);
        final d_2 _existingFeedBackBean = d_2.a(_db, "FeedBackBean");
        // Returns on the first mismatching table. If both tables differ, only FeedBackBean is
        // reported.
        if (! _infoFeedBackBean.equals(_existingFeedBackBean)) {
          return new i_2.b(false, "FeedBackBean(com.brirenia.common.feedback.db.FeedBackBean).\n"
                  + " Expected:\n" + _infoFeedBackBean + "\n"
                  + " Found:\n" + _existingFeedBackBean);
        }
        final HashMap<String, d_2.a> _columnsFeedbackTypeBean = new HashMap<String, d_2.a>(8);
        _columnsFeedbackTypeBean.put("uid", new d_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsFeedbackTypeBean.put("id", new d_2.a("id", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("category_id", new d_2.a("category_id", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("type", new d_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsFeedbackTypeBean.put("name", new d_2.a("name", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("language", new d_2.a("language", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("channel", new d_2.a("channel", "TEXT", false, 0, null, 1));
        _columnsFeedbackTypeBean.put("order_sort", new d_2.a("order_sort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFeedbackTypeBean = new HashSet(0);
        final HashSet<d_2.d_3> _indicesFeedbackTypeBean = new HashSet<d_2.d_3>(0);
        final d_2 _infoFeedbackTypeBean = new d_2("FeedbackTypeBean", _columnsFeedbackTypeBean, _foreignKeysFeedbackTypeBean, _indicesFeedbackTypeBean);
        final d_2 _existingFeedbackTypeBean = d_2.a(_db, "FeedbackTypeBean");
        if (! _infoFeedbackTypeBean.equals(_existingFeedbackTypeBean)) {
          return new i_2.b(false, "FeedbackTypeBean(com.brirenia.common.net.response.FeedbackTypeBean).\n"
                  + " Expected:\n" + _infoFeedbackTypeBean + "\n"
                  + " Found:\n" + _existingFeedbackTypeBean);
        }
        return new i_2.b(true, null);
      }
    }, "012b26af932dd28898ce91456d31b3f1", "412432e27606336fc67b0b20df0a7188");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here with IllegalArgumentException, before any SQLite configuration is
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.w.a.c.b _sqliteConfig = new e.w.a.c.b(_context, _name, _openCallback);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public f_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same two tables that the create step makes. A new table needs adding here as well.
    return new f_2(this, _shadowTablesMap, _viewTables, "FeedBackBean","FeedbackTypeBean");
  }

  // 清空所有表数据
  @Override
  public void d() {
    // The two DELETEs run between super.c() and super.i(). super.f() sits in finally, so it runs
    // even when a DELETE throws.
    super.a();
    final e.w.a.b _db = c_4.a();
    try {
      super.c();
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `FeedBackBean`");
      ((e.w.a.f.a) _db).a.execSQL("DELETE FROM `FeedbackTypeBean`");
      super.i();
    } finally {
      super.f();
      final e.w.a.f.a _frameworkDb = (e.w.a.f.a) _db;
      // The checkpoint is issued as a query whose cursor is closed at once, without reading the
      // result. VACUUM is skipped when _frameworkDb.b() returns true.
      _frameworkDb.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_frameworkDb.b()) {
        _frameworkDb.a.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FeedBackDao getFeedBackDao() {
    // Double-checked lazy creation. The volatile field makes the unlocked read see a fully built
    // DAO, and each database instance gets at most one DAO.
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
    // Same double-checked lazy creation as getFeedBackDao, guarded by the same lock.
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
