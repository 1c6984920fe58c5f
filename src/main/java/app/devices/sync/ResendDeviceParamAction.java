/*
 * Re-sends the stored device settings to the bound device when the cache flags that they need
 * changing. These are language, units, step and calorie targets, long-sit reminder, sleep
 * monitoring, alarms, day/night mode and connectable state. Each command is separated by a 150 ms
 * sleep and reads its value from the cache at send time.
 */
package app.devices.sync;

import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;

import app.alarm.sync.AlarmClockSync;
import app.account2.AccountUtil;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 需要时重新下发一部分设备参数
 */
public final class ResendDeviceParamAction implements Action {

    @Override
    public void doAction(ThreadAction session) {
        try {
            boolean needSet = DeviceSetCache.isNeedModifyDeviceParam();
            BraceletManager.logInfo("是否需要重新设备配置参数--->" + needSet);
            // Both conditions are needed: with the flag set but no bound device nothing is sent,
            // yet the flag is still cleared in finally.
            if (needSet && DeviceCache.isBinded()) {
                // 结果未使用
                DeviceManager.getInstance();
                new QuickModeBean();
                Thread.sleep(150L);
                BraceletManager.getInstance().braceletService.onOtaPrepareTimeOut();
                Thread.sleep(150L);
                DeviceManager.getInstance().sendCommand("", true, null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setLanguage(DeviceSetCache.getDeviceLanguage(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().requestByCode(DeviceSetCache.getTargetStepCount(), null);
                Thread.sleep(150L);
                // AccountUtil.targetInfo must be non-null here; otherwise the exception is caught
                // and the remaining commands are skipped.
                DeviceManager.getInstance().setCalorieTarget(AccountUtil.targetInfo.getActivity(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setLongSit(DeviceSetCache.getLongSitNotice(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setSleepMonitor(DeviceSetCache.getSleepMonitor(), null);
                Thread.sleep(150L);
                AlarmClockSync.setAlarmClocks(DeviceSetCache.getAlarm(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setDayNight(DeviceSetCache.getDayNight(), null);
                Thread.sleep(150L);
                DeviceManager.getInstance().setConnectableAsync(true, null);

                BraceletManager.logInfo("------重置设备绑定配置项----完毕-----");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the flag here means a failed or skipped resend is not retried on the next
            // run unless something sets the flag again.
            DeviceSetCache.setIsNeedModifyDeviceParam(false);
        }
    }
}
