/*
 * Receives daily weight info for WeightYearFragment, logs it and passes it with the owner to the
 * static bindWeightData; a null result is dropped without logging or binding.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class WeightYearDataCallback implements ResultCallback<DailyWeightInfoBean> {


    public final WeightYearFragment owner;

    public WeightYearDataCallback(WeightYearFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DailyWeightInfoBean dailyWeightInfoBean) {

        if (dailyWeightInfoBean != null) {
            LogUtils.logObject("WeightYearFragment", dailyWeightInfoBean, false);
            WeightYearFragment.bindWeightData(owner, dailyWeightInfoBean);
        }
    }
}
