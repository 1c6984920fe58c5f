/*
 * Reads and writes rows of the DeviceInfoEntry table through Room on one RoomDatabase. The
 * constructor builds every adapter and shared statement once, and each method then binds its
 * arguments by position, runs the SQL and maps any result. For writes, execution is wrapped in a
 * transaction that commits only after setTransactionSuccessful is reached. Most statements pick
 * rows by the pair of uId and d_mac, so that pair works as the lookup key for deletes and partial
 * updates. The whole-entity update instead matches on id. Queries copy each cursor row back into a
 * new DeviceInfoEntry, field by field, using column indexes found by name.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.DeviceInfoEntry;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Every field is final and set only in the constructor, so the statement text each member runs is
 * fixed for the life of the instance.
 */
public final class DeviceInfoDaoImpl implements DeviceInfoDao {
  /**
   * All transactions, queries and compiled statements go through this database, and each adapter
   * and shared statement below is created against it.
   */
  public final androidx.room.RoomDatabase database;

  /**
   * Inserts whole entities with OR ABORT, so a constraint conflict throws instead of replacing or
   * skipping the existing row.
   */
  public final androidx.room.EntityInsertionAdapter insertAdapter;

  /**
   * Writes every column of an entity back to the row whose id equals the entity's id.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

  // Created with the other statements but not used by any method here.
  public final androidx.room.SharedSQLiteStatement updateStatusStatement;

  // Created with the other statements but not used by any method here.
  public final androidx.room.SharedSQLiteStatement updateBindStatement;

  /**
   * Deletes the row or rows of one uId and mac pair, and is reused across calls through acquire
   * and release.
   */
  public final androidx.room.SharedSQLiteStatement deleteStatement;

  /**
   * Rewrites the version and identity columns for one uId and mac pair; updateFirmware binds its
   * seven slots.
   */
  public final androidx.room.SharedSQLiteStatement updateFirmwareStatement;

  /**
   * Changes only the date column for one uId and mac pair.
   */
  public final androidx.room.SharedSQLiteStatement updateDateStatement;

