package app.dao;

import android.database.Cursor;

import com.hb.devices.po.training.HbTrainDownLoad;

import e.u.l_2;
import e.w.a.f.f_2;

public final class TrainDownloadDaoImpl implements TrainDownloadDao {
    public final e.u.h_2 __db;
    public final e.u.c __insertionAdapterOfHbTrainDownLoad;
    public final e.u.b __updateAdapterOfHbTrainDownLoad;
    public final l_2 __preparedStmtOfDeleteByTId;

    public TrainDownloadDaoImpl(e.u.h_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHbTrainDownLoad = new e.u.c(__db) {
            @Override
            public void a(f_2 statement, Object object) {
                HbTrainDownLoad value = (HbTrainDownLoad) object;
                if (value.id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, (long) value.id);
                }
                String str = value.tId;
                if (str == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, str);
                }
                statement.a.bindLong(3, (long) value.isUpLoad);
                statement.a.bindLong(4, (long) value.isDownLoadMain);
                statement.a.bindLong(5, (long) value.isDownLoadItem);
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `HbTrainDownLoad`(`id`,`tId`,`isUpLoad`,`isDownLoadMain`,`isDownLoadItem`) VALUES (?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfHbTrainDownLoad = new e.u.b(__db) {
            @Override
            public void a(f_2 statement, Object object) {
                HbTrainDownLoad value = (HbTrainDownLoad) object;
                if (value.id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, (long) value.id);
                }
                String str = value.tId;
                if (str == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, str);
                }
                statement.a.bindLong(3, (long) value.isUpLoad);
                statement.a.bindLong(4, (long) value.isDownLoadMain);
                statement.a.bindLong(5, (long) value.isDownLoadItem);
                // Position 6 repeats id for the WHERE clause, so the row is matched by the same id
                // it is set to. A null id updates nothing.
                if (value.id == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, (long) value.id);
                }
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `HbTrainDownLoad` SET `id` = ?,`tId` = ?,`isUpLoad` = ?,`isDownLoadMain` = ?,`isDownLoadItem` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteByTId = new l_2(__db) {
            @Override
            public String b() {
                return "delete from HbTrainDownLoad where tId = ? ";
            }
        };
    }

    public void deleteByTId(String tId) {
        // The statement is taken before c(), so both the failure path and the success path must
        // hand it back.
        f_2 statement = this.__preparedStmtOfDeleteByTId.a();
        this.__db.c();
        try {
            // A null tId binds NULL, and tId = NULL matches nothing, so no row is deleted.
            if (tId == null) {
                statement.a.bindNull(1);
            } else {
                statement.a.bindString(1, tId);
            }
            statement.b();
            this.__db.i();
        } catch (Throwable throwable) {
            this.__db.f();
            this.__preparedStmtOfDeleteByTId.a(statement);
            throw throwable;
        }
        this.__db.f();
        // Release the shared statement if it is the cached one.
        l_2 deleteStatement = this.__preparedStmtOfDeleteByTId;
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
    }

    /**
     * Returns only the first matching row, or null when no row matches or tId is null.
     */
    public HbTrainDownLoad findByTId(String tId) {
        e.u.j_2 query = e.u.j_2.a("select * from HbTrainDownLoad where tId = ?", 1);
        if (tId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, tId);
        }
        Cursor cursor = this.__db.a(query);
        HbTrainDownLoad result;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int tIdIndex = cursor.getColumnIndexOrThrow("tId");
            int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
            int isDownLoadMainIndex = cursor.getColumnIndexOrThrow("isDownLoadMain");
            int isDownLoadItemIndex = cursor.getColumnIndexOrThrow("isDownLoadItem");
            // moveToFirst is false on an empty cursor, which leaves result null.
            boolean hasRow = cursor.moveToFirst();
            result = null;
            if (hasRow) {
                result = new HbTrainDownLoad();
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
            cursor.close();
            query.release();
        }
        return result;
    }
}
