/*
 * Loads one page of weight history for a uid and mac, along with the total row count, and passes
 * both to an indexed callback on the main thread. A startMillis of 0 fetches the first page. Any
 * other value fetches up to pageSize items through findRecentBeforeDate, with startMillis as the
 * date bound.
 */
package app.scale.sync;

import app.bean.weight.WeightingItem;
import app.callback.IndexedCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import java.util.List;

public class WeightHistoryTask implements Action {

    public final WeightQueryTask task;
    public final long startMillis;
    public final String uid;
    public final String mac;
    public final int pageSize;
    public final IndexedCallback callback;

    public WeightHistoryTask(WeightQueryTask task, long startMillis, String uid, String mac, int pageSize, IndexedCallback callback) {
        this.task = task;
        this.startMillis = startMillis;
        this.uid = uid;
        this.mac = mac;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void doAction(final ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            List<WeightingItem> list = null;

            // 0 is the first-page marker, so a timestamp of exactly 0 can never be used as a date
            // bound.
            if (startMillis == 0) {
                // 首次查询
                list = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findByUidsPaged(uid, mac, 0, pageSize);
            } else {
                // startMillis is written as a decimal string by appendLongString before being
                // passed to the query.
                list = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).findRecentBeforeDate(uid, mac, AppUtils.appendLongString(new StringBuilder(), startMillis, ""), pageSize);
            }

            // The count covers every row for the uid and mac, not just this page. For example, 45
            // stored rows with pageSize 20 give a 20-item list and a total of 45.
            int count = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao()).countByUids(uid, mac);

            LogUtils.logObject(list.size() + "查询体重详情历史记录---返回--->" + count, list, false);

            // The callback is checked before scheduling, so with no callback no main-thread task
            // is posted.
            if (callback != null) {
                final List<WeightingItem> historyList = list;
                final int total = count;

                threadAction.execute(new MainThreadTask() {

                    @Override
                    public void runMainThread() {
                        callback.accept(total, historyList);
                    }
                });
            }
        }
    }

}
