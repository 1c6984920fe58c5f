/*
 * Counts the weighing records whose uid is -2 and posts that count to the callback through a
 * MainThreadTask. When the holder has no database helper, nothing is counted and no callback is
 * made.
 */
package app.scale.sync;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/** 查询未分配信息 */
public class NoAssignWeightCountAction implements Action{
    public final WeightQueryTask database;
    /** 回调接口 */
    public final ResultCallback callback;
    public NoAssignWeightCountAction(WeightQueryTask database, ResultCallback callback) {
        this.database = database;
        this.callback = callback;
    }
    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            WeightingItemDaoImpl dao = (WeightingItemDaoImpl) database.getDbHelper().weightingItemDao();
            // The -2 is written into the SQL itself, so there is nothing to bind and the argument
            // count is 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from HbHealthWeightingItem where uid =-2", 0);
            Cursor cursor = dao.db.query(query);
            final int noAssignCount;
            try {
                // count(*) yields one row; the else branch only guards an empty cursor, which
                // reports 0.
                if (cursor.moveToFirst()) {
                    noAssignCount = cursor.getInt(0);
                } else {
                    noAssignCount = 0;
                }
            } finally {
                cursor.close();
                query.release();
            }
            // The count is logged before the task is posted, so the log shows it even if the
            // callback is null.
            Logger.logInfoWithTag("【Scale】 getNoAssignWeightCount", " noAssignCount "+noAssignCount, false);
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    if(callback!=null) {
                        callback.onResult(noAssignCount);
                    }
                }
            });
        }
    }
}
