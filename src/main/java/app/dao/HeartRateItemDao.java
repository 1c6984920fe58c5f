package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbHealthHeartRateItem;

import java.util.List;

/**
 * Stores one heart-rate blob per HbHealthHeartRateItem row, looked up by tid (the training uuid).
 */
public final class HeartRateItemDao implements HeartRateDao {
    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertionAdapter;

    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public HeartRateItemDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbHealthHeartRateItem value = (HbHealthHeartRateItem) o;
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
                if (value.rateItems == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.rateItems);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbHealthHeartRateItem`(`id`,`tid`,`rateItems`) VALUES (?,?,?)";
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from HbHealthHeartRateItem where tid = ? ";
            }
        };
    }

    /**
     * The first row of that tid, or null.
     */
    @Override
    public HbHealthHeartRateItem findHeartRateByTid(String tid) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthHeartRateItem where tid = ?", 1);
        if (tid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tid);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfRateItems = _cursor.getColumnIndexOrThrow("rateItems");
            HbHealthHeartRateItem _result = null;
            if (_cursor.moveToFirst()) {
                _result = new HbHealthHeartRateItem();
                _result.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                _result.tid = _cursor.getString(_cursorIndexOfTid);
                _result.rateItems = _cursor.getBlob(_cursorIndexOfRateItems);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertHeartRateItem(HbHealthHeartRateItem item) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteHeartRateItem(String tid) {
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        if (tid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, tid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void deleteHeartRateItems(List<String> tids) {
        StringBuilder _stringBuilder = new StringBuilder("delete from HbHealthHeartRateItem where tid in (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, tids.size());
        _stringBuilder.append(") ");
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
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
