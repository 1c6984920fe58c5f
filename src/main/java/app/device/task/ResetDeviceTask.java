/*
 * When DeviceSetCache flags that device parameters need changing and a device is bound, re-sends
 * the cached settings one second apart. They are quick mode, a command, language, unit, target
 * step count, long-sit, sleep monitor and alarms. The finally block clears the flag whether the
 * sequence finished, was skipped or threw midway, so it is false after every run.
 */
package app.device.task;

import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.device.callback2.AlarmSync;

public final class ResetDeviceTask implements Action {

    @Override
    public void doAction(ThreadAction threadAction) {
        try {
            // Read once at the start; the flag is cleared in finally regardless of its value.
            boolean modify = DeviceSetCache.isNeedModifyDeviceParam();
            DeviceManager.logDebug("是否需要重新设备配置参数--->" + modify);
            if (modify && DeviceCache.isBinded()) {
                // Sends a freshly constructed QuickModeBean rather than a cached value.
                DeviceSettingsManager.getInstance().setQuickMode(new QuickModeBean(), null);
                Thread.sleep(1000);
                DeviceSettingsManager.getInstance().sendCommand("", true, null);
                Thread.sleep(1000);
                DeviceSettingsManager.getInstance().setLanguage(DeviceSetCache.getDeviceLanguage(), null);
                Thread.sleep(1000);
                DeviceSettingsManager.getInstance().setUnit(DeviceSetCache.getUnit(), null);
                Thread.sleep(1000);
                // The cached target step count goes to requestByCode.
                DeviceSettingsManager.getInstance().requestByCode(DeviceSetCache.getTargetStepCount(), null);
                Thread.sleep(1000);
                DeviceSettingsManager.getInstance().setLongSit(DeviceSetCache.getLongSitNotice(), null);
                Thread.sleep(1000);
                DeviceSettingsManager.getInstance().setSleepMonitor(DeviceSetCache.getSleepMonitor(), null);
                Thread.sleep(1000);
                // Alarms go through AlarmSync rather than DeviceSettingsManager, with no pause
                // after them.
                AlarmSync.syncAlarms(DeviceSetCache.getAlarm(), null);


                DeviceManager.logDebug("------重置设备绑定配置项----完毕-----");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DeviceSetCache.setIsNeedModifyDeviceParam(false);
        }
    }
}
