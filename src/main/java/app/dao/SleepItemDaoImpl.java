/*
 * Stores and reads sleep item rows in the HbHealthSleepItem table through Room. The constructor
 * prepares a seven-column insert adapter and one reusable delete statement. insert writes a whole
 * list in one transaction. getItemsByDateAndMac turns the rows for one d_mac and an inclusive date
 * range into new HbHealthSleepItem objects. deleteByDateAndMac removes rows using the same filter,
 * so reads and deletes given the same arguments cover the same rows.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbHealthSleepItem;

import java.util.ArrayList;
import java.util.List;

/**
 * All work goes through the database given to the constructor; the adapter and statement are
 * created once and reused on every call.
 */
public final class SleepItemDaoImpl implements HealthDaoContract {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteStatement;


    public SleepItemDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders follow the column list order. sleep_status and
                // offsetMinute are primitives and are always bound as integers, while the nullable
                // fields bind NULL when unset.
                return "INSERT OR ABORT INTO `HbHealthSleepItem`(`id`,`d_name`,`d_type`,`d_mac`,`sleep_status`,`offsetMinute`,`date`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
                // The cast assumes every entity passed to this adapter is an HbHealthSleepItem;
                // any other type throws ClassCastException here.
                HbHealthSleepItem value = (HbHealthSleepItem) entity;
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
                stmt.bindLong(5, value.sleep_status);
                stmt.bindLong(6, value.offsetMinute);
                if (value.date == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.date);
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbHealthSleepItem` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`sleep_status` = ?,`offsetMinute` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
                HbHealthSleepItem value = (HbHealthSleepItem) entity;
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
                stmt.bindLong(5, value.sleep_status);
                stmt.bindLong(6, value.offsetMinute);
                if (value.date == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.date);
                }
                if (value.id == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.id);
                }
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses the same date >= / date <= / d_mac filter as the read query, with both
                // bounds included and dates compared as text.
                String _query = "delete from HbHealthSleepItem where date >=? and date <=? and d_mac = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<HbHealthSleepItem> items) {
        // endTransaction() sits in finally so it runs even when a conflicting row throws before setTransactionSuccessful() is reached.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    /**
     * Bounds are included and compared as text. For example, with start 'a' and end 'c', a date
     * 'b' is returned but 'c1' is not, since 'c1' sorts after 'c'. A null start, end or mac binds
     * NULL and gives an empty list.
     */
    public List<HbHealthSleepItem> getItemsByDateAndMac(String start, String end, String mac) {
        // The 3 is the placeholder count; the pooled query is returned in the finally block below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery
                .acquire("select * from HbHealthSleepItem where date >=? and date <=? and d_mac = ? order by date", 3);
        if (start == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, start);
        }
        if (end == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, end);
        }
        if (mac == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, mac);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Positions are resolved by column name once, so a change to the table's column order
            // does not break the mapping.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfSleepStatus = _cursor.getColumnIndexOrThrow("sleep_status");
            final int _cursorIndexOfOffsetMinute = _cursor.getColumnIndexOrThrow("offsetMinute");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<HbHealthSleepItem> _result = new ArrayList<HbHealthSleepItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthSleepItem _item;
                _item = new HbHealthSleepItem();
                final Long _tmpId;
                // isNull keeps a NULL id as null rather than the 0 that getLong would give.
                // sleep_status and offsetMinute read a NULL as 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _item.d_name = _cursor.getString(_cursorIndexOfDName);
                _item.d_type = _cursor.getString(_cursorIndexOfDType);
                _item.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _item.sleep_status = _cursor.getInt(_cursorIndexOfSleepStatus);
                _item.offsetMinute = _cursor.getInt(_cursorIndexOfOffsetMinute);
                _item.date = _cursor.getString(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Deletes every row for mac whose date falls between start and end, both included. If start
     * sorts after end, the range is empty: nothing is removed, but the transaction still commits.
     */
    public void deleteByDateAndMac(String start, String end, String mac) {
        // Acquired outside the transaction, so each exit path below must release it after
        // endTransaction.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (start == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, start);
            }
            if (end == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, end);
            }
            if (mac == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, mac);
            }
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // The transaction ends without the success mark, so the delete is rolled back before
            // the throwable is rethrown unchanged.
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
            throw e;
        }
        // Only reached once setTransactionSuccessful has run, so this call commits the delete.
        this.database.endTransaction();
        // release the shared statement lock if this is its cached statement
        this.deleteStatement.release(_stmt);
    }
}
