/*
 * Runs one 5-second BLE search through BleScanner. It stops any running search, clears the old
 * results and starts a search for the supported types with the scanner's listener. It then posts a
 * delayed stop on the main handler. That stop keeps only IW1 devices in foundDevices and hands the
 * list to the callback.
 */
package app.device.config.sync;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.calrovia.plugin.ble.LSBluetoothManager;

import app.log.Logger;
import app.callback.DeviceScanListener;

import java.util.Iterator;
import java.util.TimerTask;

public class ScanTask extends TimerTask {
    public final BleScanner scanner;
    public final DeviceScanListener callback;

    public ScanTask(BleScanner scanner, DeviceScanListener callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        //开始扫描前先停止扫描
        scanner.stopScan();

        scanner.foundDevices.clear();

        Logger.logInfoWithTag("IW1---",
                "-----开始去扫描设备----> " + LSBluetoothManager.getInstance().searchDevice(scanner.getSupportedDeviceTypes(), scanner.searchListener), false);

        //移除之前的停止扫描。
        scanner.handler.removeCallbacksAndMessages(null);
        scanner.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //扫描结束，停止扫描，触发回调。
                scanner.stopScan();

                if (callback != null) {
                    //移除不是iw1设备的
                    for (Iterator<HbBleDevice> iterator = scanner.foundDevices.iterator(); iterator.hasNext(); ) {
                        HbBleDevice model = iterator.next();
                        if (!SelroVikType.isIW1Device(model.deviceType)) {
                            iterator.remove();
                        }
                    }
                    // The callback gets the scanner's live list, which the next run's clear()
                    // empties.
                    callback.onDevicesFound(scanner.foundDevices);
                }
            }
        }, 1000 * 5);
    }
}
