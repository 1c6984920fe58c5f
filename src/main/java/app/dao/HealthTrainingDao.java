/*
 * Keeps HbHealthTrainingItem rows, each holding a tid, four int counters and a date string, and
 * reads, counts and deletes them by tid. Construction prepares the insert adapter and a cached
 * single-tid delete against one RoomDatabase. Each write opens and closes its own database
 * transaction within one method. Each read acquires a pooled RoomSQLiteQuery, binds the tid,
 * copies the cursor rows and releases the query in finally. getByTid returns matching rows in
 * ascending date order, and countByTid returns only how many there are.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbHealthTrainingItem;

import java.util.ArrayList;
import java.util.List;

public final class HealthTrainingDao implements DeviceInfoSource {
    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Shared delete-by-tid statement; deleteByTid borrows it with acquire() and returns it with
     * release().
     */
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public HealthTrainingDao(androidx.room.RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 7 must follow the column list in createQuery() exactly; reordering either side
        // stores values in the wrong columns. Nullable fields bind NULL explicitly, while the four
        // int counters always bind a number.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbHealthTrainingItem value = (HbHealthTrainingItem) o;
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
                statement.bindLong(3, value.step_count);
                statement.bindLong(4, value.active_time);
                statement.bindLong(5, value.calory);
                statement.bindLong(6, value.distance);
                if (value.date == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.date);
                }

            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbHealthTrainingItem`(`id`,`tid`,`step_count`,`active_time`,`calory`,`distance`,`date`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binds eight positions: the seven SET columns in their listed order, then id again at
        // position 8 for the WHERE clause.
        new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                HbHealthTrainingItem value = (HbHealthTrainingItem) o;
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
                statement.bindLong(3, value.step_count);
                statement.bindLong(4, value.active_time);
                statement.bindLong(5, value.calory);
                statement.bindLong(6, value.distance);
                if (value.date == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.date);
                }
                if (value.id == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.id);
                }

            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbHealthTrainingItem` SET `id` = ?,`tid` = ?,`step_count` = ?,`active_time` = ?,`calory` = ?,`distance` = ?,`date` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String sql = "delete from HbHealthTrainingItem where tid = ?";
                return sql;
            }
        };
    }

    /**
     * There is one placeholder per entry. For example, ids ["t1","t2"] produce "delete from
     * HbHealthTrainingItem where tid in (?,?)", with t1 bound at 1 and t2 at 2. A null entry binds
     * NULL and matches no row.
     */
    @Override
    public void deleteByTids(List<String> ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("delete from HbHealthTrainingItem where tid in (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The statement is compiled on each call because its text depends on the list size.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // The counter starts at 1 because SQLite bind positions are 1-based; it moves in step with
        // the list, so each tid lands on its own placeholder.
        int i = 1;
        for (String tid : ids) {
            if (tid == null) {
                _stmt.bindNull(i);
            } else {
                _stmt.bindString(i, tid);
            }
            i++;
        }
        this.database.beginTransaction();
        // Only execution runs inside try, so endTransaction() in finally runs whether executeUpdateDelete() succeeds or throws.
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rows go in with INSERT OR ABORT. An id clash throws and skips setTransactionSuccessful, so
     * the whole list is rolled back. For example, with five items where the fourth clashes, none
     * of the five remain.
     */
    public void insertAll(List<HbHealthTrainingItem> items) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * date is sorted as text, ascending. A tid with no rows gives an empty list, not null. A null
     * tid binds NULL, which never matches, so it also gives an empty list.
     */
    @Override
    public List<HbHealthTrainingItem> getByTid(String tid) {
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthTrainingItem where tid = ? order by date asc", 1);
        if (tid == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, tid);
        }

        Cursor _cursor = this.database.query(_sql);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfStepCount = _cursor.getColumnIndexOrThrow("step_count");
            final int _cursorIndexOfActiveTime = _cursor.getColumnIndexOrThrow("active_time");
            final int _cursorIndexOfCalory = _cursor.getColumnIndexOrThrow("calory");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            // The list is presized from getCount(), and moveToNext visits each row once, starting
            // before the first.
            final List<HbHealthTrainingItem> _result = new ArrayList<HbHealthTrainingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HbHealthTrainingItem _item;
                _item = new HbHealthTrainingItem();
                // Only id goes through isNull, because it is a nullable Long. The four counters
                // are plain ints read with getInt, and tid and date come from getString.
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                _item.tid = _tmpTid;
                final int _tmpStepCount;
                _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
                _item.step_count = _tmpStepCount;
                final int _tmpActiveTime;
                _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
                _item.active_time = _tmpActiveTime;
                final int _tmpCalory;
                _tmpCalory = _cursor.getInt(_cursorIndexOfCalory);
                _item.calory = _tmpCalory;
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                _item.distance = _tmpDistance;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.date = _tmpDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * count(*) without GROUP BY always yields exactly one row, so moveToFirst succeeds and
     * getInt(0) is the count. For example, three rows with tid "x" give 3, and an unknown tid
     * gives 0 from that single row. The else branch covers an empty cursor.
     */
    @Override
    public int countByTid(String tid) {
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("select count(*) from HbHealthTrainingItem where tid = ?", 1);
        if (tid == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, tid);
        }

        Cursor _cursor = this.database.query(_sql);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public void deleteByTid(String tid) {
        // Binding happens inside the transaction here, unlike in deleteByTids. On success,
        // setTransactionSuccessful runs before the endTransaction below, so the delete commits. On
        // a throw, endTransaction runs in the catch without that mark, so the delete rolls back.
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
        // release frees the cached statement only when _stmt is that very object. The failure path
        // also hands _stmt back through release(_stmt) and then rethrows.
        this.deleteStatement.release(_stmt);
    }
}
