/*
 * Stamps a batch of weight items with the current time as their assign date, moves each linked
 * record whose isUpLoad is 1 to 2, writes the whole batch back, and reports on the main thread
 * whether any row was updated. It runs as an Action on the thread it is handed and reaches the
 * database through the shared WeightQueryTask's helper. When that helper is null, nothing is
 * written and the callback is not called.
 */
package app.scale.sync;

import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightDownLoadDaoImpl;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * 将一些体重详情分配给某个用户
 */
public class AssignWeightItemsTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem[] items;
    public final ResultCallback callback;

    public AssignWeightItemsTask(WeightQueryTask task, WeightingItem[] items, ResultCallback callback) {
        this.task = task;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            for (int i = 0; i < items.length; i++) {
                WeightingItem temp = items[i];

                //更新分配时间
                items[i].assignDate = String.valueOf(System.currentTimeMillis());

                WeightItemBean byWId = ((WeightDownLoadDaoImpl) task.getDbHelper().getWeightingDao()).getByWId(temp.wId);

                // Only a record already at 1 moves to 2. A missing record, or one at any other
                // value, is left as it is.
                if (byWId != null && byWId.isUpLoad == 1) {
                    byWId.isUpLoad = 2;

                    ((WeightDownLoadDaoImpl) task.getDbHelper().getWeightingDao()).update(new WeightItemBean[]{byWId});
                }
            }

            // A single updateAll writes the whole array. The callback gets true for any count
            // above zero, so a batch where only some rows matched still reports true.
            int count = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).updateAll(items);

            Logger.logInfoWithTag("【Scale】 assignWeightItemsAccount", " update " + count, false);

            final int updated = count;

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(updated > 0);
                    }
                }
            });
        }
    }

}
