/*
 * Room data access for the DeviceInfoEntity table. One shared RoomDatabase backs an insertion
 * adapter and an update adapter, which bind every DeviceInfo field to a fixed placeholder
 * position, plus pooled SQL statements that change rows by user id and MAC. Each write runs in a
 * transaction that is marked successful only after the whole batch or statement returns, so a
 * failure part-way leaves the table unchanged. getByUidAndMac builds a RoomSQLiteQuery, looks up
 * the column indexes by name and copies the first row into a new DeviceInfo. The public fields
 * expose the database and statements, and ScaleDbRenameAction uses db to run its own query on the
 * same database.
 */
package app.data.weighting;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.DeviceInfo;

public final class DeviceInfoDaoImpl implements DeviceInfoDao {
    /**
     * Every adapter and statement here is built on this database, and ScaleDbRenameAction reads
     * this public field directly to run its own select.
     */
    public final RoomDatabase db;

    /**
     * Writes all fourteen columns. The placeholder order in createQuery must match bind indexes 1
     * to 14, and the column reads in getByUidAndMac and ScaleDbRenameAction must change too when a
     * column is added.
     */
    public final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

    /**
     * Rewrites every column of the row whose id matches; bind parameter 15 repeats the id for the
     * WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

    /**
     * Sets status to 7002 and isCurrentBind to 0; unbindOthers shows the bind order.
     */
    public final SharedSQLiteStatement __preparedStmtOfUnbindOthers;

