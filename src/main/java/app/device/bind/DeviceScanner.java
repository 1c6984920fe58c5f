/*
 * Runs a five-second BLE scan for one listener at a time. startScan resets the list, arms a
 * timeout on its own handler and registers scanCallback, which converts and sorts each found
 * device and passes the growing list to onDevicesUpdated. When the timeout fires, the scan is
 * stopped, unsupported device types are removed and the remaining list goes to onDevicesFound.
 * stopScan removes the registration and cancels the timeout, so stopping early means
 * onDevicesFound is not sent for that scan.
 */
package app.device.bind;

import android.os.Handler;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.BLESpecialAPI;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ScanCallBack;

import app.callback.DeviceScanListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.bridge.DeviceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @Des 设备扫描器
 */

public class DeviceScanner {

    public static DeviceScanner instance;
    /**
     * One list object is reused for every scan and handed to listeners directly, so they see its
     * later clears and additions.
     */
    public List<HbBleDevice> devices;
    /**
     * Listener of the current scan; each startScan replaces it, so only the latest caller is
     * notified.
     */
    public DeviceScanListener callback;
    public ScanCallBack.ICallBack scanCallback;
    /**
     * Handler() binds to the creating thread's looper, so getInstance must first run on a thread
     * that has one.
     */
    public Handler handler = new Handler();

    public static DeviceScanner getInstance() {
        if (instance == null) {
            instance = new DeviceScanner();
        }
        return instance;
    }

    public DeviceScanner() {
        super();
        devices = new ArrayList<>();
        scanCallback = new ScanCallBack.ICallBack() {
            @Override
            public void onStart() {
                DeviceManager.logDebug("开始扫描设备--开始-");
                devices.clear();
                if (callback != null) {
                    callback.onScanStart();
                }
            }

            @Override
            public void onFindDevice(BLEDevice bleDevice) {
                DeviceManager.logDebug("扫描到设备---" + bleDevice.toString());
                // Each report is appended without checking for an earlier entry of the same
                // address, then the list is re-sorted by HbBleDevice's natural order; sort errors
                // are only printed.
                devices.add(DeviceHelper.toSelroVik(bleDevice));
                try {
                    Collections.sort(devices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onDevicesUpdated(devices);
                }
            }

            @Override
            public void onScanFinished() {
                DeviceManager.logDebug("扫描设备---完成");
            }
        };
    }

    public void startScan(DeviceScanListener callback) {
        DeviceManager.logDebug("开始扫描设备---");
        // With no bound device or a failed last connection, any open link is dropped before
        // scanning.
        if (DeviceCache.getBindDevice() == null || ConnectCache.isConnectFail()) {
            DeviceManager.logInfo("【提示】当前用户没有绑定设备或者连接失败，则主动断开连接...");
            if (BLEManager.isConnected()) {//避免重复断开连接
                BLEManager.disConnect();
            }
        }
        // Stopping first cancels a previous scan's registration and timeout, so an old timer
        // cannot end this scan.
        stopScan();
        this.callback = callback;
        devices.clear();

        handler.removeCallbacksAndMessages(null);
        //超时5秒停止扫描
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceManager.logDebug("扫描计时-------到时间了-----------" + devices.size());
                stopScan();
                if (DeviceScanner.this.callback != null) {
                    // Support filtering happens only here at the timeout; onDevicesUpdated also
                    // receives unsupported types.
                    Iterator<HbBleDevice> iterator = devices.iterator();
                    for (; iterator.hasNext(); ) {//遍历设备，如果不是支持就从列表中去除
                        HbBleDevice next = iterator.next();
                        if (!SelroVikType.isSupport(next.deviceType)) {
                            iterator.remove();
                        }
                    }
                    DeviceScanner.this.callback.onDevicesFound(devices);
                }
            }
        }, 5 * 1000);

        if (callback != null) {
            callback.onScanStart();
        }

        BLESpecialAPI.statScanStatus(true);
        BLEManager.startScanDevices();
        BLEManager.registerScanCallBack(scanCallback);
    }

    public void stopScan() {
        BLESpecialAPI.statScanStatus(false);
        BLEManager.stopScanDevices();
        BLEManager.unregisterScanCallBack(scanCallback);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
