/*
 * Keeps reconnecting to the saved BLE device. connectCallback reacts to BleGattManager events:
 * each failure below mMaxConnectCount re-registers it and, when the adapter is available and
 * canReconnect allows, registers scanCallback and turns on scanning; once the limit is reached,
 * the gatt manager's timeout handling is posted instead. With autoReconnect on, scanCallback
 * connects as soon as a found device's address equals the saved one. When a scan finishes, it
 * schedules a direct connect after a delay that rises by one second per finished scan, capped at
 * one minute. A java.util.Timer running ConnectTimerTask counts connect seconds; stopTimer cancels
 * it, and cancel also drops pending reconnect posts.
 */
package app.ble.sync;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import app.ble.BleDeviceApi;
import app.ble.OtaUpdater;
import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.BleDevice;
import app.ble.sync.callback.BleConnectListener;
import app.util.AppUtils;

import java.util.Timer;

public class DeviceConnector {
    /**
     * Created lazily by startConnectTimer and set back to null by stopTimer, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    public Timer timer;
    public int connectSeconds;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, and
     * delayed reconnects run there.
     */
    public Handler handler = new Handler();

    public boolean isScanning;
    /**
     * Counts the scans finished without a match since the last match; it sets the back-off delay
     * in onFinish and returns to zero when the saved device is found.
     */
    public int scanCount = 0;
    public boolean autoReconnect = true;
    public int mConnectFialCount;
    public int mMaxConnectCount = 20;

    // 连接回调
    public BleConnectListener connectCallback = new BleConnectListener() {
        @Override
        public void onConnected(BluetoothGatt gatt) {
            Logger.log("onBLEConnected:", StoragePaths.logDir);
            mConnectFialCount = 0;
            stopTimer();
        }

        @Override
        public void onConnecting(String deviceAddress) {
            Logger.log("onBLEConnecting:", StoragePaths.logDir);
        }

        @Override
        public void onConnectFailed(String reason) {
            Logger.log("mConnectFialCount:" + mConnectFialCount + ",maxConnectCount:" + mMaxConnectCount, StoragePaths.logDir);
            OtaUpdater.upgrading = false;
            stopTimer();
            // With the default limit of 20, failures 1 to 20 each retry and raise the count; the
            // 21st goes to the timeout branch because the count then equals the limit.
            if (mConnectFialCount < mMaxConnectCount) {
                mConnectFialCount++;
                BleGattManager gattManager = BleGattManager.getInstance();
                // The callback is re-registered only when absent, so repeated failures never add
                // it twice.
                if (connectCallback != null && !gattManager.bleListeners.contains(connectCallback)) {
                    gattManager.bleListeners.add(connectCallback);
                }
                // When the adapter is unavailable no retry starts, yet this failure was already
                // counted above.
                if (BleDeviceApi.isAdapterAvailable()) {
                    Logger.debug("设备未被连接,正在尝试重连......");
                    BleDevice savedDevice = AppUtils.getSavedDevice();
                    if (canReconnect(savedDevice)) {
                        Logger.debug("scanDevices.......");
                        BleScanner scanner = BleScanner.getInstance();
                        if (scanCallback != null && !scanner.scanListeners.contains(scanCallback)) {
                            scanner.scanListeners.add(scanCallback);
                        }
                        stopTimer();
                        // Starting the scan hands further progress to scanCallback, registered
                        // just above.
                        BleScanner.getInstance().setScanning(true);
                    }
                } else {
                    Logger.debug("未绑定设备,不重连....");
                }
            } else {
                // 连接超时
                BleGattManager gattManager = BleGattManager.getInstance();
                Logger.debug("连接超时处理");
                // The timeout handling is posted to BleGattManager.mainHandler instead of being
                // called inline, so it runs on that handler's thread after this callback returns.
                BleGattManager.mainHandler.post(() -> gattManager.handleConnectTimeout());
            }
        }

        @Override
        public void onConnectTimeout() {
            OtaUpdater.upgrading = false;
            Logger.log("onBLEConnectTimeOut:", StoragePaths.logDir);
            // Clearing the count gives a later run of failures the full retry budget again.
            mConnectFialCount = 0;
            stopTimer();
        }
    };

