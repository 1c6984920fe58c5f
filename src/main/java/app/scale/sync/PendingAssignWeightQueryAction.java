/*
 * Loads one page of weighing records for uid "-2" together with their total count, and posts both
 * to an IndexedCallback on the main thread. A timestamp of 0 asks for the first page by offset.
 * Any other timestamp asks for records before that value, passed as its decimal string.
 */
package app.scale.sync;

import app.callback.IndexedCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.List;

/** 待分配信息 */
public class PendingAssignWeightQueryAction implements Action{
    public final WeightQueryTask database;
    /** 查询条件 -- 起始时间 */
    public final long timestamp;
    /** 查询条件 -- 每页数量 */
    public final int limit;
    /** 回调接口 */
    public final IndexedCallback callback;
    public PendingAssignWeightQueryAction(WeightQueryTask database, long timestamp,
                                          int limit, IndexedCallback callback) {
        this.database = database;
        this.timestamp = timestamp;
        this.limit = limit;
        this.callback = callback;
    }
    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            List result;
            // For example, timestamp 0 with limit 20 calls findByUidsPaged("-2", "", 0, 20), while
            // timestamp 12345 calls findRecentBeforeDate("-2", "", "12345", 20).
            if(this.timestamp==0L){
                result = database.getDbHelper().weightingItemDao().findByUidsPaged(
                        "-2", "",
                        0, limit);
            }else{
                result = database.getDbHelper().weightingItemDao().findRecentBeforeDate(
                        "-2", "",
                        timestamp+"", limit);
            }
            // The total is counted apart from the page, so the callback can compare the page size
            // against all matching records.
            final int count = database.getDbHelper().weightingItemDao().countByUids(
                    "-2", "");
            Logger.logObject(result.size()+"查询待分配体重详情记录---返回--->"+count, result, false);
            // With no callback, both queries still run, but nothing is posted.
            if(callback!=null){
                // The result is copied to a final local so the anonymous task can capture it.
                final List resultRecords = result;
                cache.execute(new MainThreadTask() {
                    @Override public void runMainThread() {
                        callback.accept(count, resultRecords);
                    }
                });
            }
        }
    }
}
