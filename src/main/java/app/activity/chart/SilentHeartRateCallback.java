/*
 * Receives a silent heart rate list and passes it, together with the owning week fragment, to
 * HeartRateWeekFragment.showHeartRate. A null result is dropped, so the fragment is left
 * unchanged.
 */
package app.activity.chart;

import com.hb.devices.bo.query.SilentHeartRateListBean;

import app.callback.ResultCallback;

public class SilentHeartRateCallback implements ResultCallback<SilentHeartRateListBean> {
    public final HeartRateWeekFragment owner;

    public SilentHeartRateCallback(HeartRateWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SilentHeartRateListBean bean) {
        SilentHeartRateListBean bean2 = bean;
        if (bean2 != null) {
            HeartRateWeekFragment.showHeartRate(this.owner, bean2);
        }
    }
}
