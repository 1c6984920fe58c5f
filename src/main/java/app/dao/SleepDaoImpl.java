/*
 * Stores and reads sleep summary rows in the HbHealthSleep table through Room. The constructor
 * builds the insert adapter and the reusable statements once, and every later call runs them
 * against the same database. Inserts bind the sixteen columns by position inside one transaction.
 * Reads turn each cursor row into a new HbHealthSleep, ordered by date. Deletes match rows by
 * sleep_start_time and d_mac, and one variant also matches date. Each method opens and closes its
 * own transaction or cursor, so the only required order is building the object first.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbHealthSleep;

import java.util.ArrayList;
import java.util.List;

/**
 * Every statement runs against the database passed to the constructor, and the fields are final,
 * so all calls share the same adapter and statement objects for the life of this instance.
 */
public final class SleepDaoImpl implements ActivityDaoContract{
    /**
     * Supplies the transaction and cursor for each method; every write method begins and ends its
     * own transaction on it.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert call; its bind method fixes the
     * placeholder numbering.
     */
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.SharedSQLiteStatement updateStatement;
    /**
     * Used only by deleteByDateStartAndMac in the code here.
     */
    public final androidx.room.SharedSQLiteStatement deleteByDateStatement;
    /**
     * Used only by deleteByStartAndMac in the code here.
     */
    public final androidx.room.SharedSQLiteStatement deleteByStartStatement;

