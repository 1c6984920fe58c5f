package app.dao;

import android.database.Cursor;

import com.hb.devices.po.dial.HbCloudDialSort;

/**
 * Reads and writes HbCloudDialSort rows. Lookups and deletes key on the pair d_mac and deviceType.
 */
public final class DialSortDao implements SortDao {
    public final e.u.h_2 database;
    public final e.u.c insertionAdapter;
    public final e.u.b updateAdapter;
    public final e.u.l_2 deleteStatement;

    public DialSortDao(e.u.h_2 database) {
        this.database = database;
        this.insertionAdapter = new e.u.c(database) {
            @Override
            public void a(e.w.a.f.f_2 stmt, Object item) {
                HbCloudDialSort value = (HbCloudDialSort) item;
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id.longValue());
                }
                if (value.deviceType == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.deviceType);
                }
                if (value.d_mac == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.d_mac);
                }
                if (value.sort == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.sort);
                }
                stmt.a.bindLong(5, value.isUpload);
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `HbCloudDialSort`(`id`,`deviceType`,`d_mac`,`sort`,`isUpload`) VALUES (?,?,?,?,?)";
            }
        };
        this.updateAdapter = new e.u.b(database) {
            @Override
            public void a(e.w.a.f.f_2 stmt, Object item) {
                HbCloudDialSort value = (HbCloudDialSort) item;
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id.longValue());
                }
                if (value.deviceType == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.deviceType);
                }
                if (value.d_mac == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.d_mac);
                }
                if (value.sort == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.sort);
                }
                stmt.a.bindLong(5, value.isUpload);
                if (value.id == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindLong(6, value.id.longValue());
                }
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `HbCloudDialSort` SET `id` = ?,`deviceType` = ?,`d_mac` = ?,`sort` = ?,`isUpload` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new e.u.l_2(database) {
            @Override
            public String b() {
                return "delete  from HbCloudDialSort where d_mac = ? and deviceType =?";
            }
        };
    }

    /**
     * The closing call sits in finally, so it runs whether or not the insert throws. The call
     * right after the insert is skipped on failure.
     */
    public void insert(HbCloudDialSort sort) {
        this.database.c();
        try {
            // A constraint conflict throws here under OR ABORT, which skips the next line.
            this.insertionAdapter.a(sort);
            this.database.i();
        } finally {
            this.database.f();
        }
    }

    /**
     * Returns the first row for this MAC and device type, or null. A null argument never matches,
     * because `= NULL` is never true.
     */
    public HbCloudDialSort findSort(String mac, String deviceType) {
        e.u.j_2 _sql = e.u.j_2.a("select * from HbCloudDialSort where d_mac= ? and deviceType = ? ", 2);
        if (mac == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, mac);
        }
        if (deviceType == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, deviceType);
        }
        Cursor _cursor = this.database.a(_sql);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
            int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
            int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("isUpload");
            HbCloudDialSort _result = null;
            // There is no ORDER BY, so with duplicate keys it is not fixed which row is returned.
            if (_cursor.moveToFirst()) {
                _result = new HbCloudDialSort();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _result.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                _result.d_mac = _cursor.getString(_cursorIndexOfDMac);
                _result.sort = _cursor.getString(_cursorIndexOfSort);
                _result.isUpload = _cursor.getInt(_cursorIndexOfIsUpload);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    public void deleteSort(String mac, String deviceType) {
        // The statement is obtained before the try and handed back last in finally. It is
        // therefore returned even when binding or execution throws.
        e.w.a.f.f_2 _stmt = this.deleteStatement.a();
        this.database.c();
        try {
            if (mac == null) {
                _stmt.a.bindNull(1);
            } else {
                _stmt.a.bindString(1, mac);
            }
            if (deviceType == null) {
                _stmt.a.bindNull(2);
            } else {
                _stmt.a.bindString(2, deviceType);
            }
            _stmt.b();
            this.database.i();
        } finally {
            this.database.f();
            this.deleteStatement.a(_stmt);
        }
    }
}
