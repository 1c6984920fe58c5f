/*
 * Deletes one weight item through the shared WeightQueryTask's database helper and hands the
 * outcome to the callback on the main thread. With no helper, nothing is deleted and no callback
 * is made.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

/**
 * 删除一个体重详情
 */
public class DeleteWeightItemTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem item;
    public final ResultCallback callback;

    public DeleteWeightItemTask(WeightQueryTask task, WeightingItem item, ResultCallback callback) {
        this.task = task;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            final int deleted = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).deleteAll(new WeightingItem[]{item});

            LogUtils.logObject("删除一个体重详情记录---完成-- delete -> " + deleted, item, false);

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // The callback gets the same item that was passed in when at least one row
                        // was deleted, and null otherwise, so callers can tell a miss from a
                        // success.
                        callback.onResult(deleted > 0 ? item : null);
                    }
                }
            });
        }
    }

}
