/*
 * Delayed job that DeviceManager.switchToDevice posts. When it runs, it asks the current driver to
 * switch to the stored device and passes a SwitchResultListener that reports back.
 */
package app.device2;

import com.hb.devices.bo.HbBleDevice;

import app.log.Logger;
import app.callback.IntResultCallback;

//切换设备对象任务
public class SwitchDeviceTask implements Runnable {
    public final HbBleDevice device;
    public final IntResultCallback callback;

    public SwitchDeviceTask(DeviceManager deviceManager, HbBleDevice device, IntResultCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Read at run time; with no driver nothing happens and the callback never fires.
        if(DeviceManager.currentDevice != null) {
            Logger.logInfo("switchToDevice 连接对象---> " + DeviceManager.currentDevice.getClass().getName(), false);
            DeviceManager.currentDevice.switchToDevice(device, new SwitchResultListener(this));
        }
    }

}
