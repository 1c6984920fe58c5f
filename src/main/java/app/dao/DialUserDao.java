/*
 * Tracks the user's installed dials in HbCloudDialUser, keyed by device type, skin id and firmware
 * id, with install versions, a status code and an upload flag. insert and update each run inside a
 * transaction of their own over the shared RoomDatabase. findUser fetches one row by all three
 * keys, and findUsersByDevice lists a device's rows in id order, leaving out status 2 and 10.
 * deleteByDeviceStatement is not run here: callers acquire it, bind the device type, execute it
 * and release it.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.dial.HbCloudDialUser;

import java.util.ArrayList;
import java.util.List;

public final class DialUserDao implements UserDao {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    public final androidx.room.SharedSQLiteStatement deleteByDeviceStatement;
    /** The same statement as deleteByDeviceStatement, under the name UnbindCloudDialAction uses. */
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public DialUserDao(androidx.room.RoomDatabase database) {
        this.database = database;
        // Binds all ten columns in the INSERT's column order, widening the int fields to long, so
        // a status of 2 is stored as 2. Only id, deviceType, fwId and skin_id can be NULL. A
        // constraint conflict aborts the statement and throws.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                HbCloudDialUser value = (HbCloudDialUser) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.longValue());
                }
                stmt.bindLong(2, (long) value.dial_skin_id);
                stmt.bindLong(3, (long) value.clockType);
                if (value.deviceType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.deviceType);
                }
                if (value.fwId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fwId);
                }
                if (value.skin_id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.skin_id);
                }
                stmt.bindLong(7, (long) value.localVer);
                stmt.bindLong(8, (long) value.installVer);
                stmt.bindLong(9, (long) value.status);
                stmt.bindLong(10, (long) value.isUpLoad);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbCloudDialUser`(`id`,`dial_skin_id`,`clockType`,`deviceType`,`fwId`,`skin_id`,`localVer`,`installVer`,`status`,`isUpLoad`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds eleven placeholders: the ten SET columns, then id again at 11 for the WHERE. A
        // record with id 12 binds 12 at positions 1 and 11 and overwrites row 12 whole. A record
        // with a null id matches no row and changes nothing.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                HbCloudDialUser value = (HbCloudDialUser) item;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.longValue());
                }
                stmt.bindLong(2, (long) value.dial_skin_id);
                stmt.bindLong(3, (long) value.clockType);
                if (value.deviceType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.deviceType);
                }
                if (value.fwId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fwId);
                }
                if (value.skin_id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.skin_id);
                }
                stmt.bindLong(7, (long) value.localVer);
                stmt.bindLong(8, (long) value.installVer);
                stmt.bindLong(9, (long) value.status);
                stmt.bindLong(10, (long) value.isUpLoad);
                if (value.id == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.id.longValue());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbCloudDialUser` SET `id` = ?,`dial_skin_id` = ?,`clockType` = ?,`deviceType` = ?,`fwId` = ?,`skin_id` = ?,`localVer` = ?,`installVer` = ?,`status` = ?,`isUpLoad` = ? WHERE `id` = ?";
            }
        };
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from HbCloudDialUser where  deviceType =? and skin_id = ? and fwId=?";
            }
        };
        this.deleteByDeviceStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every installed dial of one device type in one statement, across all
                // firmware ids and skin ids.
                return "delete from HbCloudDialUser where  deviceType =? ";
            }
        };
        this.deleteStatement = this.deleteByDeviceStatement;
    }

    public void insert(HbCloudDialUser... users) {
        // An empty varargs array still opens and commits a transaction but inserts nothing. If one
        // element fails, endTransaction runs without setTransactionSuccessful and rolls back the
        // elements already inserted in this call, so the batch is all or nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void update(HbCloudDialUser... user) {
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once for each element and returns the summed row
            // count, which is discarded here. Elements whose id matches no row are passed over
            // silently, and a throw rolls back the whole batch.
            this.updateAdapter.handleMultiple(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public HbCloudDialUser findUser(String deviceType, String skinId, String fwId) {
        // "limit 1" stops at the first matching row, so duplicate keys cause no error. With no
        // ORDER BY, which duplicate comes back is not fixed. A null argument binds NULL and finds
        // nothing.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select * from HbCloudDialUser where  deviceType =? and skin_id = ? and fwId=? limit 1", 3);
        if (deviceType == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, deviceType);
        }
        if (skinId == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, skinId);
        }
        if (fwId == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, fwId);
        }
        Cursor _cursor = this.database.query(_sql);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDialSkinId = _cursor.getColumnIndexOrThrow("dial_skin_id");
            int _cursorIndexOfClockType = _cursor.getColumnIndexOrThrow("clockType");
            int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
            int _cursorIndexOfFwId = _cursor.getColumnIndexOrThrow("fwId");
            int _cursorIndexOfSkinId = _cursor.getColumnIndexOrThrow("skin_id");
            int _cursorIndexOfLocalVer = _cursor.getColumnIndexOrThrow("localVer");
            int _cursorIndexOfInstallVer = _cursor.getColumnIndexOrThrow("installVer");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
            HbCloudDialUser _result = null;
            // When no row matches, _result stays null, so callers get null rather than an empty
            // record.
            if (_cursor.moveToFirst()) {
                _result = new HbCloudDialUser();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _result.dial_skin_id = _cursor.getInt(_cursorIndexOfDialSkinId);
                _result.clockType = _cursor.getInt(_cursorIndexOfClockType);
                _result.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                _result.fwId = _cursor.getString(_cursorIndexOfFwId);
                _result.skin_id = _cursor.getString(_cursorIndexOfSkinId);
                _result.localVer = _cursor.getInt(_cursorIndexOfLocalVer);
                _result.installVer = _cursor.getInt(_cursorIndexOfInstallVer);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    public List<HbCloudDialUser> findUsersByDevice(String deviceType, String fwId) {
        // For example, if one deviceType and fwId have rows with status 0, 2, 5 and 10, only the
        // rows with status 0 and 5 come back, in ascending id order. skin_id is not filtered, so
        // every skin for the device is listed.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select * from HbCloudDialUser where deviceType = ? and fwId=? and status !=10 and status !=2 order by id", 2);
        if (deviceType == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, deviceType);
        }
        if (fwId == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, fwId);
        }
        Cursor _cursor = this.database.query(_sql);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDialSkinId = _cursor.getColumnIndexOrThrow("dial_skin_id");
            int _cursorIndexOfClockType = _cursor.getColumnIndexOrThrow("clockType");
            int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
            int _cursorIndexOfFwId = _cursor.getColumnIndexOrThrow("fwId");
            int _cursorIndexOfSkinId = _cursor.getColumnIndexOrThrow("skin_id");
            int _cursorIndexOfLocalVer = _cursor.getColumnIndexOrThrow("localVer");
            int _cursorIndexOfInstallVer = _cursor.getColumnIndexOrThrow("installVer");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
            // The list is sized to the row count and filled with moveToNext, which starts from
            // before the first row. No match gives an empty list, never null, unlike findUser.
            List<HbCloudDialUser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HbCloudDialUser _item = new HbCloudDialUser();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _item.dial_skin_id = _cursor.getInt(_cursorIndexOfDialSkinId);
                _item.clockType = _cursor.getInt(_cursorIndexOfClockType);
                _item.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                _item.fwId = _cursor.getString(_cursorIndexOfFwId);
                _item.skin_id = _cursor.getString(_cursorIndexOfSkinId);
                _item.localVer = _cursor.getInt(_cursorIndexOfLocalVer);
                _item.installVer = _cursor.getInt(_cursorIndexOfInstallVer);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and releases the query, so the pooled query goes
            // back even if a column lookup throws.
            _cursor.close();
            _sql.release();
        }
    }
}
