/*
 * Derives heart-rate zone thresholds from the user's age and the average resting rate, using the
 * reserve 220 − age − resting. Each threshold is resting plus a fixed share of that reserve, and
 * the result goes to an optional callback when this runs as an Action.
 */
package app.heartrate;

import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.cache.DeviceSetCache;

import app.callback.ResultCallback;
import app.data.DataHelper;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 心率区间计算
 */
public final class HeartZoneCalculator implements Action {

    public final ResultCallback callback;

    public HeartZoneCalculator(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        int avgRestingRate = DataHelper.getAvgSilentRate();
        HeartValueZoneBean heartValueZoneBean = new HeartValueZoneBean();
        // For example, age 30 and resting 60 give a reserve of 130. The casts truncate, giving
        // warn 80, burn 112, aer 138, unAer 170 and limit 183.
        float cha = 220 - DeviceSetCache.getUserInfo().getAge() - avgRestingRate;
        heartValueZoneBean.warn = (int) (0.16f * cha + avgRestingRate);
        heartValueZoneBean.burn = (int) (0.40f * cha + avgRestingRate);
        heartValueZoneBean.aer = (int) (0.60f * cha + avgRestingRate);
        heartValueZoneBean.unAer = (int) (0.85f * cha + avgRestingRate);
        heartValueZoneBean.limit = (int) (0.95f * cha + avgRestingRate);
        Logger.logObject("平均静息心率:心率区间---> ", heartValueZoneBean, true);
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(heartValueZoneBean);
        }
    }
}
