/*
 * Collects one page of weight records in a given upload state and turns them into upload beans
 * grouped by user. Each pending download row is joined with the first measurement row that has the
 * same wId. Only users whose DebugLog.levelOf value is above -3 are kept. The total count for the
 * state and the grouped page go to the callback on the main thread. If the manager has no database
 * helper, the callback is never called.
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

public class CollectUploadAction implements Action {

    public final WeightSyncManager manager;

    /**
     * The state value is matched against isUpLoad both in the query and again in the loop.
     */
    public final int uploadFlag;
    /**
     * The page index is zero-based and the row offset is pageIndex * pageSize. For example, index
     * 2 with size 50 reads rows 100 to 149.
     */
    public final int pageIndex;
    public final int pageSize;
    public final IndexedCallback<List<WeightUploadBean>> callback;

    public CollectUploadAction(WeightSyncManager manager, int uploadFlag, int pageIndex, int pageSize, IndexedCallback<List<WeightUploadBean>> callback) {
        this.manager = manager;
        this.uploadFlag = uploadFlag;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            List<WeightItemBean> items = manager.getDbHelper().getWeightDownLoadDao().getPendingPage(uploadFlag, pageIndex * pageSize, pageSize);
            // This counts all rows in uploadFlag's state, not just this page, so callers can
            // compare it with the page size to decide whether to fetch more.
            int allCount = manager.getDbHelper().getWeightDownLoadDao().countPending(uploadFlag);
            final List<WeightUploadBean> results = new ArrayList<>();
            if (!CommonUtil.isEmptyList(items)) {
                for (WeightItemBean bean : items) {
                    // Rows in any other state are skipped, so each result matches the requested
                    // flag.
                    if (bean.isUpLoad != uploadFlag) {
                        continue;
                    }
                    String wId = bean.wId;
                    WeightUploadBean uploadBean = new WeightUploadBean();
                    uploadBean.items = new ArrayList<>();
                    // Records without a measurement row are dropped at the else branch. The uid is
                    // taken from that row, not from the download row.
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
                        uploadBean.uid = weightItem.uid;
                    } else {
                        continue;
                    }
                    uploadBean.items.add(item);
                    // Only a non-empty uid with levelOf greater than -3 is kept. This is the
                    // complement of CollectDeleteAction's test, so a levelOf of -3 lands there and
                    // -2 lands here.
                    if (!TextUtils.isEmpty(uploadBean.uid) && DebugLog.levelOf(uploadBean.uid) > -3) {
                        boolean flag = false;
                        // Appends the item to an existing bean with the same uid, so records for
                        // "a", "b", "a" give two beans, with "a" holding two items. New uids are
                        // appended in first-seen order.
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
            DebugLog.logList("获取需要上传的 ---- 体重 记录 ---- 返回---> " + allCount, results, false);
            // Hands the count and list to the callback on the main thread. An empty page still
            // calls back with the count.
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
