/*
 * Stores and reads cloud dial records in the HbCloudDial table through the one RoomDatabase that
 * every member shares. insertionAdapter writes a record by binding its thirteen fields in the same
 * order as the column list of its INSERT. deleteAdapter is a shared statement that callers
 * acquire, bind, execute and release themselves. findDial reads one record back, keyed by skin id,
 * language and firmware id. The delete binds its keys as skin_id, fwId, language, while findDial
 * takes skin, language, fwId, so a caller must follow each order separately.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.dial.HbCloudDial;

public final class DialDao implements HealthRecordDaoContract {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteAdapter;
    /** The same objects as database and deleteAdapter, under the names CloudDialManager uses. */
    public final androidx.room.RoomDatabase db;
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public DialDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.db = database;
        // Binds one HbCloudDial each time insert is called on the adapter. Because of OR ABORT, a
        // row that breaks a table constraint makes the statement fail and throw, rather than
        // replacing or skipping the row.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
                HbCloudDial value = (HbCloudDial) item;
                // A missing nullable field is stored as SQL NULL. Since both findDial and the
                // delete compare keys with "=", a row stored with a NULL skin_id, fwId or language
                // can never be matched by either of them later.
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
                if (value.fwId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fwId);
                }
                if (value.skin_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.skin_id);
                }
                if (value.language == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.language);
                }
                if (value.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.name);
                }
                if (value.imgs == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imgs);
                }
                // version, typeId and min_ver are primitives, so they are bound directly with no
                // null branch; min_ver is widened to long, so 3 is stored as 3.
                stmt.bindLong(8, value.version);
                if (value.fileUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.fileUrl);
                }
                if (value.fileSize == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.fileSize);
                }
                if (value.md5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.md5);
                }
                stmt.bindLong(12, value.typeId);
                stmt.bindLong(13, (long) value.min_ver);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbCloudDial`(`id`,`deviceType`,`fwId`,`skin_id`,`language`,`name`,`imgs`,`version`,`fileUrl`,`fileSize`,`md5`,`typeId`,`min_ver`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Callers bind skin_id at 1, fwId at 2 and language at 3. Binding NULL to any of
                // them deletes nothing, because NULL never equals a stored value under "=".
                return "delete  from HbCloudDial where skin_id =? and fwId =?  and language =?";
            }
        };
        this.deleteStatement = this.deleteAdapter;
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete  from HbCloudDial where skin_id =? and language = ? and fwId =?";
            }
        };
    }

    public HbCloudDial findDial(String skinId, String language, String fwId) {
        // Acquires a pooled query with three arguments, which the finally block releases. The
        // binding order is skin, language, fwId. A null argument binds NULL and matches no row, so
        // the method then returns null.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select * from HbCloudDial where skin_id = ? and language = ? and fwId =?", 3);
        if (skinId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, skinId);
        }
        if (language == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, language);
        }
        if (fwId == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, fwId);
        }
        Cursor _cursor = this.database.query(_sql);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a table missing any of the thirteen columns fails here, before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
            int _cursorIndexOfFwId = _cursor.getColumnIndexOrThrow("fwId");
            int _cursorIndexOfSkinId = _cursor.getColumnIndexOrThrow("skin_id");
            int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfImgs = _cursor.getColumnIndexOrThrow("imgs");
            int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
            int _cursorIndexOfFileUrl = _cursor.getColumnIndexOrThrow("fileUrl");
            int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
            int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
            int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
            int _cursorIndexOfMinVer = _cursor.getColumnIndexOrThrow("min_ver");
            HbCloudDial _result = null;
            // Only the first matching row is read. With several matches and no ORDER BY, SQLite
            // decides which one comes back. An empty result leaves _result null.
            if (_cursor.moveToFirst()) {
                _result = new HbCloudDial();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                _result.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                _result.fwId = _cursor.getString(_cursorIndexOfFwId);
                _result.skin_id = _cursor.getString(_cursorIndexOfSkinId);
                _result.language = _cursor.getString(_cursorIndexOfLanguage);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.imgs = _cursor.getString(_cursorIndexOfImgs);
                // Android's SQLite cursor returns 0 from getInt on a NULL column, so the primitive
                // fields read 0 instead of failing.
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                _result.fileSize = _cursor.getString(_cursorIndexOfFileSize);
                _result.md5 = _cursor.getString(_cursorIndexOfMd5);
                _result.typeId = _cursor.getInt(_cursorIndexOfTypeId);
                _result.min_ver = _cursor.getInt(_cursorIndexOfMinVer);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and releases the query even when a column lookup
            // throws. Once released, the query goes back to Room's pool and must not be used
            // again.
            _cursor.close();
            _sql.release();
        }
    }
}
