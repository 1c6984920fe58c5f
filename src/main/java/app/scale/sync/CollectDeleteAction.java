/*
 * Gathers the weight records held in upload state 2 and turns them into upload beans grouped by
 * user. Each pending download row is joined with the first measurement row that has the same wId,
 * and only users whose DebugLog.levelOf value is -3 or lower are kept. The total pending count and
 * the grouped list go to the callback through a main-thread task. If the manager has no database
 * helper, nothing is read and the callback is never called.
 */
package app.scale.sync;

import android.text.TextUtils;

import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.debug.DebugLog;
import app.net.bean.WeightUploadBean;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.List;

public class CollectDeleteAction implements Action {

    public final WeightSyncManager manager;

    public final IndexedCallback<List<WeightUploadBean>> callback;

    public CollectDeleteAction(WeightSyncManager manager, IndexedCallback<List<WeightUploadBean>> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            // Reads at most 1000 rows from offset 0, while allCount on the next line counts every
            // row in state 2. So 1500 pending rows give a 1000-row list but a count of 1500.
            List<WeightItemBean> items = manager.getDbHelper().getWeightDownLoadDao().getPendingPage(2, 0, 1000);
            int allCount = manager.getDbHelper().getWeightDownLoadDao().countPending(2);
            final List<WeightUploadBean> results = new ArrayList<>();
            if (!CommonUtil.isEmptyList(items)) {
                for (WeightItemBean bean : items) {
                    //获取被删除的数据
                    if (bean.isUpLoad != 2) {
                        // Rows not in state 2 are skipped here as well, so results hold only
                        // state-2 records.
                        continue;
                    }
                    String wId = bean.wId;
                    WeightUploadBean uploadBean = new WeightUploadBean();
                    uploadBean.items = new ArrayList<>();
                    // Only the first measurement row for this wId is used. If there is none, the
                    // record is skipped at the else branch and never reaches results.
                    WeightingItem weightItem = manager.getDbHelper().getWeightingItemDao().findFirstByWId(wId);
                    WeightUploadBean.Item item = new WeightUploadBean.Item();
                    if (weightItem != null) {
                        item.date = weightItem.date;
                        item.weight = weightItem.weight;
                        item.wId = wId;
                        item.bmi = weightItem.bmi;
                        item.resistivity = weightItem.resistivity;
                        item.pbf = weightItem.pbf;
                        item.muscle = weightItem.muscle;
                        item.basal_metabolism = weightItem.basal_metabolism;
                        item.ffm = weightItem.ffm;
                        item.water = weightItem.water;
                        item.bone = weightItem.bone;
                        item.protein = weightItem.protein;
                        // The uid comes from the measurement row, not from the download row.
                        uploadBean.uid = weightItem.uid;
                    } else {
                        continue;
                    }
                    uploadBean.items.add(item);
                    // A bean is kept only when its uid is non-empty and levelOf returns -3 or
                    // lower. CollectUploadAction uses the opposite test (> -3), so a uid with
                    // details is picked by only one of the two actions.
                    if (!TextUtils.isEmpty(uploadBean.uid) && DebugLog.levelOf(uploadBean.uid) <= -3) {
                        boolean flag = false;
                        // Merges by uid: if uid "a" already has a bean, this record's item is
                        // appended to it, so two records of "a" give one bean with two items.
                        // Otherwise a new bean is appended, and results keep first-seen order.
                        for (int i = 0; i < results.size(); i++) {
                            WeightUploadBean tempUploadBean = results.get(i);
                            if (tempUploadBean.uid.equals(uploadBean.uid)) {
                                tempUploadBean.items.addAll(uploadBean.items);
                                results.set(i, tempUploadBean);
                                flag = true;
                            }
                        }
                        if (!flag) {
                            results.add(uploadBean);
                        }
                    }
                }
            }
            DebugLog.logList("获取需要删除的 ---- 体重 记录 ---- 返回---> " + allCount, results, false);
            // The callback runs on the main thread with the unpaged count and the grouped list,
            // which may be empty.
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.accept(allCount, results);
                    }
                }
            });
        }
    }
}
