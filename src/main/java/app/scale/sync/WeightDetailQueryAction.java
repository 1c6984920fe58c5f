/*
 * Looks up one weighing record and its download record by wId. It builds a HealthWeightItemBean
 * from them and posts that bean to the callback on the main thread.
 */
package app.scale.sync;

import com.hb.scale.bo.HealthWeightItemBean;

import app.bean.weight.WeightItemBean;
import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

/** 查询 体重详情 */
public class WeightDetailQueryAction implements Action{
    public final WeightDatabase database;
    public final String weightId;
    /** 查询结果回调 */
    public final ResultCallback callback;

    public WeightDetailQueryAction(WeightDatabase database, String weightId,
                                  ResultCallback callback) {
        this.database = database;
        this.weightId = weightId;
        this.callback = callback;
    }

    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            final WeightingItem weightingItem = database.getDbHelper().weightingItemDao().findFirstByWId(weightId);
            final WeightItemBean itemBean = database.getDbHelper().weightDownLoadDao().getByWId(weightId);
            // The bean is always created, so a wId with no weighing record still delivers an empty
            // bean rather than null.
            final HealthWeightItemBean bean = new HealthWeightItemBean();
            if(weightingItem!=null) {
                // wId is filled from the item's wId.
                bean.wId = weightingItem.wId;
                bean.weight = weightingItem.weight;
                // With no download record, type defaults to 1; otherwise it copies isUpLoad, so
                // isUpLoad 2 gives type 2.
                bean.type = itemBean==null?1:itemBean.isUpLoad;
            }
            // The bean is logged whether it was filled or left empty.
            Logger.logObject("根据体重id查询体重详情 --- 返回 ---> ", bean, false);
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    if(callback!=null) {
                        callback.onResult(bean);
                    }
                }
            });
        }
    }
}
