/*
 * When a device is already bound, this sends its basic settings, registers the binder listener and
 * runs the settings sync step, pausing 150 ms between calls. Any exception is printed, and the
 * finish is always logged.
 */
package app.devices.sync;

import com.hb.devices.cache.DeviceCache;

import app.alarm.sync.DeviceSettingsSync;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.device.binding.DeviceBinder;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 同步基础连接配置项
 */
public final class BasicConfigAction implements Action {

    @Override
    public void doAction(ThreadAction session) {
        try {
            // 之前已经绑定过，则同步基础设置项
            if (DeviceCache.isBinded()) {
                DeviceManager.getInstance().sendBasicSettings();
                Thread.sleep(150L);
                DeviceBinder.registerListener();
                Thread.sleep(150L);
                DeviceSettingsSync.doNothing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the device was bound, so the completion line is logged on every
            // call.
            BraceletManager.logInfo("------基础连接配置项----完毕-----");
        }
    }
}
