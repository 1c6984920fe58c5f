/*
 * Fetches every weight item for a uid and mac between a start and an end time, logs the range and
 * the result size, and delivers the list to the callback on the main thread. The times are passed
 * to the DAO unchanged. Nothing runs when the helper is null.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import java.util.List;

/**
 * 查询体重详情的列表
 */
public class WeightItemListTask implements Action {

    public final WeightQueryTask task;
    public final String uid;
    public final String mac;
    public final String startTime;
    public final String endTime;
    public final ResultCallback callback;

    public WeightItemListTask(WeightQueryTask task, String uid, String mac, String startTime, String endTime, ResultCallback callback) {
        this.task = task;
        this.uid = uid;
        this.mac = mac;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            // items.size() is read for the log right after this line, so the DAO result must be
            // non-null here.
            final List<WeightingItem> items = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findByUidsAndDateRange(uid, mac, startTime, endTime);

            Logger.logInfoWithTag("【Scale】 getItemListByUserIdAndMac", AppUtils.newBuilderString(" userID ").append(uid).append(" startTime ").append(startTime).append(" endTime ").append(endTime).append("::").append(items.size()).toString(), false);

            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(items);
                    }
                }
            });
        }
    }

}
