/*
 * Main-thread task that passes an already built SleepInfoDaysBean to a result callback and does
 * nothing when the callback is null.
 */
package app.device.sync2;

import com.hb.devices.bo.SleepInfoDaysBean;

import app.callback.ResultCallback;
import app.rx.action.MainThreadTask;

public class SleepInfoResultCallback implements MainThreadTask {

    public final ResultCallback callback;
    public final SleepInfoDaysBean sleepInfo;

    public SleepInfoResultCallback(SleepDataManager manager, ResultCallback callback, SleepInfoDaysBean sleepInfo) {
        this.callback = callback;
        this.sleepInfo = sleepInfo;
    }

    @Override
    public void runMainThread() {
        if (null != callback) {
            callback.onResult(sleepInfo);
        }
    }
}
