/*
 * Passes each non-null SilentHeartRateListBean to HeartRateStaticFragment.bindHeartRateData for
 * its owner; a null result is ignored.
 */
package app.activity.chart;

import com.hb.devices.bo.query.SilentHeartRateListBean;

import app.callback.ResultCallback;

public class SilentHeartRateMonthCallback implements ResultCallback<SilentHeartRateListBean> {

    public final HeartRateStaticFragment owner;

    public SilentHeartRateMonthCallback(HeartRateStaticFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SilentHeartRateListBean result) {
        if (result != null) {
            HeartRateStaticFragment.bindHeartRateData(owner, result);
        }
    }

}
