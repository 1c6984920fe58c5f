/*
 * Keeps one sort string for each pair of mac and device type in the HbCloudDialSort table, through
 * the RoomDatabase passed to the constructor. insert and deleteSort each wrap their single
 * statement in a transaction of their own, while findSort reads without one. updateAdapter
 * rewrites a whole row chosen by id.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.dial.HbCloudDialSort;

public final class DialSortDao implements SortDao {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public DialSortDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                HbCloudDialSort value = (HbCloudDialSort) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.longValue());
                }
                if (value.deviceType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceType);
                }
                if (value.d_mac == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.d_mac);
                }
                if (value.sort == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.sort);
                }
                // isUpload is a primitive and is bound as it is, so every inserted row holds a
                // number there, 0 included.
                stmt.bindLong(5, value.isUpload);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbCloudDialSort`(`id`,`deviceType`,`d_mac`,`sort`,`isUpload`) VALUES (?,?,?,?,?)";
            }
        };
        // Binds six placeholders: the five columns of the SET clause, then id again for the WHERE.
        // For example, a sort with id 4 binds 4 at positions 1 and 6, so row 4 is rewritten in
        // place. A sort whose id is null binds NULL to the WHERE and updates no row.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                HbCloudDialSort value = (HbCloudDialSort) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.longValue());
                }
                if (value.deviceType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceType);
                }
                if (value.d_mac == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.d_mac);
                }
                if (value.sort == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.sort);
                }
                stmt.bindLong(5, value.isUpload);
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.id.longValue());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbCloudDialSort` SET `id` = ?,`deviceType` = ?,`d_mac` = ?,`sort` = ?,`isUpload` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binds d_mac at 1 and deviceType at 2, the same order as the arguments of
                // deleteSort. It removes every row for that pair, not only the first.
                return "delete  from HbCloudDialSort where d_mac = ? and deviceType =?";
            }
        };
    }

    public void insert(HbCloudDialSort sort) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back, so nothing is written. Under OR ABORT, a constraint conflict is one
        // way the insert throws here.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(sort);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public HbCloudDialSort findSort(String mac, String deviceType) {
        // A null mac or deviceType binds NULL, which "=" never matches, so the method then returns
        // null.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select * from HbCloudDialSort where d_mac= ? and deviceType = ? ", 2);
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
        Cursor _cursor = this.database.query(_sql);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
            int _cursorIndexOfDMac = _cursor.getColumnIndexOrThrow("d_mac");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
            int _cursorIndexOfIsUpload = _cursor.getColumnIndexOrThrow("isUpload");
            HbCloudDialSort _result = null;
            // Reads only the first row, so any other rows with the same key are ignored; an empty
            // result returns null.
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
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so the shared statement goes back for reuse whether the delete succeeds or throws.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (mac == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, mac);
            }
            if (deviceType == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, deviceType);
            }
            // The count of deleted rows is dropped. Deleting a pair that has no rows is not an
            // error, and the transaction still commits.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }
}
