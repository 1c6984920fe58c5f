package app.scale.sync;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.data.weighting.WeightingItemDaoImpl;
import app.device.util.CommonUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/**
 * 查询 某天的体重: the member's last weighing up to the end of the day of the item's date (the
 * account's own, "-1", when the item names no member); null when there is none.
 */
public class QueryWeightItemTask implements Action {

    public final WeightQueryTask task;
    public final WeightingItem item;
    public final ResultCallback callback;

    public QueryWeightItemTask(WeightQueryTask task, WeightingItem item, ResultCallback callback) {
        this.task = task;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (task.getDbHelper() != null) {
            String uid = TextUtils.isEmpty(item.uid) ? "-1" : item.uid;
            long end = CommonUtil.endOfDay(new Date(StringUtils.toLong(item.date))).getTime();
            List<WeightingItem> items = ((WeightingItemDaoImpl) task.getDbHelper().getWeightingItemDao())
                    .findRecentBeforeDate(uid, CommonUtils.resolveAccountId(uid), String.valueOf(end + 1), 1);
            final WeightingItem found = items == null || items.isEmpty() ? null : items.get(0);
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