    public SleepDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint throws and undoes that
                // statement's own change. Because the exception leaves insert before
                // setTransactionSuccessful, the whole call is then rolled back.
                return "INSERT OR ABORT INTO `HbHealthSleep`(`id`,`d_name`,`d_type`,`d_mac`,`sleep_ended_time`,`sleep_start_time`,`total_sleep_minutes`,`light_sleep_count`,`deep_sleep_count`,`awake_count`,`light_sleep_minutes`,`deep_sleep_minutes`,`awake_sleep_minutes`,`eys_sleep_minutes`,`eys_sleep_count`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
                // Placeholders are numbered from 1 in the column order of the INSERT text, so
                // adding or moving a column means changing both places together. Nullable object
                // fields take an explicit bindNull because Android's bindString rejects a null
                // value.
                HbHealthSleep value = (HbHealthSleep) entity;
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
                if (value.sleep_ended_time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sleep_ended_time);
                }
                if (value.sleep_start_time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.sleep_start_time);
                }
                // The count and minute fields are primitives, so they are always bound as
                // integers. Each int widens to a long without change; for example, 480 total
                // minutes is stored as 480.
                stmt.bindLong(7, value.total_sleep_minutes);
                stmt.bindLong(8, value.light_sleep_count);
                stmt.bindLong(9, value.deep_sleep_count);
                stmt.bindLong(10, value.awake_count);
                stmt.bindLong(11, value.light_sleep_minutes);
                stmt.bindLong(12, value.deep_sleep_minutes);
                stmt.bindLong(13, value.awake_sleep_minutes);
                stmt.bindLong(14, value.eys_sleep_minutes);
                stmt.bindLong(15, value.eys_sleep_count);
                if (value.date == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.date);
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbHealthSleep` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`sleep_ended_time` = ?,`sleep_start_time` = ?,`total_sleep_minutes` = ?,`light_sleep_count` = ?,`deep_sleep_count` = ?,`awake_count` = ?,`light_sleep_minutes` = ?,`deep_sleep_minutes` = ?,`awake_sleep_minutes` = ?,`eys_sleep_minutes` = ?,`eys_sleep_count` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
                HbHealthSleep value = (HbHealthSleep) entity;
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
                if (value.sleep_ended_time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sleep_ended_time);
                }
                if (value.sleep_start_time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.sleep_start_time);
                }
                stmt.bindLong(7, value.total_sleep_minutes);
                stmt.bindLong(8, value.light_sleep_count);
                stmt.bindLong(9, value.deep_sleep_count);
                stmt.bindLong(10, value.awake_count);
                stmt.bindLong(11, value.light_sleep_minutes);
                stmt.bindLong(12, value.deep_sleep_minutes);
                stmt.bindLong(13, value.awake_sleep_minutes);
                stmt.bindLong(14, value.eys_sleep_minutes);
                stmt.bindLong(15, value.eys_sleep_count);
                if (value.date == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.date);
                }
                if (value.id == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.id);
                }
            }
        };
        // Overwrites only total_sleep_minutes, sleep_ended_time and awake_sleep_minutes on every
        // row whose sleep_start_time and d_mac both match. Duplicate rows with the same start and
        // d_mac are therefore all changed together, and every other column keeps its value.
        this.updateStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "update HbHealthSleep set total_sleep_minutes = ?, sleep_ended_time = ? , awake_sleep_minutes= ? where sleep_start_time = ? and d_mac = ?";
                return _query;
            }
        };
        this.deleteByDateStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // All three of date, sleep_start_time and d_mac must match. A NULL bound to any of
                // them matches no row, because a comparison with NULL is never true in SQL.
                String _query = "delete from HbHealthSleep where date = ? and sleep_start_time = ? and d_mac = ? ";
                return _query;
            }
        };
        this.deleteByStartStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on sleep_start_time and d_mac only, so rows with any date are removed.
                String _query = "delete from HbHealthSleep where sleep_start_time = ? and d_mac = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(HbHealthSleep... sleeps) {
        // endTransaction() in finally runs even when a conflicting row aborts the insert before setTransactionSuccessful() is reached.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(sleeps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    /**
     * Returns rows whose date text lies between from and to, with both ends included, in ascending
     * date order. The comparison is textual, so '9' sorts after '10', and the bounds act as a real
     * range only when all dates share one fixed-width format. A null bound becomes SQL NULL, which
     * makes the comparison unknown and gives an empty list.
     */
    public List<HbHealthSleep> getSleepsByDateRange(String from, String to) {
        // The 2 is the number of placeholders. The query object comes from Room's pool and goes
        // back to it through release in the finally block, so it must not be used after this
        // method returns.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery
                .acquire("select * from HbHealthSleep where date >= ? and date <= ? order by date ", 2);
        if (from == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, from);
        }
        if (to == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, to);
        }
        // The query runs without a transaction, so it sees whatever was committed when the cursor
        // was opened.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the table's column order. A column missing from the result throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfSleepEndedTime = _cursor.getColumnIndexOrThrow("sleep_ended_time");
            final int _cursorIndexOfSleepStartTime = _cursor.getColumnIndexOrThrow("sleep_start_time");
            final int _cursorIndexOfTotalSleepMinutes = _cursor.getColumnIndexOrThrow("total_sleep_minutes");
            final int _cursorIndexOfLightSleepCount = _cursor.getColumnIndexOrThrow("light_sleep_count");
            final int _cursorIndexOfDeepSleepCount = _cursor.getColumnIndexOrThrow("deep_sleep_count");
            final int _cursorIndexOfAwakeCount = _cursor.getColumnIndexOrThrow("awake_count");
            final int _cursorIndexOfLightSleepMinutes = _cursor.getColumnIndexOrThrow("light_sleep_minutes");
            final int _cursorIndexOfDeepSleepMinutes = _cursor.getColumnIndexOrThrow("deep_sleep_minutes");
            final int _cursorIndexOfAwakeSleepMinutes = _cursor.getColumnIndexOrThrow("awake_sleep_minutes");
            final int _cursorIndexOfEysSleepMinutes = _cursor.getColumnIndexOrThrow("eys_sleep_minutes");
            final int _cursorIndexOfEysSleepCount = _cursor.getColumnIndexOrThrow("eys_sleep_count");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            // The list is presized to the row count, so adding rows never grows the backing array.
            // An empty result returns an empty list, never null.
            final List<HbHealthSleep> _result = new ArrayList<HbHealthSleep>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthSleep _item;
                _item = new HbHealthSleep();
                final Long _tmpId;
                // id is checked with isNull first because getLong gives 0 for a NULL cell, which
                // would look like a real id of 0. The integer columns below are read directly, so
                // a NULL in one of them arrives as 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _item.d_name = _cursor.getString(_cursorIndexOfDName);
                _item.d_type = _cursor.getString(_cursorIndexOfDType);
                _item.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _item.sleep_ended_time = _cursor.getString(_cursorIndexOfSleepEndedTime);
                _item.sleep_start_time = _cursor.getString(_cursorIndexOfSleepStartTime);
                _item.total_sleep_minutes = _cursor.getInt(_cursorIndexOfTotalSleepMinutes);
                _item.light_sleep_count = _cursor.getInt(_cursorIndexOfLightSleepCount);
                _item.deep_sleep_count = _cursor.getInt(_cursorIndexOfDeepSleepCount);
                _item.awake_count = _cursor.getInt(_cursorIndexOfAwakeCount);
                _item.light_sleep_minutes = _cursor.getInt(_cursorIndexOfLightSleepMinutes);
                _item.deep_sleep_minutes = _cursor.getInt(_cursorIndexOfDeepSleepMinutes);
                _item.awake_sleep_minutes = _cursor.getInt(_cursorIndexOfAwakeSleepMinutes);
                _item.eys_sleep_minutes = _cursor.getInt(_cursorIndexOfEysSleepMinutes);
                _item.eys_sleep_count = _cursor.getInt(_cursorIndexOfEysSleepCount);
                _item.date = _cursor.getString(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the normal return and any exception, so neither the cursor nor the
            // pooled query is left held.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByDateStartAndMac(String date, String sleepStart,
                                        String mac) {
        // The statement is acquired before the transaction starts. That is why both the failure
        // path and the normal path end the transaction first and only then hand the statement
        // back.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByDateStatement.acquire();
        this.database.beginTransaction();
        try {
            if (date == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, date);
            }
            if (sleepStart == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, sleepStart);
            }
            if (mac == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, mac);
            }
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.deleteByDateStatement.release(_stmt);
            throw e;
        }
        // Reached only after setTransactionSuccessful, so this endTransaction commits the delete.
        this.database.endTransaction();
        // release the shared statement lock if this is its cached statement
        this.deleteByDateStatement.release(_stmt);
    }


    /**
     * Follows the same flow as deleteByDateStartAndMac but without the date filter. It clears
     * every matching row for that sleep_start_time and d_mac, whatever its date.
     */
    public void deleteByStartAndMac(String start, String mac) {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByStartStatement.acquire();
        this.database.beginTransaction();
        try {
            if (start == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, start);
            }
            if (mac == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, mac);
            }
            // A null start or mac was bound as NULL above, so the delete matches no rows, but the
            // transaction still commits.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // endTransaction() runs before the statement is handed back, and then the throwable is rethrown as
            // caught.
            this.database.endTransaction();
            this.deleteByStartStatement.release(_stmt);
            throw e;
        }
        // Only the success path reaches here, so this call commits.
        this.database.endTransaction();
        // release the shared statement lock if this is its cached statement
        this.deleteByStartStatement.release(_stmt);
    }
}
