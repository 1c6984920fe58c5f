/*
 * Ends an IW2 scan: it stops the BLE scan, drops everything queued on the scanner's handler and,
 * if a listener was given, passes it the scanner's device list.
 */
package app.iw2.connection;

import app.ble.BleDeviceApi;
import app.callback.DeviceScanListener;
import app.log.Logger;

public class StopScanTask implements Runnable
{
    public final BleScanner scanner;
    public final DeviceScanListener listener;

    public StopScanTask(BleScanner scanner, DeviceScanListener listener)
    {
        this.scanner = scanner;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        BleScanner localScanner = this.scanner;
        Logger.logErrorWithTag("IW2扫描---", "stopScan---------------->", false);
        BleDeviceApi.stopScan();
        if (localScanner.handler != null) {
            // Passing null clears every pending callback and message on that handler, not just
            // this task.
            localScanner.handler.removeCallbacksAndMessages(null);
        }
        DeviceScanListener listener = this.listener;
        if (listener != null) {
            listener.onDevicesFound(localScanner.devices);
        }
    }
}
