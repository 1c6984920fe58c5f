/*
 * A background action that loads one device's heart-rate bytes, converts them with
 * HeartRateManager.toIntList and posts the list to the callback on the main thread. With no
 * database helper the callback is never called. With no stored row it receives an empty list.
 */
package app.device.sync2;

import com.hb.devices.po.training.HbHealthHeartRateItem;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.common.util.LogUtils;
import app.dao.HeartRateDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class HeartRateQueryAction implements Action {

    public final HeartRateManager provider;
    public final String deviceMac;
    public final ResultCallback callback;
    
    public HeartRateQueryAction(HeartRateManager provider, String deviceMac, ResultCallback callback) {
        this.provider = provider;
        this.deviceMac = deviceMac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (provider.getDbHelp() != null) {
            HeartRateDao heartRateDao = provider.getDbHelp().getHeartRateDao();
            HbHealthHeartRateItem healthHeartRateItem = heartRateDao.findHeartRateByTid(deviceMac);
            // result is effectively final, so the anonymous main-thread task can capture it.
            ArrayList<Integer> result = new ArrayList<>();
            if (healthHeartRateItem != null) {
                result.addAll(HeartRateManager.toIntList(healthHeartRateItem.rateItems));
            }
            // The log text includes the sample count, which is 0 when no row was found.
            LogUtils.log(new StringBuilder("查询心率结果--->").append(result.size()).toString(), result, false);
            // Posting through threadAction moves delivery off the worker thread that did the
            // query.
            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
