/*
 * Deletes the given WeightingItem rows in one dao call and tells the callback whether at least one
 * row was removed.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/** 批量删除体重详情 */
public class WeightBatchDeleteAction implements Action{
    public final WeightQueryTask database;
    public final WeightingItem[] weights;
    /** 返回结果回调 */
    public final ResultCallback callback;

    public WeightBatchDeleteAction(WeightQueryTask database, WeightingItem[] weights, ResultCallback callback) {
        this.database = database;
        this.weights = weights;
        this.callback = callback;
    }
    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            // deleteAll returns how many rows went away, which may be fewer than the array length
            // if some are already gone.
            final int delete = database.getDbHelper().weightingItemDao().deleteAll(weights);
            Logger.logObject("删除多个体重详情记录---完成-- delete -> " + delete, weights, false);
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    if(callback!=null){
                        // For example, 3 items of which 2 still exist give delete 2 and true; no
                        // matching rows give 0 and false.
                        callback.onResult(delete>0);
                    }
                }
            });
        }
    }
}
