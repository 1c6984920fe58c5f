/*
 * Stores HbGpsItem rows, each an id, a tid string and a gpsItems byte blob, and finds or removes
 * them by tid. The constructor prepares an insert adapter and a shared delete-by-tid statement
 * against one RoomDatabase. insertAll and both delete methods run their writes inside a
 * transaction, and getByTid copies the first matching cursor row back onto an object. deleteByTids
 * does not use the shared statement; it compiles its own IN statement on each call, sized to the
 * list.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbGpsItem;

import java.util.List;

public final class GpsItemDao implements DeviceInfoObserver {
    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Room caches this single-placeholder delete; deleteByTid borrows it with acquire() and
     * returns it with release().
     */
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public GpsItemDao(androidx.room.RoomDatabase database) {
        this.database = database;
        // Positions 1 to 3 follow the column list in createQuery(). gpsItems binds as a blob or as NULL,
        // never as text.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbGpsItem value = (HbGpsItem) o;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.tid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.tid);
                }
                if (value.gpsItems == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.gpsItems);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbGpsItem`(`id`,`tid`,`gpsItems`) VALUES (?,?,?)";
            }
        };
        // Binds four positions: id, tid and gpsItems for the SET list, then id again for the WHERE
        // clause.
        new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbGpsItem value = (HbGpsItem) o;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.tid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.tid);
                }
                if (value.gpsItems == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.gpsItems);
                }
                if (value.id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.id);
                }

            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbGpsItem` SET `id` = ?,`tid` = ?,`gpsItems` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String sql = "delete from HbGpsItem where tid = ? ";
                return sql;
            }
        };
    }

    /**
     * There is one placeholder per list entry. For example, ["a","b","c"] produces "delete from
     * HbGpsItem where tid in (?,?,?) " and binds a, b and c to positions 1 to 3. A null entry
     * binds NULL, which never equals any tid, so it deletes nothing.
     */
    @Override
    public void deleteByTids(List<String> tids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("delete from HbGpsItem where tid in (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, tids.size());
        _stringBuilder.append(") ");
        // The statement is compiled fresh on each call because the SQL text changes with the list
        // size.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int i = 1;
        for (String tid : tids) {
            if (tid == null) {
                _stmt.bindNull(i);
            } else {
                _stmt.bindString(i, tid);
            }
            i++;
        }
        // All binding is finished before the transaction starts. If execution throws,
        // endTransaction runs without setTransactionSuccessful and the delete rolls back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns null when no row has this tid. When several rows do, the first row the cursor yields
     * is used, and no ORDER BY decides which. A null tid binds NULL, which matches nothing, so the
     * result is null.
     */
    @Override
    public HbGpsItem getByTid(String tid) {
        final String _sql = "select * from HbGpsItem where tid = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (tid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tid);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfGpsItems = _cursor.getColumnIndexOrThrow("gpsItems");
            final HbGpsItem _result;
            if(_cursor.moveToFirst()) {
                _result = new HbGpsItem();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.id = _tmpId;
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                _result.tid = _tmpTid;
                // gpsItems comes back as the raw blob, or null when the column is NULL.
                final byte[] _tmpGpsItems;
                _tmpGpsItems = _cursor.getBlob(_cursorIndexOfGpsItems);
                _result.gpsItems = _tmpGpsItems;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Each item is inserted with INSERT OR ABORT. A conflict throws, setTransactionSuccessful is
     * skipped, and the earlier items of the same call are rolled back. An empty argument list
     * commits an empty transaction.
     */
    @Override
    public void insertAll(HbGpsItem... items) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByTid(String tid) {
        // The statement is bound inside the transaction. The catch block ends the transaction and
        // returns the statement before rethrowing, so the shared statement is back for the next
        // caller after a failure as well as after a success.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (tid == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, tid);
            }

            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
            throw e;
        }
        this.database.endTransaction();
        // release frees the cached statement only when _stmt is that exact statement.
        this.deleteStatement.release(_stmt);
    }
}
