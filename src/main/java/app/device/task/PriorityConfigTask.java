/*
 * Runs after binding on a ThreadAction, writing default settings into DeviceSetCache and sending
 * them to the device through DeviceSettingsManager. Long-sit and dial defaults are saved to the
 * cache first. Next come the user-info send and the basic-info and function-table requests, with
 * 400 ms pauses. Then gesture and connectable are switched on, plus auto-connect and the
 * heart-rate warning when the device view reports support for them. The done flag is set only
 * after the last step, so the finally block reports true once, and only on the success path.
 */
package app.device.task;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.SelroVikType;

import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.enums.DialStyle;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.log.Logger;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.device.bind.BindManager;

/**
 * Pushes default settings after binding. The listener receives true when every step ran, false when
 * a step throws.
 */
public final class PriorityConfigTask implements Action {
    /**
     * May be null; the outcome is then only logged.
     */
    public final ResultCallback listener;

    public PriorityConfigTask(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        // Stays false unless the whole try body completes, which keeps finally from reporting true
        // after the catch has already reported false.
        boolean done = false;
        try {
            if( SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())){
                Logger.logInfo("【提示】IDoo设备，绑定后再次去设置时间",false);
                DeviceSettingsManager.getInstance().queryFlag((PairListener) null);
                Thread.sleep(400);
            }
            //默认开启长坐提醒
            LongSitBean longSitBean = DeviceSetCache.getLongSitNotice();
            // Long-sit is switched on in the cache only; this task sends no long-sit command.
            longSitBean.onOff = true;
            DeviceSetCache.saveLongSitNotice(longSitBean);


            // With dial support, an EW1 type gets DialPeace3 and any other type DialPeace1, with
            // the other fields the same; without support no dial is saved.
            if (DeviceManager.getInstance().getDeviceView().isDialSupported()) {
                if (SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())) {
                    ClockDialBean clockDialBean = new ClockDialBean();
                    clockDialBean.setDateAndWeek(true);
                    clockDialBean.setBleAndEnergy(true);
                    clockDialBean.isStepOpen = true;
                    clockDialBean.dialStyle = DialStyle.DialPeace3;
                    DeviceSetCache.saveClockDial(clockDialBean);
                } else {
                    ClockDialBean clockDialBean = new ClockDialBean();
                    clockDialBean.setDateAndWeek(true);
                    clockDialBean.setBleAndEnergy(true);
                    clockDialBean.isStepOpen = true;
                    clockDialBean.dialStyle = DialStyle.DialPeace1;
                    DeviceSetCache.saveClockDial(clockDialBean);
                }
            }
            DeviceSettingsManager.getInstance().setDeviceUseInfo(DeviceSetCache.getUserInfo(), null);
            Thread.sleep(400);
            BindManager.getInstance().requestBasicInfo();
            Thread.sleep(400);
            BindManager.getInstance().requestFunctionTables();
            Thread.sleep(400);
            //手势功能默认打开
            DeviceSettingsManager.getInstance().setUpHandGesture(true, null);
            //可以被连接默认是打开
            DeviceSettingsManager.getInstance().setConnectableAsync(true, null);

            // The 200 ms pause only happens when the optional step runs.
            if (DeviceManager.getInstance().getDeviceView().supportsAutoConnect()) {
                Thread.sleep(200);
                DeviceSettingsManager.getInstance().setAutoConnect(true);
            }

            if (DeviceManager.getInstance().getDeviceView().supportsHeartRate()) {
                Thread.sleep(200);
                // The cached warning bean is switched on with age following enabled, then sent to
                // the device.
                HeartRateWarnBean heartRateWarnBean = DeviceSetCache.getHeartRateWarn();
                heartRateWarnBean.isOpen = true;
                heartRateWarnBean.isFollowAge = true;
                DeviceSettingsManager.getInstance().setHeartRateWarn(heartRateWarnBean, null);
            }
            done = true;
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, skips all remaining steps, and the
            // result reported is false.
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(false);
            }
        } finally {
            if (listener != null && done) {
                listener.onResult(true);
            }
            DeviceManager.logDebug("------优先获取设置的参数----完毕-----");
        }
    }
}
