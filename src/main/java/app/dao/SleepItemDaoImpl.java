package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbHealthSleepItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for HbHealthSleepItem rows. The read and the delete both filter on an inclusive date
 * range plus an exact d_mac match, and dates are compared as text.
 */
public final class SleepItemDaoImpl implements HealthDaoContract {
    public final e.u.h_2 database;
    public final e.u.c insertionAdapter;
    public final e.u.l_2 deleteStatement;


    public SleepItemDaoImpl(e.u.h_2 __db) {
        this.database = __db;
        // The column order in this SQL fixes the bind indexes below, 1 id through 7 date. Adding
        // or moving a column means renumbering every bind after it.
        this.insertionAdapter = new e.u.c(__db) {
            @Override
            public String b() {
                // OR ABORT makes a constraint conflict fail this statement with an exception
                // instead of replacing the stored row.
                return "INSERT OR ABORT INTO `HbHealthSleepItem`(`id`,`d_name`,`d_type`,`d_mac`,`sleep_status`,`offsetMinute`,`date`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(e.w.a.f.f_2 stmt, Object entity) {
                HbHealthSleepItem value = (HbHealthSleepItem) entity;
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id);
                }
                if (value.d_name == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.d_name);
                }
                if (value.d_type == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.d_type);
                }
                if (value.d_mac == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.d_mac);
                }
                // sleep_status and offsetMinute are bound without a null check, so they are always
                // stored as integers, never as SQL NULL.
                stmt.a.bindLong(5, value.sleep_status);
                stmt.a.bindLong(6, value.offsetMinute);
                if (value.date == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.date);
                }
            }
        };
        new e.u.b(__db) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `HbHealthSleepItem` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`sleep_status` = ?,`offsetMinute` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void a(e.w.a.f.f_2 stmt, Object entity) {
                HbHealthSleepItem value = (HbHealthSleepItem) entity;
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id);
                }
                if (value.d_name == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.d_name);
                }
                if (value.d_type == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.d_type);
                }
                if (value.d_mac == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.d_mac);
                }
                stmt.a.bindLong(5, value.sleep_status);
                stmt.a.bindLong(6, value.offsetMinute);
                if (value.date == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.date);
                }
                if (value.id == null) {
                    stmt.a.bindNull(8);
                } else {
                    stmt.a.bindLong(8, value.id);
                }
            }
        };
        // Uses the same three-parameter filter as getItemsByDateAndMac, so the same arguments
        // delete exactly the rows that query returns.
        this.deleteStatement = new e.u.l_2(__db) {
            @Override
            public String b() {
                String _query = "delete from HbHealthSleepItem where date >=? and date <=? and d_mac = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<HbHealthSleepItem> items) {
        // f() sits in finally so it runs even when a conflicting row throws before i() is reached.
        this.database.c();
        try {
            this.insertionAdapter.a(items);
            this.database.i();
        } finally {
            this.database.f();
        }
    }


    /**
     * Returns rows for one device with start <= date <= end, ordered by date. The bounds are
     * compared as strings, so "9" sorts after "10". They only bracket correctly when stored dates
     * share one fixed-width format. A null argument compares as NULL in SQL and matches nothing,
     * so the result is empty rather than unfiltered.
     */
    public List<HbHealthSleepItem> getItemsByDateAndMac(String start, String end, String mac) {
        final e.u.j_2 _statement = e.u.j_2
                .a("select * from HbHealthSleepItem where date >=? and date <=? and d_mac = ? order by date", 3);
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
        final Cursor _cursor = this.database.a(_statement);
        try {
            // Column positions are resolved once before the loop, so a missing column throws here
            // rather than partway through the rows.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDName = _cursor.getColumnIndexOrThrow("d_name");
            final int _cursorIndexOfDType = _cursor.getColumnIndexOrThrow("d_type");
            final int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            final int _cursorIndexOfSleepStatus = _cursor.getColumnIndexOrThrow("sleep_status");
            final int _cursorIndexOfOffsetMinute = _cursor.getColumnIndexOrThrow("offsetMinute");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            // Presized to the row count. An empty result gives an empty list, never null.
            final List<HbHealthSleepItem> _result = new ArrayList<HbHealthSleepItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthSleepItem _item;
                _item = new HbHealthSleepItem();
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
                _item.sleep_status = _cursor.getInt(_cursorIndexOfSleepStatus);
                _item.offsetMinute = _cursor.getInt(_cursorIndexOfOffsetMinute);
                _item.date = _cursor.getString(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before its statement is released, on both the return and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Follows the same null rule as the query: a null start, end or mac deletes nothing.
     */
    public void deleteByDateAndMac(String start, String end, String mac) {
        final e.w.a.f.f_2 _stmt = this.deleteStatement.a();
        this.database.c();
        try {
            if (start == null) {
                _stmt.a.bindNull(1);
            } else {
                _stmt.a.bindString(1, start);
            }
            if (end == null) {
                _stmt.a.bindNull(2);
            } else {
                _stmt.a.bindString(2, end);
            }
            if (mac == null) {
                _stmt.a.bindNull(3);
            } else {
                _stmt.a.bindString(3, mac);
            }
            _stmt.b();
            this.database.i();
        } catch (Throwable e) {
            this.database.f();
            this.deleteStatement.a(_stmt);
            throw e;
        }
        this.database.f();
        // release the shared statement lock if this is its cached statement
        if (_stmt == this.deleteStatement.c) {
            this.deleteStatement.a.set(false);
        }
    }
}
