/*
 * Finds the stored weight item that matches the given item's weight, mac and date, copies the user
 * and body values onto it, stamps a new assign date, and writes it back. It then moves the linked
 * record, found by wId, from isUpLoad 1 to 2. The callback gets the original item on the main
 * thread when a row was updated. It gets null when nothing matched or the update changed no row,
 * and it is not called at all when there is no database helper.
 */
package app.scale.sync;

import android.text.TextUtils;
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
 * 更新一个体重详情信息
 */
public class SaveWeightItemTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem item;
    public final ResultCallback callback;

    public SaveWeightItemTask(WeightQueryTask task, WeightingItem item, ResultCallback callback) {
        this.task = task;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            int count = 0;

            WeightingItem found = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findByWeightMacAndDate(item.weight, item.d_mac, item.date);

            if (found != null) {
                // Only the fields listed here are copied. weight, d_mac and date stay as matched,
                // and every other field of item is ignored.
                found.assignDate = String.valueOf(System.currentTimeMillis());
                found.uid = item.uid;
                found.bmi = item.bmi;
                found.resistivity = item.resistivity;
                found.pbf = item.pbf;
                found.muscle = item.muscle;
                found.basal_metabolism = item.basal_metabolism;
                found.ffm = item.ffm;
                found.water = item.water;
                found.bone = item.bone;
                found.protein = item.protein;
                count = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).updateAll(new WeightingItem[]{found});

                // TextUtils.isEmpty treats null and "" alike, so an item with no wId falls back to
                // the stored row's wId. For example, item.wId "" with found.wId "w1" looks up
                // "w1".
                String wId = TextUtils.isEmpty(item.wId) ? found.wId : item.wId;
                WeightItemBean byWId = ((WeightDownLoadDaoImpl) task.getDbHelper().getWeightingDao()).getByWId(wId);

                // The flag moves only from 1 to 2, and this step runs after updateAll whatever
                // count it returned.
                if (byWId != null && byWId.isUpLoad == 1) {
                    byWId.isUpLoad = 2;

                    ((WeightDownLoadDaoImpl) task.getDbHelper().getWeightingDao()).update(new WeightItemBean[]{byWId});
                }
            }

            Logger.logInfoWithTag("【Scale】 updateWeightItem", " update " + count, false);

            final int updated = count;

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // The item passed in is returned, not the updated row, so its assignDate
                        // is not the one just stored.
                        callback.onResult(updated > 0 ? item : null);
                    }
                }
            });
        }
    }

}
