/*
 * Receives a weight query result as a plain Object and casts it to DailyWeightInfoBean. Non-null
 * results go to WeightYearNewFragment.showWeightData for the stored fragment; null results are
 * ignored.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class WeightYearCallback implements ResultCallback {
    public final WeightYearNewFragment fragment;

    public WeightYearCallback(WeightYearNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        DailyWeightInfoBean weightInfoBean = (DailyWeightInfoBean) data;
        if (weightInfoBean != null) {
            LogUtils.printObject("【Scale】WeightYear",weightInfoBean,false);
            WeightYearNewFragment.showWeightData(fragment,weightInfoBean);
        }
    }
}