    /**
     * Parameters in order are status, uId and d_mac; matching rows also get isCurrentBind set to
     * 1.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetBound;

    /**
     * Parameters in order are uId and d_mac; every row matching both is removed.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUidAndMac;

    /**
     * The query matches rows by uId and d_mac, not by id; parameters in order are date, uId and
     * d_mac.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateDateById;

    /**
     * The same objects as db and the __ fields above, under the names the scale tasks use.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<DeviceInfo> insertionAdapter;

    public final SharedSQLiteStatement setBoundStatement;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement updateDateStatement;

    public DeviceInfoDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.database = __db;
        this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict throws, and because insert wraps the call
                // in a transaction, the rows already written in that batch are undone.
                return "INSERT OR ABORT INTO `DeviceInfoEntity`(`id`,`d_name`,`d_type`,`d_mac`,`uId`,`date`,`status`,`deviceId`,`firmwareVersion`,`isCurrentBind`,`isUpLoad`,`deviceIdComm`,`firmwareVersionComm`,`hardwareVersionComm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final DeviceInfo value) {
                // A null id binds SQL NULL; if id is the table's integer primary key, SQLite then
                // assigns a new value.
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
                // These five fields are bound directly with no NULL branch, so they are always
                // stored as numbers.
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
        this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // The row is matched on id only, so a DeviceInfo whose id is null updates nothing,
                // because id = NULL is never true in SQL.
                return "UPDATE OR ABORT `DeviceInfoEntity` SET `id` = ?,`d_name` = ?,`d_type` = ?,`d_mac` = ?,`uId` = ?,`date` = ?,`status` = ?,`deviceId` = ?,`firmwareVersion` = ?,`isCurrentBind` = ?,`isUpLoad` = ?,`deviceIdComm` = ?,`firmwareVersionComm` = ?,`hardwareVersionComm` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final DeviceInfo value) {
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
                // This is the same id as parameter 1, here feeding the WHERE clause that picks the
                // row to overwrite.
                if (value.id == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.id);
                }
            }
        };
        this.__preparedStmtOfUnbindOthers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows whose d_mac is NULL are not matched, since d_mac != value yields NULL. The
                // value 7002 is written into the SQL rather than bound.
                final String _query = "update DeviceInfoEntity set status = 7002, isCurrentBind = 0  where uId = ? and d_mac != ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetBound = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update DeviceInfoEntity set status = ?, isCurrentBind = 1 where uId = ? and d_mac = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUidAndMac = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from DeviceInfoEntity where uId = ? and d_mac = ? ";
                return _query;
            }
        };
        // The firmware-version statement is created but not kept in a field
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update DeviceInfoEntity set firmwareVersion = ? where uId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update DeviceInfoEntity set date = ? where uId = ? and d_mac = ?";
                return _query;
            }
        };
        // The aliases point to the same objects, so acquire and release through either name act on
        // one cached statement.
        this.insertionAdapter = __insertionAdapterOfDeviceInfo;
        this.setBoundStatement = __preparedStmtOfSetBound;
        this.deleteStatement = __preparedStmtOfDeleteByUidAndMac;
        this.updateDateStatement = __preparedStmtOfUpdateDateById;
    }

    /**
     * setTransactionSuccessful is reached only if every insert returns. With insert(a, b) where b
     * violates a constraint, a is rolled back as well and the exception propagates.
     */
    public void insert(final DeviceInfo... values) {
        db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfo.insert(values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This uses the same all-or-nothing transaction as insert. The row count returned by
     * handleMultiple is dropped, so callers cannot tell whether any row matched.
     */
    public void update(final DeviceInfo... values) {
        db.beginTransaction();
        try {
            __updateAdapterOfDeviceInfo.handleMultiple(values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Example: user u1 owns rows with MACs A, B and C, and unbindOthers(u1, B) sets status 7002
     * and isCurrentBind 0 on A and C, leaving B as it was. A null d_mac matches no rows, as d_mac
     * != NULL is never true.
     */
    public void unbindOthers(final String uId, final String d_mac) {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it returns to the pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnbindOthers.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (uId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uId);
            }
            _argIndex = 2;
            if (d_mac == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, d_mac);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfUnbindOthers.release(_stmt);
        }
    }

    /**
     * Returns the newest row for this user and MAC, or null when none matches. date is bound and
     * read as text, so newest means greatest by string comparison. That equals calendar order only
     * for fixed-width text such as yyyy-MM-dd.
     */
    public DeviceInfo getByUidAndMac(String uId, String d_mac) {
        String _sql = "select * from DeviceInfoEntity where uId = ? and d_mac = ? order by date DESC ";
        // 2 is the number of ? placeholders; the pooled query object is given back by release in
        // finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _index = 1;
        // A null uId binds NULL, and uId = NULL never matches, so the method then returns null.
        if (uId == null) {
            _statement.bindNull(_index);
        } else {
            _statement.bindString(_index, uId);
        }
        _index = 2;
        if (d_mac == null) {
            _statement.bindNull(_index);
        } else {
            _statement.bindString(_index, d_mac);
        }
        Cursor cursor = db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // schema lacking any of these fourteen columns fails before any row is read.
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            int cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            int cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            int cursorIndexOfUId = cursor.getColumnIndexOrThrow("uId");
            int cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            int cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            int cursorIndexOfDeviceId = cursor.getColumnIndexOrThrow("deviceId");
            int cursorIndexOfFirmwareVersion = cursor.getColumnIndexOrThrow("firmwareVersion");
            int cursorIndexOfIsCurrentBind = cursor.getColumnIndexOrThrow("isCurrentBind");
            int cursorIndexOfIsUpLoad = cursor.getColumnIndexOrThrow("isUpLoad");
            int cursorIndexOfDeviceIdComm = cursor.getColumnIndexOrThrow("deviceIdComm");
            int cursorIndexOfFirmwareVersionComm = cursor.getColumnIndexOrThrow("firmwareVersionComm");
            int cursorIndexOfHardwareVersionComm = cursor.getColumnIndexOrThrow("hardwareVersionComm");
            DeviceInfo deviceInfo;
            // Only the first row, the latest by date, is copied; any further rows are ignored.
            if (cursor.moveToFirst()) {
                deviceInfo = new DeviceInfo();
                // id gets an explicit NULL check because getLong has no way to report NULL.
                if (cursor.isNull(cursorIndexOfId)) {
                    deviceInfo.id = null;
                } else {
                    deviceInfo.id = cursor.getLong(cursorIndexOfId);
                }
                deviceInfo.d_name = cursor.getString(cursorIndexOfDName);
                deviceInfo.d_type = cursor.getString(cursorIndexOfDType);
                deviceInfo.d_mac = cursor.getString(cursorIndexOfDMac);
                deviceInfo.uId = cursor.getString(cursorIndexOfUId);
                deviceInfo.date = cursor.getString(cursorIndexOfDate);
                deviceInfo.status = cursor.getInt(cursorIndexOfStatus);
                deviceInfo.deviceId = cursor.getInt(cursorIndexOfDeviceId);
                deviceInfo.firmwareVersion = cursor.getInt(cursorIndexOfFirmwareVersion);
                deviceInfo.isCurrentBind = cursor.getInt(cursorIndexOfIsCurrentBind);
                deviceInfo.isUpLoad = cursor.getInt(cursorIndexOfIsUpLoad);
                deviceInfo.deviceIdComm = cursor.getString(cursorIndexOfDeviceIdComm);
                deviceInfo.firmwareVersionComm = cursor.getString(cursorIndexOfFirmwareVersionComm);
                deviceInfo.hardwareVersionComm = cursor.getString(cursorIndexOfHardwareVersionComm);
            } else {
                deviceInfo = null;
            }
            return deviceInfo;
        } finally {
            cursor.close();
            _statement.release();
        }
    }
}
