package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbGpsItem;

import java.util.List;

/**
 * Stores one gps blob per HbGpsItem row, looked up by tid. A null tid never matches "tid = ?", so
 * it reads as absent and deletes nothing.
 */
public final class GpsItemDao implements DeviceInfoObserver {
    public final e.u.h_2 database;

    public final e.u.c insertionAdapter;

    public final e.u.l_2 deleteStatement;

    public GpsItemDao(e.u.h_2 database) {
        this.database = database;
        // Positions 1 to 3 follow the column list in b(). gpsItems binds as a blob or as NULL,
        // never as text.
        this.insertionAdapter = new e.u.c(database) {
            @Override
            public void a(e.w.a.f.f_2 statement, Object o) {
                HbGpsItem value = (HbGpsItem) o;
                if (value.id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, value.id);
                }
                if (value.tid == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.tid);
                }
                if (value.gpsItems == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindBlob(3, value.gpsItems);
                }
            }

            @Override
            public String b() {
                // OR ABORT makes a duplicate id fail the insert instead of overwriting the row.
                return "INSERT OR ABORT INTO `HbGpsItem`(`id`,`tid`,`gpsItems`) VALUES (?,?,?)";
            }
        };
        new e.u.b(database) {
            @Override
            public void a(e.w.a.f.f_2 statement, Object o) {
                HbGpsItem value = (HbGpsItem) o;
                if (value.id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, value.id);
                }
                if (value.tid == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.tid);
                }
                if (value.gpsItems == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindBlob(3, value.gpsItems);
                }
                // The id fills both SET (1) and WHERE (4). A null id matches no row.
                if (value.id == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, value.id);
                }

            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `HbGpsItem` SET `id` = ?,`tid` = ?,`gpsItems` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new e.u.l_2(database) {
            @Override
            public String b() {
                String sql = "delete from HbGpsItem where tid = ? ";
                return sql;
            }
        };
    }

    @Override
    public void a(List<String> tids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("delete from HbGpsItem where tid in (");
        // One parameter per tid, bound below at positions 1 to tids.size() in iteration order.
        e.u.n.c.a(_stringBuilder, tids.size());
        _stringBuilder.append(") ");
        e.w.a.f.f_2 _stmt = this.database.a(_stringBuilder.toString());
        int i = 1;
        for (String tid : tids) {
            if (tid == null) {
                _stmt.a.bindNull(i);
            } else {
                _stmt.a.bindString(i, tid);
            }
            i++;
        }
        this.database.c();
        try {
            _stmt.b();
            this.database.i();
        } finally {
            this.database.f();
        }
    }

    /**
     * Returns the first matching row, or null when none exists. The query has no ORDER BY, so if
     * several rows share a tid, the row returned is not defined.
     */
    @Override
    public HbGpsItem b(String tid) {
        final String _sql = "select * from HbGpsItem where tid = ?";
        final e.u.j_2 _statement = e.u.j_2.a(_sql, 1);
        if (tid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tid);
        }
        final Cursor _cursor = this.database.a(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfGpsItems = _cursor.getColumnIndexOrThrow("gpsItems");
            final HbGpsItem _result;
            if(_cursor.moveToFirst()) {
                _result = new HbGpsItem();
                final Long _tmpId;
                // A NULL id stays null instead of reading as 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                _result.tid = _tmpTid;
                final byte[] _tmpGpsItems;
                _tmpGpsItems = _cursor.getBlob(_cursorIndexOfGpsItems);
                _result.gpsItems = _tmpGpsItems;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void a(HbGpsItem... items) {
        this.database.c();
        try {
            this.insertionAdapter.a(items);
            this.database.i();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void a(String tid) {
        e.w.a.f.f_2 _stmt = this.deleteStatement.a();
        this.database.c();
        try {
            if (tid == null) {
                _stmt.a.bindNull(1);
            } else {
                _stmt.a.bindString(1, tid);
            }

            _stmt.b();
            this.database.i();
        } catch (Throwable e) {
            this.database.f();
            this.deleteStatement.a(_stmt);
            throw e;
        }
        this.database.f();
        // An identity check on deleteStatement.c. The a flag is reset only for that exact
        // statement.
        if (_stmt == this.deleteStatement.c) {
            this.deleteStatement.a.set(false);
        }
    }
}