    // 实现扫描回调
    public BleScanner.ScanListener scanCallback = new BleScanner.ScanListener() {
        @Override
        public void onDeviceFound(BleDevice device) {  // 探索到设备
            if (!autoReconnect) {  // 是否支持自动重连
                BleScanner.getInstance().removeListener(this);
                BleScanner.getInstance().setScanning(false);
                return;
            }
            if (BleDeviceApi.isAdapterAvailable()) {
                if (device != null && !TextUtils.isEmpty(device.mDeviceAddress)) {
                    String mac = AppUtils.getSavedAddress();
                    // Devices with any other address are ignored and the scan keeps running.
                    if (device.mDeviceAddress.equals(mac)) {
                        isScanning = true;
                        scanCount = 0;
                        Logger.log("找到设备, 停止扫描, 去连接设备......" + device.getmDeviceAddress() + ",Rssi:" + device.getmRssi(), StoragePaths.logDir);
                        // The timer starts before connect so that connectSeconds covers the
                        // attempt; the connect callbacks stop it.
                        startConnectTimer(DeviceConnector.this);
                        BleGattManager.getInstance().connect(device); // 开始连接
                        // 取消扫描监听, 停止扫描
                        BleScanner.getInstance().removeListener(this);
                        BleScanner.getInstance().setScanning(false);
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            if (!autoReconnect) {
                BleScanner.getInstance().removeListener(this);
                // 停止扫描
                BleScanner.getInstance().setScanning(false);
                // 清理handler的所有任务
                handler.removeCallbacksAndMessages(null);
                return;
            }
            if (BleDeviceApi.isAdapterAvailable()) {
                Logger.debug("扫描结束");
                Logger.debug("isScanDevice:" + isScanning);
                // 循环扫描
                scanCount++;
                // The delay grows by one second per finished scan: after the 3rd scan it is 3000
                // ms, and from the 60th scan on it stays at 60000 ms.
                int delay = 1000 * scanCount;
                if (delay > 60000) {
                    delay = 60000;
                }
                Logger.debug("未扫描到设备，过[" + delay + "]秒后再去扫描");
                BleScanner.getInstance().removeListener(scanCallback);
                // The retry connects straight to the saved device instead of scanning again;
                // scanCallback was removed just above, so it hears nothing until a later failure
                // registers it again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConnectTimer(DeviceConnector.this);
                        BleGattManager.getInstance().connect(AppUtils.getSavedDevice());
                    }
                }, delay);
            }
        }
    };

    /**
     * The checks run in this order: null device, empty address, Bluetooth off, connection in
     * progress, already connected. The first one that matches returns false.
     */
    public boolean canReconnect(BleDevice savedDevice) {
        if (savedDevice == null) {
            Logger.debug("设备为null....");
            return false;
        }
        if (TextUtils.isEmpty(savedDevice.getmDeviceAddress())) {
            Logger.debug("设备mac为null....");
            return false;
        }
        if (!BleScanner.getInstance().isBluetoothEnabled()) {
            Logger.debug("蓝牙未开启,不重连....");
            return false;
        }
        // 连接状态为1表示正在连接
        boolean connecting = BleGattManager.getInstance().connectionState == 1;
        if (connecting) {
            Logger.debug("正在连接中,不重连......");
            return false;
        }
        boolean connected = BleGattManager.getInstance().isConnected();
        if (connected) {
            Logger.debug("蓝牙连接成功,不重连......");
            return false;
        }
        return true;
    }

    /**
     * The task runs every 1000 ms with no initial delay, so the first tick counts at once; an
     * existing timer is reused.
     */
    public static void startConnectTimer(DeviceConnector connector) {
        if (connector.timer == null) {
            connector.timer = new Timer();
        }
        connector.timer.schedule(new ConnectTimerTask(connector), 0L, 1000L);
    }

    /** Drops a pending reconnect and stops the connect timer. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        stopTimer();
    }

    public void stopTimer() {
        // The count resets even when no timer is running.
        connectSeconds = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
