/*
 * Takes the weight records queued for deletion, flattens every item's wId into one list, and asks
 * the manager to delete those ids on the server. The same list is passed to WeightDeleteCallback
 * for the local delete. An empty or null result sends nothing.
 */
package app.account;

import app.callback.IndexedCallback;
import app.common.util.LogUtils;
import app.net.bean.WeightUploadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待删除体重查询 结果回调
 */
public class WeightQueryCallback implements IndexedCallback {
    public final HealthSyncManager manager;

    public WeightQueryCallback(HealthSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(int count, Object data ) {
        List list=(List)data;
        if(list!=null&&list.size()>0){
            LogUtils.logList("queryShouldDeleteWeightData", list, false);
            List ids=new ArrayList();
            if(list.size()>0) {
                for (int i = 0; i < list.size(); i++) {
                    WeightUploadBean itemTime=(WeightUploadBean) list.get(i);
                    //从同一时间 体重集合中 删除
                    if(itemTime!=null&&itemTime.items!=null) {
                        for (int j = 0; j < itemTime.items.size(); j++) {
                            ids.add(itemTime.items.get(j).wId);
                        }
                    }
                }
            }
            // Beans whose item list is null, and null beans, add no ids. deleteWeight itself
            // returns with no callback when no account or HTTP client is present.
            manager.deleteWeight((String[]) ids.toArray(new String[]{}),new WeightDeleteCallback(this,ids));
        }
    }
}
