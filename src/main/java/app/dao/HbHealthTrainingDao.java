/*
 * Stores and reads HbHealthTraining rows through an Android Room database, matching the 21 table
 * columns to the entity's fields by position on insert and by column name on read. Each write runs
 * in its own transaction on __db, and the transaction is ended in finally whether the statement
 * succeeds or throws. Each read binds its arguments to a pooled RoomSQLiteQuery, walks the Cursor
 * into entities, strings or a count, and then closes the cursor and releases the query. Queries
 * that take lists build their SQL at call time with one placeholder per element, so later argument
 * positions move with the list sizes. Most queries leave out rows whose type is -1000 or -2000.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbHealthTraining;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the HbHealthTraining table under the DeviceHistoryDao interface. The only state
 * kept between calls is the database and the prepared statements made in the constructor. Every
 * method reads or writes through __db.
 */
public final class HbHealthTrainingDao implements DeviceHistoryDao {
    /**
     * Holds the INSERT used by insert(). Its bind method and the column list returned by createQuery() must
     * keep the same order, because values are bound by position, not by name.
     */
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfHbHealthTraining;
    /**
     * The database that every method here queries, writes and wraps in transactions.
     */
    public final androidx.room.RoomDatabase __db;
    /** The same database as __db, under the names the training queries use. */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.RoomDatabase db;
    /**
     * Reused by deleteByUuid(); each call takes the statement with acquire() and hands it back with
     * release(stmt) in finally.
     */
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByUuid;
    /**
     * Reused by updateGpsInterval(), which takes it with acquire() and hands it back with
     * release(_stmt) in finally, the same way deleteByUuid() uses its statement.
     */
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateGpsInterval;


