/*
 * Gives Room-backed access to the HbHealthDownLoad table, whose rows hold a date with two integer
 * flags. Every operation uses the RoomDatabase passed to the constructor: insert writes rows
 * through a pre-built insertion adapter inside a transaction, and queryNotUploaded pages through
 * rows with isUpLoad 0, newest date first.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.activity.HbHealthDownLoad;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HealthDownloadDaoImpl implements CloudDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfHbHealthDownLoad;
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByDate;
    /** The same objects as __db and __preparedStmtOfDeleteByDate, under the names the sync tasks use. */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.SharedSQLiteStatement deleteByDateStatement;

    public HealthDownloadDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.database = __db;
        this.__insertionAdapterOfHbHealthDownLoad = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                HbHealthDownLoad value = (HbHealthDownLoad) object;
                // A null id or date is bound as SQL NULL; the flag ints are bound unconditionally
                // as longs.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.id);
                }
                String str = value.date;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindLong(3, (long) value.isUpLoad);
                statement.bindLong(4, (long) value.isDownLoad);
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation aborts the statement and throws, which ends
                // insert() without marking the transaction successful, so the whole batch rolls
                // back.
                return "INSERT OR ABORT INTO `HbHealthDownLoad`(`id`,`date`,`isUpLoad`,`isDownLoad`) VALUES (?,?,?,?)";
            }
        };
        // The update adapter is created but not kept in a field.
        new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                HbHealthDownLoad value = (HbHealthDownLoad) object;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.id);
                }
                String str = value.date;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindLong(3, (long) value.isUpLoad);
                statement.bindLong(4, (long) value.isDownLoad);
                // The id is bound again as parameter 5 for the WHERE clause, so the row updated is
                // the one whose id equals the entity's own.
                if (value.id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) value.id);
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbHealthDownLoad` SET `id` = ?,`date` = ?,`isUpLoad` = ?,`isDownLoad` = ? WHERE `id` = ?";
            }
        };
        // One compiled delete statement, reused across calls; its single parameter is the date,
        // and every row with that date is removed.
        this.__preparedStmtOfDeleteByDate = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from HbHealthDownLoad where date = ? ";
            }
        };
        this.deleteByDateStatement = this.__preparedStmtOfDeleteByDate;
    }

    public void insert(HbHealthDownLoad... healthDownloads) {
        // The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if every row bound and ran
        // without throwing, and endTransaction() runs on every path.
        this.__db.beginTransaction();
        try {
            // An empty array inserts nothing and commits an empty transaction; a failure on any
            // row discards the rows already inserted in this call.
            this.__insertionAdapterOfHbHealthDownLoad.insert(healthDownloads);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Example: offset 20, limit 10 skips the 20 newest matching dates and returns the next 10. A
     * null excludedDate makes date != NULL unknown for every row, so the list is empty.
     */
    public List<HbHealthDownLoad> queryNotUploaded(String excludedDate, int offset, int limit) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from HbHealthDownLoad where isUpLoad = 0 and date != ? order by date DESC limit ? offset ?",
                3);
        if (excludedDate == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, excludedDate);
        }
        // The SQL takes limit before offset, so they are bound to 2 and 3 in the reverse of the
        // parameter order.
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        Cursor cursor = this.__db.query(query, null);
        ArrayList<HbHealthDownLoad> result;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
            int isDownLoadIndex = cursor.getColumnIndexOrThrow("isDownLoad");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HbHealthDownLoad item = new HbHealthDownLoad();
                // getLong on a NULL column does not give null, so isNull is checked first to keep
                // an absent id as null.
                if (cursor.isNull(idIndex)) {
                    item.id = null;
                } else {
                    item.id = cursor.getLong(idIndex);
                }
                item.date = cursor.getString(dateIndex);
                item.isUpLoad = cursor.getInt(isUpLoadIndex);
                item.isDownLoad = cursor.getInt(isDownLoadIndex);
                result.add(item);
            }
        } finally {
            // The query object returns to Room's shared pool on release, so it must not be used
            // after this point.
            cursor.close();
            query.release();
        }
        return result;
    }
}