  public DeviceInfoDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The 14 placeholders follow the column list order, and bind below must fill indexes 1 to
        // 14 in exactly that order, so adding a column means changing both places.
        return "INSERT OR ABORT INTO `DeviceInfoEntry`(`id`,`d_name`,`d_type`,`d_mac`,`uId`,`date`,`status`,`deviceId`,`firmwareVersion`,`isCurrentBind`,`isUpLoad`,`deviceIdComm`,`firmwareVersionComm`,`hardwareVersionComm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        DeviceInfoEntry value = (DeviceInfoEntry) o;
        // id is a boxed value, so a missing id is bound as SQL NULL rather than as 0.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.d_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.d_name);
        }
        if (value.d_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.d_type);
        }
        if (value.d_mac == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.d_mac);
        }
        if (value.uId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uId);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        // These five values are bound with no null check, so each must hold a number when the
        // entity is inserted.
        stmt.bindLong(7, value.status);
        stmt.bindLong(8, value.deviceId);
        stmt.bindLong(9, value.firmwareVersion);
        stmt.bindLong(10, value.isCurrentBind);
        stmt.bindLong(11, value.isUpLoad);
        if (value.deviceIdComm == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.deviceIdComm);
        }
        if (value.firmwareVersionComm == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.firmwareVersionComm);
        }
        if (value.hardwareVersionComm == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.hardwareVersionComm);
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // SET writes id with the same value the WHERE uses, so the matched row keeps its key while
        // every other column is overwritten.
        return "UPDATE OR ABORT `DeviceInfoEntry` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`uId` = ?,`date` = ?,`status` = ?,`deviceId` = ?,`firmwareVersion` = ?,`isCurrentBind` = ?,`isUpLoad` = ?,`deviceIdComm` = ?,`firmwareVersionComm` = ?,`hardwareVersionComm` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        DeviceInfoEntry value = (DeviceInfoEntry) o;
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.d_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.d_name);
        }
        if (value.d_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.d_type);
        }
        if (value.d_mac == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.d_mac);
        }
        if (value.uId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uId);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        stmt.bindLong(7, value.status);
        stmt.bindLong(8, value.deviceId);
        stmt.bindLong(9, value.firmwareVersion);
        stmt.bindLong(10, value.isCurrentBind);
        stmt.bindLong(11, value.isUpLoad);
        if (value.deviceIdComm == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.deviceIdComm);
        }
        if (value.firmwareVersionComm == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.firmwareVersionComm);
        }
        if (value.hardwareVersionComm == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.hardwareVersionComm);
        }
        // Slot 15 feeds the WHERE; with a null id the condition compares against NULL, which is
        // never true in SQL, so no row is updated and no error is raised.
        if (value.id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.id);
        }
      }
    };
    this.updateStatusStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the status from the caller and always forces isCurrentBind to 1 for the matched uId
        // and mac.
        String _query = "update DeviceInfoEntry set status = ?, isCurrentBind = 1 where uId = ? and d_mac = ?";
        return _query;
      }
    };
    this.updateBindStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes isCurrentBind first and status second, the reverse of their order in the status
        // statement above.
        String _query = "update DeviceInfoEntry set isCurrentBind = ? ,status = ? where uId = ? and d_mac = ?";
        return _query;
      }
    };
    this.deleteStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from DeviceInfoEntry where uId = ? and d_mac = ? ";
        return _query;
      }
    };
    this.updateFirmwareStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: the five SET values in this order, then uId and d_mac for the WHERE.
        String _query = "update DeviceInfoEntry set firmwareVersion = ?, firmwareVersionComm = ? "
            + ",deviceId = ? ,deviceIdComm = ? , hardwareVersionComm = ? where uId = ? and d_mac = ?";
        return _query;
      }
    };
    this.updateDateStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "update DeviceInfoEntry set date = ? where uId = ? and d_mac = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(DeviceInfoEntry... cored) {
    // The whole batch runs in one transaction, so if any entity fails to insert, none of the batch
    // is kept.
    database.beginTransaction();
    try {
      insertAdapter.insert(cored);
      // Reached only when every insert succeeded; without it the endTransaction in finally rolls
      // the batch back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateEntries(DeviceInfoEntry... entries) {
    database.beginTransaction();
    try {
      // Runs the update once per entity inside the same transaction; the number of changed rows it
      // produces is not used.
      updateAdapter.handleMultiple(entries);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByUidAndMac(String uId, String mac) {
    // The shared statement is acquired before the transaction opens and is released on both the
    // failure path and the success path below.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null uId or mac is bound as NULL, and since a comparison with NULL is never true in SQL,
      // such a call deletes nothing.
      if (uId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uId);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      deleteStatement.release(_stmt);
      throw e;
    }
    // On success this endTransaction commits the delete, because setTransactionSuccessful has
    // already run.
    database.endTransaction();
    // Give the shared statement back once it is no longer in use.
    deleteStatement.release(_stmt);
  }

  @Override
  public DeviceInfoEntry findByUidAndMac(String uId, String mac) {
    // The mac is bound twice, once as given and once through upper(), so for example the argument
    // aa:bb also finds a stored AA:BB. Matches are sorted by date descending, and only the first
    // is mapped, so with several matches the row with the greatest date is returned.
    final String _sql = "select * from DeviceInfoEntry where uId = ? and (d_mac = ? or d_mac = upper(?)) order by date DESC ";
    // The pooled query is acquired with room for three arguments, matching the three placeholders,
    // and is released in the finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is looked up by name once, before any row is read; a missing column
      // makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
      final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
      final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfFirmwareVersion = _cursor.getColumnIndexOrThrow("firmwareVersion");
      final int _cursorIndexOfIsCurrentBind = _cursor.getColumnIndexOrThrow("isCurrentBind");
      final int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
      final int _cursorIndexOfDeviceIdComm = _cursor.getColumnIndexOrThrow("deviceIdComm");
      final int _cursorIndexOfFirmwareVersionComm = _cursor.getColumnIndexOrThrow("firmwareVersionComm");
      final int _cursorIndexOfHardwareVersionComm = _cursor.getColumnIndexOrThrow("hardwareVersionComm");
      final DeviceInfoEntry _result;
      // Only the first row is used, and an empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceInfoEntry();
        // id is checked for NULL so the boxed field stays null; the remaining columns are read
        // without any null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.d_name = _cursor.getString(_cursorIndexOfDName);
        _result.d_type = _cursor.getString(_cursorIndexOfDType);
        _result.d_mac = _cursor.getString(_cursorIndexOfDMac);
        _result.uId = _cursor.getString(_cursorIndexOfUId);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _result.firmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        _result.isCurrentBind = _cursor.getInt(_cursorIndexOfIsCurrentBind);
        _result.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
        _result.deviceIdComm = _cursor.getString(_cursorIndexOfDeviceIdComm);
        _result.firmwareVersionComm = _cursor.getString(_cursorIndexOfFirmwareVersionComm);
        _result.hardwareVersionComm = _cursor.getString(_cursorIndexOfHardwareVersionComm);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFirmware(String uId, String mac, int newVersion, String newVersionComm,
      String newHardVersion, String deviceIdComm) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateFirmwareStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // Slot 1 is firmwareVersion and slot 2 is firmwareVersionComm; slots 3 and 4, the deviceId
      // and deviceIdComm columns, both receive deviceIdComm, and slot 5 receives newHardVersion.
      _stmt.bindLong(_argIndex, newVersion);
      _argIndex = 2;
      if (newVersionComm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newVersionComm);
      }
      _argIndex = 3;
      if (deviceIdComm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceIdComm);
      }
      _argIndex = 4;
      if (deviceIdComm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceIdComm);
      }
      _argIndex = 5;
      if (newHardVersion == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newHardVersion);
      }
      _argIndex = 6;
      // Slots 6 and 7 fill the WHERE; a null uId or mac matches no row, so nothing changes.
      if (uId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uId);
      }
      _argIndex = 7;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      // Same rollback, release and rethrow path as deleteByUidAndMac.
      database.endTransaction();
      updateFirmwareStatement.release(_stmt);
      throw e;
    }
    database.endTransaction();
    // Give the shared statement back once it is no longer in use.
    updateFirmwareStatement.release(_stmt);
  }

  /**
   * For one user, sets status to 7002 and clears isCurrentBind on every device whose mac differs
   * from the given one and whose type is in the list. The row with the given mac is left
   * untouched.
   */
  @Override
  public void updateStatusByTypes(String uId, String mac, List<String> types) {
    // The SQL is assembled on each call because the IN list needs one placeholder per type. The
    // uId and mac placeholders must come first in the text, since they are bound at 1 and 2 and
    // the types start at 3.
    StringBuilder _stringBuilder = AppUtils.buildFive("update DeviceInfoEntry set status = 7002, isCurrentBind = 0  where uId = ", "?", " and d_mac != ", "?", " and d_type in (");
    // types must not be null, because its size is read directly.
    final int _inputSize = types.size();
    // With three types this appends ?,?,? before the closing bracket, so the types bind at 3, 4
    // and 5 in the list's iteration order.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled here and not taken from a shared statement, because its text
    // depends on the list length.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    _argIndex = 2;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    for (String _item : types) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only execution runs inside the transaction; compiling and binding above happen before it
    // starts.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Works the same way as updateStatusByTypes, but flags the user's other devices whose type is
   * not in the list.
   */
  @Override
  public void updateStatusExcludingTypes(String uId, String mac, List<String> types) {
    StringBuilder _stringBuilder = AppUtils.buildFive("update DeviceInfoEntry set status = 7002, isCurrentBind = 0  where uId = ", "?", " and d_mac != ", "?", " and d_type not in (");
    final int _inputSize = types.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    _argIndex = 2;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    for (String _item : types) {
      // A null element is bound as NULL, which makes NOT IN yield NULL rather than true for every
      // row, so a list that contains a null updates no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }


  /**
   * Only the date column changes; the new date takes slot 1, ahead of the uId and mac of the
   * WHERE.
   */
  @Override
  public void updateDate(String uId, String mac, String date) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateDateStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 2;
      if (uId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uId);
      }
      _argIndex = 3;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      updateDateStatement.release(_stmt);
      throw e;
    }
    database.endTransaction();
    // Give the shared statement back once it is no longer in use.
    updateDateStatement.release(_stmt);
  }

  /**
   * Returns every device row of one user, newest date first. A null uId binds NULL and so matches
   * no row.
   */
  @Override
  public List<DeviceInfoEntry> findByUid(String uId) {
    final String _sql = "select * from DeviceInfoEntry where uId = ? order by date DESC";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
      final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
      final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfFirmwareVersion = _cursor.getColumnIndexOrThrow("firmwareVersion");
      final int _cursorIndexOfIsCurrentBind = _cursor.getColumnIndexOrThrow("isCurrentBind");
      final int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
      final int _cursorIndexOfDeviceIdComm = _cursor.getColumnIndexOrThrow("deviceIdComm");
      final int _cursorIndexOfFirmwareVersionComm = _cursor.getColumnIndexOrThrow("firmwareVersionComm");
      final int _cursorIndexOfHardwareVersionComm = _cursor.getColumnIndexOrThrow("hardwareVersionComm");
      // The list is sized from the row count, and it is returned empty, never null, when nothing
      // matches.
      final List<DeviceInfoEntry> _result = new ArrayList<DeviceInfoEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final DeviceInfoEntry _item;
        _item = new DeviceInfoEntry();
        // As in findByUidAndMac, only id is checked for NULL; the other columns are copied without
        // a check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.d_name = _cursor.getString(_cursorIndexOfDName);
        _item.d_type = _cursor.getString(_cursorIndexOfDType);
        _item.d_mac = _cursor.getString(_cursorIndexOfDMac);
        _item.uId = _cursor.getString(_cursorIndexOfUId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.firmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        _item.isCurrentBind = _cursor.getInt(_cursorIndexOfIsCurrentBind);
        _item.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
        _item.deviceIdComm = _cursor.getString(_cursorIndexOfDeviceIdComm);
        _item.firmwareVersionComm = _cursor.getString(_cursorIndexOfFirmwareVersionComm);
        _item.hardwareVersionComm = _cursor.getString(_cursorIndexOfHardwareVersionComm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * findByUidAndMac with the mac first.
   */
  public DeviceInfoEntry findDevice(String mac, String uId) {
    return findByUidAndMac(uId, mac);
  }

  /**
   * Delegates to updateEntries, so it shares that method's single transaction and its matching by
   * id.
   */
  public void update(DeviceInfoEntry... entries) {
    updateEntries(entries);
  }
}
