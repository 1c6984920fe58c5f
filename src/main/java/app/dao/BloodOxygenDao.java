/*
 * Saves HbBloodOxygen readings through Room and reads them back by a date window and a device MAC.
 * The constructor builds the SQL helpers once against the shared RoomDatabase. insertAll sends a
 * whole list through the insertion adapter inside one transaction. The two queries bind the same
 * three parameters, run raw SQL and copy each cursor row, field by field, onto a new
 * HbBloodOxygen. Both queries keep only rows with heartRate from 40 to 220 inclusive.
 * findLatestInRange also drops type 2 and keeps one row, while listInRange keeps every match in
 * ascending date order.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbBloodOxygen;

import java.util.ArrayList;
import java.util.List;

public final class BloodOxygenDao implements BloodOxygenDaoContract {
  /**
   * Every adapter and statement built in the constructor is tied to this database, insertAll opens
   * its transaction on it, and both queries run on it.
   */
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

  public final androidx.room.SharedSQLiteStatement deleteStatement;

  public BloodOxygenDao(androidx.room.RoomDatabase database) {
    this.database = database;
    // Positions 1 to 8 follow the column order in createQuery(). The three int fields always bind a value,
    // while the strings may bind NULL.
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        HbBloodOxygen value = (HbBloodOxygen) o;
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        if (value.d_name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.d_name);
        }
        if (value.d_type == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.d_type);
        }
        if (value.d_mac == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.d_mac);
        }
        if (value.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.date);
        }
        statement.bindLong(6, value.bloodOxygen);
        statement.bindLong(7, value.heartRate);
        statement.bindLong(8, value.type);

      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HbBloodOxygen`(`id`,`d_name`,`d_type`,`d_mac`,`date`,`bloodOxygen`,`heartRate`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Binds nine positions: the eight SET columns in their listed order, then id again for the
    // WHERE clause, so a row is matched by the id it already holds.
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        HbBloodOxygen value = (HbBloodOxygen) o;
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        if (value.d_name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.d_name);
        }
        if (value.d_type == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.d_type);
        }
        if (value.d_mac == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.d_mac);
        }
        if (value.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.date);
        }
        statement.bindLong(6, value.bloodOxygen);
        statement.bindLong(7, value.heartRate);
        statement.bindLong(8, value.type);
        if (value.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.id);
        }

      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HbBloodOxygen` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`date` = ?,`bloodOxygen` = ?,`heartRate` = ?,`type` = ? WHERE `id` = ?";
      }
    };
    // Deletes one MAC's rows whose date lies between two inclusive text bounds; the three
    // placeholders are, in order, the lower date, the upper date and the MAC.
    this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String sql =
                "delete from HbBloodOxygen where date >= ? and date <= ? and d_mac = ?";
        return sql;
      }
    };
  }

  /**
   * Each row goes in with INSERT OR ABORT, so a row whose id already exists raises a constraint
   * error. setTransactionSuccessful is then skipped, and endTransaction rolls back the rows of the
   * list that were already inserted. For example, if the third of three rows clashes, none of the
   * three stay.
   */
  public void insertAll(List<HbBloodOxygen> bloodOxygens) {
    this.database.beginTransaction();
    try {
      // The whole list goes through one call inside the same try, and endTransaction() runs even if it throws.
      this.insertionAdapter.insert(bloodOxygens);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the newest matching reading, or null when nothing matches. date is compared as text,
   * so minDate and maxDate are inclusive bounds in string order. A null argument binds NULL, and a
   * comparison with NULL is never true in SQL, so no row passes and the result is null.
   */
  public HbBloodOxygen findLatestInRange(String minDate, String maxDate, String mac) {
    final String _sql =
            "select * from HbBloodOxygen where date >= ? and date <= ? and d_mac = ? and heartRate >= 40 and heartRate <= 220 and type != 2 order by date desc limit 0,1 ";
    // The second argument is the placeholder count, 3 here. The pooled query is handed back
    // through release() in the finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    if (minDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, minDate);
    }
    if (maxDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, maxDate);
    }
    if (mac == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, mac);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Indexes are looked up by name once, before any row is read, so the column order of select
      // * does not matter; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
      final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
      final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfBloodOxygen = _cursor.getColumnIndexOrThrow("bloodOxygen");
      final int _cursorIndexOfHeartRate = _cursor.getColumnIndexOrThrow("heartRate");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final HbBloodOxygen _result;
      // "limit 0,1" means offset 0 and count 1, so the cursor holds at most one row; an empty
      // cursor makes moveToFirst false, which yields null.
      if(_cursor.moveToFirst()) {
        _result = new HbBloodOxygen();
        final Long _tmpId;
        // Only id is checked with isNull, because it is a nullable Long; the three int fields are
        // read with getInt directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        _result.d_name = _cursor.getString(_cursorIndexOfDName);
        _result.d_type = _cursor.getString(_cursorIndexOfDType);
        _result.d_mac = _cursor.getString(_cursorIndexOfDMac);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.bloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        _result.heartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.type = _cursor.getInt(_cursorIndexOfType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike findLatestInRange, rows of type 2 are kept and every match is returned, oldest date
   * first. When nothing matches the result is an empty list, not null. For example, readings with
   * heartRate 35, 72 and 230 in the window return only the 72 row.
   */
  public List<HbBloodOxygen> listInRange(String minDate, String maxDate, String mac) {
    final String _sql =
            "select * from HbBloodOxygen where date >= ? and date <= ? and d_mac = ? and heartRate >= 40 and heartRate <= 220 order by date ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    if (minDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, minDate);
    }
    if (maxDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, maxDate);
    }
    if (mac == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, mac);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
      final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
      final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfBloodOxygen = _cursor.getColumnIndexOrThrow("bloodOxygen");
      final int _cursorIndexOfHeartRate = _cursor.getColumnIndexOrThrow("heartRate");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // getCount() presizes the list to the exact row count. The cursor starts before the first
      // row, so moveToNext visits each row once.
      final List<HbBloodOxygen> _result = new ArrayList<HbBloodOxygen>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HbBloodOxygen _item;
        _item = new HbBloodOxygen();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _item.d_name = _cursor.getString(_cursorIndexOfDName);
        _item.d_type = _cursor.getString(_cursorIndexOfDType);
        _item.d_mac = _cursor.getString(_cursorIndexOfDMac);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.bloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        _item.heartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
