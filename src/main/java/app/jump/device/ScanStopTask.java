/*
 * Runs when a scan period ends. It hands the scan delegate's collected devices to the listener if
 * one is given, then empties that shared list, cancels every pending task on the delegate's
 * handler and stops the SDK scan.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.ICDeviceManager;

import app.callback.DeviceScanListener;

public class ScanStopTask implements Runnable {

    public final DeviceScanListener callback;
    public final Jr02ScanDelegate adr;

    public ScanStopTask(Jr02ScanDelegate jr02ScanDelegate, DeviceScanListener callback) {
        this.adr = jr02ScanDelegate;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null)
            callback.onDevicesFound(adr.devices);
        adr.devices.clear();
        adr.handler.removeCallbacksAndMessages(null);
        ICDeviceManager.shared().stopScan();
    }
}
