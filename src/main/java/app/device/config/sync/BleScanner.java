/*
 * Holds the results of one BLE search, shared through a lazily created instance. searchListener
 * fills foundDevices from library search results and from system-bonded devices. Both sources are
 * deduplicated by MAC with case ignored, and IW1 names are normalized. ScanTask clears the list,
 * starts the search and posts a delayed stop on handler. stopScan ends the library search and
 * cancels everything pending on that handler.
 */
package app.device.config.sync;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.HbBleDevice;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnSearchingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceType;

import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.device.enums.PairingMode;
import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙扫描的接口类
 */
public class BleScanner {
    public static BleScanner instance;

    public static BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }

    /**
     * Cleared by ScanTask before each search and filtered in place to IW1 devices before its
     * callback sees it.
     */
    public List<HbBleDevice> foundDevices = new ArrayList<>();


    public OnSearchingListener searchListener = new OnSearchingListener() {
        @Override
        public void onSearchResults(LSDeviceInfo lsDeviceInfo) {
            LogUtils.log("IW1---扫描---onSearchResults", lsDeviceInfo, false);
            // A result with no info or an empty MAC is dropped.
            if (lsDeviceInfo != null && !StringUtils.isEmpty(lsDeviceInfo.getMacAddress())) {
                //去重
                for (HbBleDevice curDevice : foundDevices) {
                    if (curDevice.getDeviceAddress().equalsIgnoreCase(lsDeviceInfo.getMacAddress())) {
                        return;
                    }
                }
                HbBleDevice bleDevice = new HbBleDevice();
                if (!StringUtils.isEmpty(lsDeviceInfo.getDeviceName())) {
                    bleDevice.setDeviceAddress(lsDeviceInfo.getMacAddress());
                    if (StringUtils.isNotEmpty(lsDeviceInfo.getDeviceName())
                            && lsDeviceInfo.getDeviceName().startsWith("IW1")) {
                        // A name with "?" or "." is flagged isNameAbnormal but is still normalized
                        // below.
                        if(lsDeviceInfo.getDeviceName().contains("?")||lsDeviceInfo.getDeviceName().contains(".")){
                            bleDevice.isNameAbnormal=true;
                        }
                        // Example: "IW1 Pro X" becomes "IW1 Pro" and "IW1-7" becomes "IW1"; the
                        // type is "IW1" in both cases.
                        bleDevice.setDeviceName("IW1");
                        if (lsDeviceInfo.getDeviceName().startsWith("IW1 Pro")) {
                            bleDevice.setDeviceName("IW1 Pro");
                        }
                        bleDevice.setDeviceType("IW1");
                    } else {
                        // A non-IW1 device keeps its raw name, used as both name and type.
                        bleDevice.setDeviceName(lsDeviceInfo.getDeviceName());
                        bleDevice.setDeviceType(lsDeviceInfo.getDeviceName());
                    }
                    bleDevice.setDeviceId(lsDeviceInfo.getDeviceId());
                    bleDevice.setRssi(lsDeviceInfo.getRssi());
                    bleDevice.setModeEnum(PairingMode.HAND_MODE);
                }
                foundDevices.add(bleDevice);
            }
        }

        @Override
        public void onSystemBondDevice(BluetoothDevice bluetoothDevice) {
            LogUtils.log("IW1---扫描---onSystemBondDevice", bluetoothDevice, false);
            if (bluetoothDevice != null && !StringUtils.isEmpty(bluetoothDevice.getAddress())) {
                //去重
                for (HbBleDevice curDevice : foundDevices) {
                    if (curDevice.getDeviceAddress().equalsIgnoreCase(bluetoothDevice.getAddress())) {
                        return;
                    }
                }
                HbBleDevice bleDevice = new HbBleDevice();
                if (!StringUtils.isEmpty(bluetoothDevice.getName())) {
                    bleDevice.setDeviceAddress(bluetoothDevice.getAddress());
                    if (StringUtils.isNotEmpty(bluetoothDevice.getName())
                            && bluetoothDevice.getName().startsWith("IW1")) {
                        if(bluetoothDevice.getName().contains("?")||bluetoothDevice.getName().contains(".")){
                            bleDevice.isNameAbnormal=true;
                        }
                        bleDevice.setDeviceName("IW1");
                        if (bluetoothDevice.getName().startsWith("IW1 Pro")) {
                            bleDevice.setDeviceName("IW1 Pro");
                        }
                        bleDevice.setDeviceType("IW1");
                    } else {
                        bleDevice.setDeviceName(bluetoothDevice.getName());
                        bleDevice.setDeviceType(bluetoothDevice.getName());
                    }
                    bleDevice.setDeviceId("0");
                    bleDevice.setModeEnum(PairingMode.HAND_MODE);
                }
                foundDevices.add(bleDevice);
            }
        }

        @Override
        public void onSystemConnectedDevice(String s, String deviceName) {
            LogUtils.log("IW1---扫描---onSystemConnectedDevice", s + " --- " + deviceName, false);
        }
    };

    /**
     * Bound to the main looper, so ScanTask's delayed stop and its callback run on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 支持扫描的设备类型
     */
    public List<LSDeviceType> getSupportedDeviceTypes() {
        // A new list on each call; callers may change it freely.
        List<LSDeviceType> lsDeviceTypes = new ArrayList<>();
        lsDeviceTypes.add(LSDeviceType.BloodPressureMeter);
        lsDeviceTypes.add(LSDeviceType.FatScale);
        lsDeviceTypes.add(LSDeviceType.WeightScale);
        lsDeviceTypes.add(LSDeviceType.HeightMeter);
        lsDeviceTypes.add(LSDeviceType.ActivityTracker);
        lsDeviceTypes.add(LSDeviceType.KitchenScale);
        return lsDeviceTypes;
    }

    /**
     * 停止扫描。
     */
    public void stopScan() {
        Logger.logInfoWithTag("IW1---",
                "-----停止扫描----> " + LSBluetoothManager.getInstance().stopSearch(), false);
        if (handler != null) {
            // Passing null removes every pending callback, including the 5 s stop that ScanTask
            // posted, so an outside stopScan also cancels that result callback.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
