/*
 * Gives Room-backed access to the HbTrainDownLoad table, where each row pairs a tId with three
 * integer flags. The constructor builds an insertion adapter, an update adapter and a shared
 * delete statement over one RoomDatabase. deleteByTId removes every row for a tId inside a
 * transaction, releasing the statement on both exit paths; findByTId reads at most one matching
 * row.
 */
package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbTrainDownLoad;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrainDownloadDaoImpl implements TrainDownloadDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfHbTrainDownLoad;
    /**
     * Binds the five columns and then the id again as parameter 6, so the update targets the row
     * whose id matches the entity's.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfHbTrainDownLoad;
    /**
     * Reused across calls to deleteByTId; acquire and release must pair up on every path.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByTId;
    /** The same objects as __db and __insertionAdapterOfHbTrainDownLoad, under the names the training sync uses. */
    public final androidx.room.RoomDatabase db;
    public final androidx.room.EntityInsertionAdapter insertionAdapter;

    public TrainDownloadDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.db = __db;
        this.__insertionAdapterOfHbTrainDownLoad = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                HbTrainDownLoad value = (HbTrainDownLoad) object;
                // A null id or tId binds SQL NULL; the three flag ints are bound as longs without
                // a null case.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.id);
                }
                String str = value.tId;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindLong(3, (long) value.isUpLoad);
                statement.bindLong(4, (long) value.isDownLoadMain);
                statement.bindLong(5, (long) value.isDownLoadItem);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HbTrainDownLoad`(`id`,`tId`,`isUpLoad`,`isDownLoadMain`,`isDownLoadItem`) VALUES (?,?,?,?,?)";
            }
        };
        // Assigned right after creation, so insertionAdapter and the underscored field refer to
        // one adapter object.
        this.insertionAdapter = this.__insertionAdapterOfHbTrainDownLoad;
        this.__updateAdapterOfHbTrainDownLoad = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                HbTrainDownLoad value = (HbTrainDownLoad) object;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.id);
                }
                String str = value.tId;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindLong(3, (long) value.isUpLoad);
                statement.bindLong(4, (long) value.isDownLoadMain);
                statement.bindLong(5, (long) value.isDownLoadItem);
                if (value.id == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) value.id);
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `HbTrainDownLoad` SET `id` = ?,`tId` = ?,`isUpLoad` = ?,`isDownLoadMain` = ?,`isDownLoadItem` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteByTId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from HbTrainDownLoad where tId = ? ";
            }
        };
    }

    public void deleteByTId(String tId) {
        // The statement is taken before beginTransaction(), so both the failure path and the success path must
        // hand it back.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByTId.acquire();
        this.__db.beginTransaction();
        try {
            if (tId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, tId);
            }
            // The count of deleted rows is ignored; a tId with no rows deletes nothing and still
            // commits.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByTId.release(statement);
            throw throwable;
        }
        // Reached only after the transaction was marked successful, so this commits the delete.
        this.__db.endTransaction();
        // Release the shared statement if it is the cached one.
        SharedSQLiteStatement deleteStatement = this.__preparedStmtOfDeleteByTId;
        deleteStatement.release(statement);
    }

    public HbTrainDownLoad findByTId(String tId) {
        // Borrows a pooled query sized for one argument; a null tId binds NULL, and tId = NULL
        // matches no row.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from HbTrainDownLoad where tId = ?", 1);
        if (tId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, tId);
        }
        Cursor cursor = this.__db.query(query);
        HbTrainDownLoad result;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int tIdIndex = cursor.getColumnIndexOrThrow("tId");
            int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
            int isDownLoadMainIndex = cursor.getColumnIndexOrThrow("isDownLoadMain");
            int isDownLoadItemIndex = cursor.getColumnIndexOrThrow("isDownLoadItem");
            // moveToFirst() is false for an empty result, leaving result null. With several rows
            // for one tId only the first is read, and the SQL has no ORDER BY to fix which one
            // that is.
            boolean hasRow = cursor.moveToFirst();
            result = null;
            if (hasRow) {
                result = new HbTrainDownLoad();
                // isNull is checked before getLong because a NULL column would not read back as
                // null.
                if (cursor.isNull(idIndex)) {
                    result.id = null;
                } else {
                    result.id = cursor.getLong(idIndex);
                }
                result.tId = cursor.getString(tIdIndex);
                result.isUpLoad = cursor.getInt(isUpLoadIndex);
                result.isDownLoadMain = cursor.getInt(isDownLoadMainIndex);
                result.isDownLoadItem = cursor.getInt(isDownLoadItemIndex);
            }
        } finally {
            // Cursor close and query release sit in finally so a missing column, which
            // getColumnIndexOrThrow reports by throwing, still frees both.
            cursor.close();
            query.release();
        }
        return result;
    }
}
