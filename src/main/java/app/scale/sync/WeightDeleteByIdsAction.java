/*
 * Deletes, for each wId string in the list, its weighing record and then its download record, then
 * reports true to the callback on the main thread.
 */
package app.scale.sync;

import app.callback.ResultCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.List;

/** 删除体重记录 -- (待删除的体重记录)*/
public class WeightDeleteByIdsAction implements Action{
    public final WeightDatabase database;
    public final List weightIds;
    /** 返回结果回调 */
    public final ResultCallback callback;
    public WeightDeleteByIdsAction(WeightDatabase database, List weightIds, ResultCallback callback) {
        this.database = database;
        this.weightIds = weightIds;
        this.callback = callback;
    }
    @Override
    public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            // The unchecked cast needs every element to be a String or the loop throws; an empty
            // list deletes nothing but still reports true.
            for (String weightId : (List<String>) weightIds) {
                database.getDbHelper().weightingItemDao().deleteByWId(weightId);
                // Each pair of deletes runs on its own, so a failure stops the loop with earlier
                // ids already removed.
                database.getDbHelper().weightDownLoadDao().deleteByWId(weightId);
            }
            Logger.logObject("删除数据库体重记录---完成---> ", weightIds, false);
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    if(callback!=null) {
                        callback.onResult(true);
                    }
                }
            });
        }
    }
}
