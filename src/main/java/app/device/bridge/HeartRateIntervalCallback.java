/*
 * Turns heart rate zone thresholds, delivered as a HeartValueZoneBean, into a HeartRateInterval
 * and sends it to the watch. The warning bean given at construction decides whether the max-rate
 * reminder is on and which maximum is used.
 */
package app.device.bridge;

import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.HeartRateInterval;

import app.callback.ResultCallback;
import app.account2.AccountUtil;

public final class HeartRateIntervalCallback implements ResultCallback {
    public final HeartRateWarnBean warnBean;

    public HeartRateIntervalCallback(HeartRateWarnBean heartRateWarnBean) {
        this.warnBean = heartRateWarnBean;
    }

    @Override
    public void onResult(Object obj) {
        // A result that is not a HeartValueZoneBean makes this cast throw ClassCastException.
        HeartValueZoneBean result = (HeartValueZoneBean) obj;
        // When the warning is on, the configured maximum is used; otherwise the maximum is 220
        // minus age, so age 30 gives 190.
        int maxHr = this.warnBean.isOpen ? this.warnBean.maxValue : 220 - AccountUtil.getAge();
        HeartRateWarnBean heartRateWarnBean = this.warnBean;
        HeartRateInterval interval = new HeartRateInterval();
        interval.setWarmUpThreshold(result.warn);
        interval.setBurnFatThreshold(result.burn);
        interval.setAerobicThreshold(result.aer);
        interval.setAnaerobicThreshold(result.unAer);
        interval.setLimintThreshold(result.limit);
        // The reminder window covers the whole day, from 00:00 to 23:59.
        interval.setRemindStartHour(0);
        interval.setRemindStartMinute(0);
        interval.setRemindStopHour(23);
        interval.setRemindStopMinute(59);
        // The reminder flag is 1 when the warning is on and 0 otherwise.
        interval.setMaxHrRemind(heartRateWarnBean.isOpen ? 1 : 0);
        interval.setUserMaxHR(maxHr);
        BLEManager.setHeartRateInterval(interval);
        DeviceManager.logObject("设置心率区间---> ", interval);
    }
}
