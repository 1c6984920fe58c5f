/*
 * Writes the given weight item back as it is and tells the callback on the main thread whether any
 * row changed. No lookup is made, and neither the assign date nor the upload flag is touched.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class UpdateWeightItemTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem item;
    public final ResultCallback callback;

    public UpdateWeightItemTask(WeightQueryTask task, WeightingItem item, ResultCallback callback) {
        this.task = task;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            final int count = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).updateAll(new WeightingItem[]{item});

            Logger.logInfoWithTag("【Scale】 updateWeightItem", " update " + count, false);

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // Any count above zero reports true. With a null helper, the callback is
                        // not called.
                        callback.onResult(count > 0);
                    }
                }
            });
        }
    }

}
