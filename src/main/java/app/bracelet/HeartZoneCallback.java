/*
 * Runs when a heart value zone arrives and, if the bracelet service is bound, sends the heart-rate
 * monitor setting and queues the five zone values to the device. The alert ceiling is the stored
 * maxValue when the warning is on, or else 220 minus the account age.
 */
package app.bracelet;

import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.account2.AccountUtil;
import app.callback.ResultCallback;
import app.util.AppUtils;
import bracelet.service.BleLog;
import app.ble.util.ByteUtils;

public class HeartZoneCallback implements ResultCallback {
    public final HeartRateWarnBean warnBean;

    public HeartZoneCallback(DeviceManager deviceManager, HeartRateWarnBean heartRateWarnBean) {
        warnBean = heartRateWarnBean;
    }

    @Override
    public void onResult(Object result) {
        HeartValueZoneBean bean = (HeartValueZoneBean) result;
        // For example, with the warning off and an age of 30, the ceiling is 190.
        int maxHeartRate = warnBean.isOpen ? warnBean.maxValue : 220 - AccountUtil.getAge();

        BraceletManager.logObject("设置心率区间---> ", bean);

        // makes sure the manager instance exists
        BraceletManager.getInstance();
        ZhBraceletService service = BraceletManager.braceletService;
        if (service != null) {
            // The first flag is always true, and the second passes whether the warning is on.
            service.setHeartRateMonitor(
                    true,
                    warnBean.isOpen,
                    maxHeartRate
            );

            int warn = bean.warn;
            int burn = bean.burn;
            int aer = bean.aer;
            int unAer = bean.unAer;
            int limit = bean.limit;

            StringBuilder log = AppUtils.buildMixed(
                    "setHeartRateZoneSetting nValueA = ",
                    warn,
                    " nValueB = ", burn, " nValueC = ");
            AppUtils.appendFourParts(log,
                    aer, " nValueD = ",
                    unAer, " nValueE = ");
            BleLog.log("ZhBraceletService.class", log.append(limit).toString());

            // The payload is a leading 1 followed by the five values, each cast to a byte so only
            // the low 8 bits are sent; 130 goes out as 0x82. The packet is built with the values 1
            // and 27.
            service.protocol.enqueueData(
                    ByteUtils.buildPacket(
                            new byte[]{
                                    1, (byte) warn,
                                    (byte) burn,
                                    (byte) aer, (byte) unAer, (byte) limit},
                            (byte) 1, 27));
        }
    }
}