    /**
     * Keeps the one database under three field names and builds the insert adapter and the shared
     * statements. The anonymous classes only supply SQL text and binding code; Room compiles a
     * statement when a method first acquires it, so nothing is sent to the database here.
     */
    public HbHealthTrainingDao(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.database = roomDatabase;
        this.db = roomDatabase;
        this.__insertionAdapterOfHbHealthTraining =
                new androidx.room.EntityInsertionAdapter(roomDatabase) {
                    @Override
                    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                        // Binds one entity to the 21 placeholders in the column order of
                        // createQuery(). Object fields that may be null go through bindNull, so
                        // NULL is stored rather than a NullPointerException being thrown. A new
                        // column has to be added both here and in the column list, at the same
                        // position.
                        HbHealthTraining object = (HbHealthTraining) o;
                        // id is a boxed value. A null id binds NULL, and the table's own
                        // definition then decides what id the row gets.
                        if (object.id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, object.id);
                        }
                        if (object.d_name == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, object.d_name);
                        }
                        if (object.d_type == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, object.d_type);
                        }
                        if (object.d_mac == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, object.d_mac);
                        }
                        if (object.uuid == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, object.uuid);
                        }
                        // These fields are primitives, so they can never be null and are bound
                        // without a check. Positions 6 to 12 follow uuid at position 5.
                        statement.bindLong(6, object.avg_hr_value);
                        statement.bindLong(7, object.max_hr_value);
                        statement.bindLong(8, object.calories);
                        statement.bindLong(9, object.distance);
                        statement.bindLong(10, object.durations);
                        statement.bindLong(11, object.step);
                        statement.bindLong(12, object.type);
                        if (object.date == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, object.date);
                        }
                        if (object.endDate == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, object.endDate);
                        }
                        // Positions 15 to 17 are primitives as well. The first of them,
                        // heartRatedInterval, is the column that updateGpsInterval() does not
                        // touch.
                        statement.bindLong(15, object.heartRatedInterval);
                        statement.bindLong(16, object.gpsInterval);
                        statement.bindLong(17, object.configType);
                        if (object.speedKm == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, object.speedKm);
                        }
                        if (object.speedMi == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, object.speedMi);
                        }
                        if (object.heartRateZone == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, object.heartRateZone);
                        }
                        if (object.expandField1 == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, object.expandField1);
                        }
                    }

                    @Override
                    public String createQuery() {
                        // With OR ABORT, a row that breaks a table constraint makes the statement
                        // fail and throw, and earlier rows from the same statement are undone. The
                        // insert() transaction then rolls back every entity from that call.
                        return "INSERT OR ABORT INTO `HbHealthTraining`(`id`,`d_name`,`d_type`,`d_mac`,`uuid`,`avg_hr_value`,`max_hr_value`,`calories`,`distance`,`durations`,`step`,`type`,`date`,`endDate`,`heartRatedInterval`,`gpsInterval`,`configType`,`speedKm`,`speedMi`,`heartRateZone`,`expandField1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }
                };
        // Created but not kept: no method of this class uses this statement
        new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update HbHealthTraining set heartRatedInterval = ?  where uuid = ?";
            }
        };
        this.__preparedStmtOfUpdateGpsInterval =
                new androidx.room.SharedSQLiteStatement(roomDatabase) {
                    @Override
                    public String createQuery() {
                        return "update HbHealthTraining set gpsInterval = ?  where uuid = ?";
                    }
                };
        this.__preparedStmtOfDeleteByUuid =
                new androidx.room.SharedSQLiteStatement(roomDatabase) {
                    @Override
                    public String createQuery() {
                        return "delete from HbHealthTraining where uuid = ?";
                    }
                };
        // Created but not kept: no method of this class uses this statement
        new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from HbHealthTraining where date = ? and d_mac = ?";
            }
        };
    }

    @Override
    public void deleteByUuids(List<String> uuids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("delete from HbHealthTraining where uuid in (");
        // One "?" per uuid, separated by commas. An empty list gives "in ()", which SQLite
        // accepts, and then no row matches and nothing is deleted.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, uuids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        androidx.sqlite.db.SupportSQLiteStatement statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String item : uuids) {
            // A null element becomes a NULL argument. "uuid in (..., NULL)" never matches a row
            // through that element, so a null in the list deletes nothing extra.
            if (item == null) {
                statement.bindNull(_argIndex);
            } else {
                statement.bindString(_argIndex, item);
            }
            _argIndex++;
        }
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. endTransaction() runs on every path, including when
        // the delete throws.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countExcludingTypes(List<String> dTypes) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select count(1) from HbHealthTraining where type not in (-1000, -2000) and d_type not in (");
        int _inputSize = dTypes.size();
        // An empty dTypes list gives "not in ()", which SQLite treats as true for every row, so
        // only the type filter applies. If the list holds a null, "not in" gives NULL for each row
        // that does not match another element, and the count then drops to 0.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders, because acquire() sizes the
        // query's bind slots from it.
        int _statementSize = 0 + _inputSize;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _statementSize);
        int _argIndex = 1;
        for (String _item : dTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = __db.query(_statement);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool. release() may hand
            // the query to another caller, so it must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByTypes(List<Integer> types) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select count(1) from HbHealthTraining where type in (");
        int _inputSize = types.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        String _sql = _stringBuilder.toString();
        int _statementSize = 0 + _inputSize;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _statementSize);
        int _argIndex = 1;
        for (Integer _item : types) {
            // A null Integer binds NULL, which matches no row through "in". A non-null Integer is
            // unboxed and bound as a long.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = __db.query(_statement);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countNegativeTypes(List<String> dTypes) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select count(1) from HbHealthTraining where type < 0 and type not in (-1000, -2000) and d_type not in (");
        int _inputSize = dTypes.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        String _sql = _stringBuilder.toString();
        int _statementSize = 0 + _inputSize;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _statementSize);
        int _argIndex = 1;
        for (String _item : dTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = __db.query(_statement);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public List<HbHealthTraining> getTrainingsBefore(List<String> dTypes, int type, long date, int count) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from HbHealthTraining where type = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and date < ");
        _stringBuilder.append("?");
        _stringBuilder.append("  and type not in (-1000, -2000)  and d_type not in (");
        int _inputSize = dTypes.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by date DESC limit ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        // Two fixed arguments (type, date) plus one per dType plus one for the limit. With three
        // dTypes, _statementSize is 3 + 2 + 1 = 6: type at 1, date at 2, dTypes at 3 to 5 and
        // count at 6.
        int _inputSize1 = 2;
        int _statementSize = _inputSize + _inputSize1;
        _statementSize++;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _statementSize);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex++;
        // date is bound as a number, although the entity keeps the column as a String. The
        // comparison with the stored value follows SQLite's type rules for that column.
        _statement.bindLong(_argIndex, date);
        _argIndex++;
        for (String _item : dTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The limit placeholder is always the last one, so its position equals the total argument
        // count.
        _argIndex = _statementSize;
        _statement.bindLong(_argIndex, count);
        // The null second argument means the query runs with no cancellation signal.
        Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the table has no such column, so a renamed column
            // fails here instead of reading the wrong data.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            int _cursorIndexOfAvgHrValue = _cursor.getColumnIndexOrThrow("avg_hr_value");
            int _cursorIndexOfMaxHrValue = _cursor.getColumnIndexOrThrow("max_hr_value");
            int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
            int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            int _cursorIndexOfDurations = _cursor.getColumnIndexOrThrow("durations");
            int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
            int _cursorIndexOfHeartRatedInterval = _cursor.getColumnIndexOrThrow("heartRatedInterval");
            int _cursorIndexOfGpsInterval = _cursor.getColumnIndexOrThrow("gpsInterval");
            int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
            int _cursorIndexOfSpeedKm = _cursor.getColumnIndexOrThrow("speedKm");
            int _cursorIndexOfSpeedMi = _cursor.getColumnIndexOrThrow("speedMi");
            int _cursorIndexOfHeartRateZone = _cursor.getColumnIndexOrThrow("heartRateZone");
            int _cursorIndexOfExpandField1 = _cursor.getColumnIndexOrThrow("expandField1");
            // Presized to the row count, so adding rows never has to grow the list.
            final List<HbHealthTraining> _result = new ArrayList<HbHealthTraining>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthTraining _item_1;
                _item_1 = new HbHealthTraining();
                // id is the only numeric column checked for NULL, because it is the only boxed
                // field. The other int columns are read straight with getInt, and getString gives
                // null for NULL text.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item_1.id = null;
                } else {
                    _item_1.id = _cursor.getLong(_cursorIndexOfId);
                }
                _item_1.d_name = _cursor.getString(_cursorIndexOfDName);
                _item_1.d_type = _cursor.getString(_cursorIndexOfDType);
                _item_1.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item_1.avg_hr_value = _cursor.getInt(_cursorIndexOfAvgHrValue);
                _item_1.max_hr_value = _cursor.getInt(_cursorIndexOfMaxHrValue);
                _item_1.calories = _cursor.getInt(_cursorIndexOfCalories);
                _item_1.distance = _cursor.getInt(_cursorIndexOfDistance);
                _item_1.durations = _cursor.getInt(_cursorIndexOfDurations);
                _item_1.step = _cursor.getInt(_cursorIndexOfStep);
                _item_1.type = _cursor.getInt(_cursorIndexOfType);
                _item_1.date = _cursor.getString(_cursorIndexOfDate);
                _item_1.endDate = _cursor.getString(_cursorIndexOfEndDate);
                _item_1.heartRatedInterval = _cursor.getInt(_cursorIndexOfHeartRatedInterval);
                _item_1.gpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
                _item_1.configType = _cursor.getInt(_cursorIndexOfConfigType);
                _item_1.speedKm = _cursor.getString(_cursorIndexOfSpeedKm);
                _item_1.speedMi = _cursor.getString(_cursorIndexOfSpeedMi);
                _item_1.heartRateZone = _cursor.getString(_cursorIndexOfHeartRateZone);
                _item_1.expandField1 = _cursor.getString(_cursorIndexOfExpandField1);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<HbHealthTraining> getTrainingsByTypes(List<String> dTypes, List<Integer> types, int offset, int limit) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from HbHealthTraining where type in (");
        int _inputSize = types.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and type not in (-1000, -2000)  and d_type not in (");
        int _inputSize_1 = dTypes.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") order by date DESC limit ");
        _stringBuilder.append("?");
        _stringBuilder.append(" offset ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        int _inputSize_2 = 2;
        // With two types and three dTypes, _statementSize is 2 + 2 + 3 = 7: types at 1 to 2,
        // dTypes at 3 to 5, limit at 6 and offset at 7.
        int _statementSize = _inputSize + _inputSize_2 + _inputSize_1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _statementSize);
        int _argIndex = 1;
        for (Integer _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // After the types loop the index already equals _inputSize + 1. It is set again so that
        // each group starts at a position worked out from the list sizes alone.
        _argIndex = _inputSize + 1;
        for (String _item_1 : dTypes) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The limit sits right after both lists. The offset is the last placeholder, so its
        // position equals _statementSize.
        _argIndex = _inputSize + _inputSize_1 + 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = _statementSize;
        _statement.bindLong(_argIndex, offset);
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfAvgHrValue = _cursor.getColumnIndexOrThrow("avg_hr_value");
            final int _cursorIndexOfMaxHrValue = _cursor.getColumnIndexOrThrow("max_hr_value");
            final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfDurations = _cursor.getColumnIndexOrThrow("durations");
            final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfHeartRatedInterval = _cursor.getColumnIndexOrThrow("heartRatedInterval");
            final int _cursorIndexOfGpsInterval = _cursor.getColumnIndexOrThrow("gpsInterval");
            final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
            final int _cursorIndexOfSpeedKm = _cursor.getColumnIndexOrThrow("speedKm");
            final int _cursorIndexOfSpeedMi = _cursor.getColumnIndexOrThrow("speedMi");
            final int _cursorIndexOfHeartRateZone = _cursor.getColumnIndexOrThrow("heartRateZone");
            final int _cursorIndexOfExpandField1 = _cursor.getColumnIndexOrThrow("expandField1");
            final List<HbHealthTraining> _result = new ArrayList<HbHealthTraining>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthTraining _item_2;
                _item_2 = new HbHealthTraining();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item_2.id = null;
                } else {
                    _item_2.id = _cursor.getLong(_cursorIndexOfId);
                }
                _item_2.d_name = _cursor.getString(_cursorIndexOfDName);
                _item_2.d_type = _cursor.getString(_cursorIndexOfDType);
                _item_2.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _item_2.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item_2.avg_hr_value = _cursor.getInt(_cursorIndexOfAvgHrValue);
                _item_2.max_hr_value = _cursor.getInt(_cursorIndexOfMaxHrValue);
                _item_2.calories = _cursor.getInt(_cursorIndexOfCalories);
                _item_2.distance = _cursor.getInt(_cursorIndexOfDistance);
                _item_2.durations = _cursor.getInt(_cursorIndexOfDurations);
                _item_2.step = _cursor.getInt(_cursorIndexOfStep);
                _item_2.type = _cursor.getInt(_cursorIndexOfType);
                _item_2.date = _cursor.getString(_cursorIndexOfDate);
                _item_2.endDate = _cursor.getString(_cursorIndexOfEndDate);
                _item_2.heartRatedInterval = _cursor.getInt(_cursorIndexOfHeartRatedInterval);
                _item_2.gpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
                _item_2.configType = _cursor.getInt(_cursorIndexOfConfigType);
                _item_2.speedKm = _cursor.getString(_cursorIndexOfSpeedKm);
                _item_2.speedMi = _cursor.getString(_cursorIndexOfSpeedMi);
                _item_2.heartRateZone = _cursor.getString(_cursorIndexOfHeartRateZone);
                _item_2.expandField1 = _cursor.getString(_cursorIndexOfExpandField1);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(HbHealthTraining... trainings) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfHbHealthTraining.insert(trainings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateGpsInterval(String uuid, int interval) {
        // Acquired before the transaction starts, so the finally block can always release it, even
        // if binding or the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGpsInterval.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, interval);
            _argIndex = 2;
            if (uuid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uuid);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handed back only after endTransaction(), on success and on failure alike, so the next call can
            // take it again.
            __preparedStmtOfUpdateGpsInterval.release(_stmt);
        }
    }

    @Override
    public void deleteByUuid(String uuid) {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (uuid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uuid);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction(), as in updateGpsInterval(), so the statement is free
            // for the next call.
            __preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    @Override
    public HbHealthTraining getByUuid(String uuid) {
        final String _sql = "select * from HbHealthTraining where uuid = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfAvgHrValue = _cursor.getColumnIndexOrThrow("avg_hr_value");
            final int _cursorIndexOfMaxHrValue = _cursor.getColumnIndexOrThrow("max_hr_value");
            final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfDurations = _cursor.getColumnIndexOrThrow("durations");
            final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfHeartRatedInterval = _cursor.getColumnIndexOrThrow("heartRatedInterval");
            final int _cursorIndexOfGpsInterval = _cursor.getColumnIndexOrThrow("gpsInterval");
            final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
            final int _cursorIndexOfSpeedKm = _cursor.getColumnIndexOrThrow("speedKm");
            final int _cursorIndexOfSpeedMi = _cursor.getColumnIndexOrThrow("speedMi");
            final int _cursorIndexOfHeartRateZone = _cursor.getColumnIndexOrThrow("heartRateZone");
            final int _cursorIndexOfExpandField1 = _cursor.getColumnIndexOrThrow("expandField1");
            final HbHealthTraining _result;
            // Only the first row is read. Any further matching rows are ignored and closed with
            // the cursor.
            if (_cursor.moveToFirst()) {
                _result = new HbHealthTraining();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.d_name = _cursor.getString(_cursorIndexOfDName);
                _result.d_type = _cursor.getString(_cursorIndexOfDType);
                _result.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                _result.avg_hr_value = _cursor.getInt(_cursorIndexOfAvgHrValue);
                _result.max_hr_value = _cursor.getInt(_cursorIndexOfMaxHrValue);
                _result.calories = _cursor.getInt(_cursorIndexOfCalories);
                _result.distance = _cursor.getInt(_cursorIndexOfDistance);
                _result.durations = _cursor.getInt(_cursorIndexOfDurations);
                _result.step = _cursor.getInt(_cursorIndexOfStep);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.date = _cursor.getString(_cursorIndexOfDate);
                _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
                _result.heartRatedInterval = _cursor.getInt(_cursorIndexOfHeartRatedInterval);
                _result.gpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
                _result.configType = _cursor.getInt(_cursorIndexOfConfigType);
                _result.speedKm = _cursor.getString(_cursorIndexOfSpeedKm);
                _result.speedMi = _cursor.getString(_cursorIndexOfSpeedMi);
                _result.heartRateZone = _cursor.getString(_cursorIndexOfHeartRateZone);
                _result.expandField1 = _cursor.getString(_cursorIndexOfExpandField1);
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
    public HbHealthTraining getByDateAndMac(String date, String deviceMac) {
        final String _sql = "select * from HbHealthTraining where date = ? and d_mac = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // The mac goes to the second placeholder, after date, following the order of the SQL text.
        _argIndex = 2;
        if (deviceMac == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceMac);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfAvgHrValue = _cursor.getColumnIndexOrThrow("avg_hr_value");
            final int _cursorIndexOfMaxHrValue = _cursor.getColumnIndexOrThrow("max_hr_value");
            final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfDurations = _cursor.getColumnIndexOrThrow("durations");
            final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfHeartRatedInterval = _cursor.getColumnIndexOrThrow("heartRatedInterval");
            final int _cursorIndexOfGpsInterval = _cursor.getColumnIndexOrThrow("gpsInterval");
            final int _cursorIndexOfConfigType = _cursor.getColumnIndexOrThrow("configType");
            final int _cursorIndexOfSpeedKm = _cursor.getColumnIndexOrThrow("speedKm");
            final int _cursorIndexOfSpeedMi = _cursor.getColumnIndexOrThrow("speedMi");
            final int _cursorIndexOfHeartRateZone = _cursor.getColumnIndexOrThrow("heartRateZone");
            final int _cursorIndexOfExpandField1 = _cursor.getColumnIndexOrThrow("expandField1");
            final HbHealthTraining _result;
            if (_cursor.moveToFirst()) {
                _result = new HbHealthTraining();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.d_name = _cursor.getString(_cursorIndexOfDName);
                _result.d_type = _cursor.getString(_cursorIndexOfDType);
                _result.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                _result.avg_hr_value = _cursor.getInt(_cursorIndexOfAvgHrValue);
                _result.max_hr_value = _cursor.getInt(_cursorIndexOfMaxHrValue);
                _result.calories = _cursor.getInt(_cursorIndexOfCalories);
                _result.distance = _cursor.getInt(_cursorIndexOfDistance);
                _result.durations = _cursor.getInt(_cursorIndexOfDurations);
                _result.step = _cursor.getInt(_cursorIndexOfStep);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.date = _cursor.getString(_cursorIndexOfDate);
                _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
                _result.heartRatedInterval = _cursor.getInt(_cursorIndexOfHeartRatedInterval);
                _result.gpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
                _result.configType = _cursor.getInt(_cursorIndexOfConfigType);
                _result.speedKm = _cursor.getString(_cursorIndexOfSpeedKm);
                _result.speedMi = _cursor.getString(_cursorIndexOfSpeedMi);
                _result.heartRateZone = _cursor.getString(_cursorIndexOfHeartRateZone);
                _result.expandField1 = _cursor.getString(_cursorIndexOfExpandField1);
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
    public List<String> getUploadedUuids(String start_day, String end_day) {
        // The WHERE condition on b.isUpLoad drops rows with no match in b, so this LEFT JOIN
        // returns the same rows an inner join would. A uuid with several matching HbTrainDownLoad
        // rows appears once for each match, because there is no DISTINCT.
        final String _sql = "select uuid from HbHealthTraining a left JOIN HbTrainDownLoad b where a.uuid = b.tId and a.date >= ? and a.date <= ? and b.isUpLoad = 1  and type not in (-1000, -2000)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (start_day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start_day);
        }
        _argIndex = 2;
        if (end_day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end_day);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The query selects one column, so it is read by position 0 instead of by name.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
