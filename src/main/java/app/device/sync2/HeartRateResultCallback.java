/*
 * Delivers an already-built DayListHeartRateBean to a result callback when a scheduler runs it on
 * the main thread. A null callback makes it do nothing.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.MainThreadTask;

import com.hb.devices.bo.query.DayListHeartRateBean;

public class HeartRateResultCallback implements MainThreadTask  {
    public final ResultCallback callback;
    public final DayListHeartRateBean heartRateBean;

    public HeartRateResultCallback(HealthDataQuery repository, ResultCallback callback, DayListHeartRateBean heartRateBean) {
        this.callback = callback;
        this.heartRateBean = heartRateBean;
    }

    @Override
    public void runMainThread() {
        if (callback != null) {
            callback.onResult(heartRateBean);
        }
    }
}
