/*
 * Looks up the stored weight item that matches the given item's weight, mac and date, and passes
 * whatever the lookup returns to the callback on the main thread. Nothing runs when the database
 * helper is null.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class FindWeightItemTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem item;
    public final ResultCallback callback;

    public FindWeightItemTask(WeightQueryTask task, WeightingItem item, ResultCallback callback) {
        this.task = task;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            // Only weight, d_mac and date of the given item form the key. Its other fields, such
            // as uid or wId, play no part in the match.
            final WeightingItem found = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findByWeightMacAndDate(item.weight, item.d_mac, item.date);

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(found);
                    }
                }
            });
        }
    }

}
