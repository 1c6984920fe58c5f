package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.MainThreadTask;
import com.hb.devices.bo.query.SilentHeartRateListBean;

/**
 * Hands the heart-rate list to the callback on the main thread. A null result is passed through as
 * is.
 */
public class SilentHeartRateResult implements MainThreadTask {
    public final SilentHeartRateListBean result;
    public final ResultCallback callback;

    public SilentHeartRateResult(DailyActivityHelper activityHelper, ResultCallback callback, SilentHeartRateListBean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void runMainThread() {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
