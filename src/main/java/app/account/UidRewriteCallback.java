/*
 * Receives the weight items stored under an old uid and rewrites each one to the new uid, queuing
 * one UpdateWeightItemTask per item on the WeightQueryTask queue. UidUpdateCallback logs each
 * outcome.
 */
package app.account;

import app.callback.IndexedCallback;
import app.bean.weight.WeightingItem;
import app.scale.sync.UpdateWeightItemTask;
import app.scale.sync.WeightQueryTask;
import app.util.AppUtils;

import java.util.List;

/**
 * uid变更回调
 */
public class UidRewriteCallback implements IndexedCallback {
    public final int newUid;
    public final String oldUid;

    public UidRewriteCallback(AccountManager accountManager, int newUid, String oldUid) {
        this.newUid = newUid;
        this.oldUid = oldUid;
    }

    @Override
    public void accept(int count, Object data) {
        List<WeightingItem>lists=(List<WeightingItem>)data;
        if(lists!=null&&lists.size()>0){
            for (WeightingItem list : lists) {
                //更新
                list.uid= newUid + "";
                UidUpdateCallback callback = new UidUpdateCallback(this);
                WeightQueryTask queryTask = WeightQueryTask.getInstance();
                AppUtils.runInQueue(WeightQueryTask.class, new UpdateWeightItemTask(queryTask, list, callback));
            }
        }
    }
}
