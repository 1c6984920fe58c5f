/*
 * Narrows a list of WeightingItem objects to the wIds whose download record is missing or has
 * isUpLoad 1 or 2. That wId list is posted to the callback on the main thread, keeping input order
 * and any duplicates.
 */
package app.scale.sync;

import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.List;

/** 筛选 无上传状态或上传状态为1、2的体重id */
public class UnuploadedWeightFilterAction implements Action{
    public final WeightSyncManager database;
    public final List weightIds;
    /** 返回结果回调 */
    public final ResultCallback callback;
    public UnuploadedWeightFilterAction(WeightSyncManager database,
                                        List weightIds, ResultCallback callback) {
        this.database = database;
        this.weightIds = weightIds;
        this.callback = callback;
    }
    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            final List result = new ArrayList<>();
            // Despite the name, weightIds must hold WeightingItem objects or the cast throws; each
            // item costs one download-table lookup.
            for (int i = 0; i < weightIds.size(); i++) {
                WeightingItem item = (WeightingItem) weightIds.get(i);
                WeightItemBean bean = database.getDbHelper().weightDownLoadDao().getByWId(item.wId);
                // For example, three items whose records are absent, 1 and 0 give a result with
                // the first two wIds only.
                if(bean!=null){//存在上传状态信息
                    if(bean.isUpLoad==1||bean.isUpLoad==2){
                        result.add(item.wId);
                    }
                }else{
                    result.add(item.wId);
                }
            }
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    if(callback!=null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
