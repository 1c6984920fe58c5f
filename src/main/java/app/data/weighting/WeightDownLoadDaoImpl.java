/*
 * Room data access for the HbWeightDownLoad table, where each row holds one WeightItemBean: an id,
 * a wId and three int flags. Inserts and updates go through adapters that bind the five fields by
 * position inside a single transaction. deleteByWId uses a pooled statement that is acquired, run
 * in a transaction and released. Reads bind their arguments into a pooled RoomSQLiteQuery, copy
 * the cursor rows into new beans, and close the cursor and release the query in finally.
 * getPendingPage and countPending both filter on isUpLoad, so a caller can count the matching rows
 * and then walk them page by page.
 */
package app.data.weighting;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.weight.WeightItemBean;

import java.util.ArrayList;
import java.util.List;

public final class WeightDownLoadDaoImpl implements WeightDownLoadDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<WeightItemBean> __insertionAdapterOfWeightItemBean;

    public final EntityDeletionOrUpdateAdapter<WeightItemBean> __updateAdapterOfWeightItemBean;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByWId;

    public WeightDownLoadDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfWeightItemBean = new EntityInsertionAdapter<WeightItemBean>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a conflict throws, and insert's transaction then undoes the
                // earlier rows of the same call.
                return "INSERT OR ABORT INTO `HbWeightDownLoad`(`id`,`wId`,`isUpLoad`,`isDownLoadMain`,`isDownLoadItem`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final WeightItemBean value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.wId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.wId);
                }
                // The three flags are bound directly with no NULL branch, so they are always
                // stored as numbers.
                stmt.bindLong(3, value.isUpLoad);
                stmt.bindLong(4, value.isDownLoadMain);
                stmt.bindLong(5, value.isDownLoadItem);
            }
        };
        this.__updateAdapterOfWeightItemBean = new EntityDeletionOrUpdateAdapter<WeightItemBean>(__db) {
            @Override
            public String createQuery() {
                // The row is found by id alone, so a bean with a null id changes nothing, because
                // id = NULL never holds.
                return "UPDATE OR ABORT `HbWeightDownLoad` SET `id` = ?,`wId` = ?,`isUpLoad` = ?,`isDownLoadMain` = ?,`isDownLoadItem` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final WeightItemBean value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.wId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.wId);
                }
                stmt.bindLong(3, value.isUpLoad);
                stmt.bindLong(4, value.isDownLoadMain);
                stmt.bindLong(5, value.isDownLoadItem);
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.id);
                }
            }
        };
        this.__preparedStmtOfDeleteByWId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row whose wId matches, not just the first.
                final String _query = "delete from HbWeightDownLoad where wId = ? ";
                return _query;
            }
        };
    }

    /**
     * All values go in one transaction, committed only if each insert returns; otherwise all are
     * rolled back and the exception propagates.
     */
    public void insert(final WeightItemBean... values) {
        db.beginTransaction();
        try {
            __insertionAdapterOfWeightItemBean.insert(values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This uses the same all-or-nothing transaction as insert; the affected-row count from
     * handleMultiple is discarded.
     */
    public void update(final WeightItemBean... values) {
        db.beginTransaction();
        try {
            __updateAdapterOfWeightItemBean.handleMultiple(values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The pooled statement is released in finally after the transaction ends, so it stays reusable
     * after a failure. A null wId deletes nothing, because wId = NULL never matches.
     */
    public void deleteByWId(final String wId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWId.acquire();
        db.beginTransaction();
        try {
            if (wId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, wId);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteByWId.release(_stmt);
        }
    }

    /**
     * Returns the first matching row, or null when there is none. With no ORDER BY, SQLite decides
     * which row comes first when several share a wId.
     */
    public WeightItemBean getByWId(final String wId) {
        final String _sql = "select * from HbWeightDownLoad where wId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (wId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wId);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWId = _cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
            final int _cursorIndexOfIsDownLoadMain = _cursor.getColumnIndexOrThrow("isDownLoadMain");
            final int _cursorIndexOfIsDownLoadItem = _cursor.getColumnIndexOrThrow("isDownLoadItem");
            final WeightItemBean _result;
            if(_cursor.moveToFirst()) {
                _result = new WeightItemBean();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.wId = _cursor.getString(_cursorIndexOfWId);
                _result.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
                _result.isDownLoadMain = _cursor.getInt(_cursorIndexOfIsDownLoadMain);
                _result.isDownLoadItem = _cursor.getInt(_cursorIndexOfIsDownLoadItem);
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
     * The SQL lists limit before offset, so argument 2 is limit and argument 3 is offset, the
     * reverse of the parameter order. Example: getPendingPage(0, 20, 10) skips 20 rows with
     * isUpLoad 0 and returns up to the next 10.
     */
    public List<WeightItemBean> getPendingPage(final int status, final int offset,
            final int limit) {
        final String _sql = "select * from HbWeightDownLoad where isUpLoad = ? limit ? offset ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // status is compared with the isUpLoad column.
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        // The null second argument passes no cancellation signal, so this query cannot be
        // cancelled.
        final Cursor _cursor = db.query(_statement, null);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWId = _cursor.getColumnIndexOrThrow("wId");
            final int _cursorIndexOfIsUpLoad = _cursor.getColumnIndexOrThrow("isUpLoad");
            final int _cursorIndexOfIsDownLoadMain = _cursor.getColumnIndexOrThrow("isDownLoadMain");
            final int _cursorIndexOfIsDownLoadItem = _cursor.getColumnIndexOrThrow("isDownLoadItem");
            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            final List<WeightItemBean> _result = new ArrayList<WeightItemBean>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once. With no
            // ORDER BY, rows arrive in the order SQLite returns them.
            while(_cursor.moveToNext()) {
                final WeightItemBean _item;
                _item = new WeightItemBean();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                _item.wId = _cursor.getString(_cursorIndexOfWId);
                _item.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
                _item.isDownLoadMain = _cursor.getInt(_cursorIndexOfIsDownLoadMain);
                _item.isDownLoadItem = _cursor.getInt(_cursorIndexOfIsDownLoadItem);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pairs with getPendingPage: with 25 matching rows and a limit of 10, a caller walks offsets
     * 0, 10 and 20.
     */
    public int countPending(final int status) {
        final String _sql = "select count(1) from HbWeightDownLoad where isUpLoad = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        final Cursor _cursor = db.query(_statement, null);
        try {
            final int _result;
            // count(1) always yields one row, so the 0 branch only guards an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
