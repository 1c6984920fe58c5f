/*
 * Pushes the cached settings to the bracelet through ZhBraceletService and DeviceManager, with 150
 * ms sleeps between commands. These are switch states, calibration, language, step goal, user
 * info, day/night or time format, do-not-disturb and calorie target. It also rewrites the cached
 * long-sit and clock-dial settings. The callback hears true only after every step ran without an
 * exception, and false otherwise.
 */
package app.devices.sync;

import android.text.format.DateFormat;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.ResultCallback;
import app.device.enums.DialStyle;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import health.device.sdk.model.DeviceParamCommand;
import health.device.sdk.model.SettingsCommand;

/**
 * 优先获取设置的参数，在同步基础设置项之前执行
 */
public final class SyncSettingsAction implements Action {

    // 为 false 时先调用 h()，并打开久坐提醒
    public final boolean skipReset;
    /**
     * May be null; every use is null-checked, and it hears one outcome per run.
     */
    public final ResultCallback callback;

    /**
     * The complete argument is stored as skipReset, so passing true skips the opening
     * onOtaPrepareTimeOut call and saves the long-sit reminder as off.
     */
    public SyncSettingsAction(ResultCallback callback, boolean complete) {
        this.callback = callback;
        this.skipReset = complete;
    }

    @Override
    public void doAction(ThreadAction session) {
        boolean synced = false;
        try {
            ZhBraceletService braceletService;

            braceletService = BraceletManager.getInstance().braceletService;
            // Returning here still runs the finally block, but the callback is told only false.
            if (braceletService == null) {
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }
            if (!skipReset) {
                BraceletManager.getInstance().braceletService.onOtaPrepareTimeOut();
                Thread.sleep(150L);
            }
            UnitBean unitBean = DeviceSetCache.getUnit();
            boolean is24Hour = DateFormat.is24HourFormat(CommonUtil.application);
            // A weight unit of 0 is taken as kilograms; any other value as not kilograms.
            boolean isKg = unitBean.weight == 0;
            boolean isChinese = true;
            // The alarm-support capability of the current device view fills the fourth flag of the
            // switch-state command.
            boolean isIw1 = BraceletManager.getInstance().getDeviceView().supportsAlarm();
            SettingsCommand command24 =
                    new SettingsCommand(is24Hour, isKg, isChinese, isIw1, true);
            braceletService.sendSwitchState(command24);
            Thread.sleep(150L);
            DeviceParamCommand command25 = new DeviceParamCommand(60, 150, 70);
            braceletService.setUserCalibration(command25);
            Thread.sleep(150L);
            DeviceManager.getInstance().setLanguage(DeviceSetCache.getDeviceLanguage(), null);
            Thread.sleep(150L);
            braceletService.sendStepGoal(Integer.valueOf(DeviceSetCache.getTargetStepCount()));
            Thread.sleep(150L);

            LongSitBean longSitBean = DeviceSetCache.getLongSitNotice();
            // Only the cached bean is changed here; this method sends no long-sit command to the
            // device.
            longSitBean.onOff = !(skipReset);
            DeviceSetCache.saveLongSitNotice(longSitBean);

            // Dial defaults are cached only for devices whose view supports the compass. EW1 types
            // get DialPeace3 and all others DialPeace1, both with date/week, BLE/energy and steps
            // shown.
            if (BraceletManager.getInstance().getDeviceView().supportsCompass()) {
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

            DeviceManager.getInstance().setDeviceUseInfo(DeviceSetCache.getUserInfo(), null);

            // IW1 Lite devices get only the 12/24-hour format; every other type gets day/night,
            // do-not-disturb and wrist-wake instead.
            if (!SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                Thread.sleep(150L);
                DeviceManager.getInstance().setDayNight(DeviceSetCache.getDayNight(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setNotDisturb(DeviceSetCache.getNotDisturb(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setWristWakeScreen(true);
            } else {
                Thread.sleep(150L);
                braceletService.setTimeFormat(is24Hour);
            }
            Thread.sleep(150L);
            AccountTargetBean accountTargetBean = AccountUtil.targetInfo;
            // Reads AccountUtil.targetInfo at this point; if it is null, the exception path
            // reports false.
            DeviceManager.getInstance().setCalorieTarget(accountTargetBean.getActivity(), null);
            // Set only after the last command, so the finally block reports true only when no step
            // threw.
            synced = true;
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this, but synced is false, so the callback is not
            // also told true.
            if (callback != null) {
                callback.onResult(false);
            }
        } finally {
            if (callback != null && synced) {
                callback.onResult(true);
            }
            BraceletManager.logInfo("------优先获取设置的参数----完毕-----");
        }
    }
}
