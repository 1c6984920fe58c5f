/*
 * Runs a five-second Bluetooth LE scan and reports named devices to a DeviceScanListener.
 * startScan may drop the current connection, resets the listener and the shared devices list, arms
 * a timeout on handler and starts the radio scan. leScanCallback turns each named result into an
 * HbBleDevice and posts it to handler. handler runs on the main looper, adds the device if its
 * type and address are new, sorts the list and reports updates. When the timeout fires, the scan
 * stops, repeated IW4 and IW1 Lite addresses are dropped and the final list is delivered once.
 */
package app.device.binding;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.bracelet.BraceletManager;
import app.callback.DeviceScanListener;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BleScanner {

    public static BluetoothAdapter bluetoothAdapter;
    public DeviceScanListener callback;
    public static BleScanner instance;
    public List<HbBleDevice> devices = new ArrayList<>();


    /**
     * Created on the first call and reused afterwards; creating it also runs the constructor's
     * adapter setup.
     */
    public static BleScanner getInstance() {
        if (instance == null)
            instance = new BleScanner();
        return instance;
    }

    /**
     * Stores the default adapter in the static field and, if Bluetooth is present but off, asks
     * the system to enable it; on hardware without Bluetooth the adapter stays null, and startScan
     * and stopScan then skip every radio call.
     */
    public BleScanner() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
            bluetoothAdapter.getBluetoothLeScanner();
        }

    }

    public void startScan(DeviceScanListener listener) {
        BraceletManager.logInfo("开始扫描设备---");
        if (DeviceCache.getBindDevice() == null || ConnectCache.isConnectFail()) {//如果当前用户没有绑定设备或者连接失败,主动断开连接
            BraceletManager.logDebug("【提示】当前用户没有绑定设备或者连接失败，则主动断开连接...");
            if (BraceletManager.getInstance().braceletService != null) {
                BraceletManager.getInstance().braceletService.disconnectDevice2();
            }
        }
        // Stops any earlier scan and cancels its timer and queued results before the listener and
        // list are replaced, so results from the old scan are not merged into the new list.
        stopScan();
        callback = listener;
        devices.clear();
        handler.removeCallbacksAndMessages(null);
        // After 5000 ms the scan is stopped and the list is delivered through onDevicesFound; the
        // stopScan inside also discards results still queued on handler, so a device seen in the
        // last moment may be left out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BraceletManager.logInfo("扫描计时-------到时间了-----------" + devices.size());
                stopScan();
                if (callback != null) {
                    // 去掉地址重复的 IW4 / IW1 Lite 设备
                    Iterator<HbBleDevice> it = devices.iterator();
                    // Addresses already kept; among IW4 and IW1 Lite entries the first in the
                    // current sorted order wins, so an address seen once as IW4 and once as IW1
                    // Lite is reported once, while other types keep one entry per type and
                    // address.
                    ArrayList<String> tempChecked = new ArrayList<>();
                    while (it.hasNext()) {
                        HbBleDevice temp = it.next();
                        if (("IW4".equalsIgnoreCase(temp.deviceType) || temp.deviceType.startsWith("IW1 Lite"))) {
                            if (tempChecked.contains(temp.deviceAddress)) {
                                it.remove();
                            } else {
                                tempChecked.add(temp.deviceAddress);
                            }
                        }
                    }
                    callback.onDevicesFound(devices);
                }
            }
        }, 5000);

        // onScanStart fires even when there is no adapter; in that case no results arrive and the
        // timeout later reports an empty list.
        if (listener != null)
            listener.onScanStart();
        if (bluetoothAdapter != null)
            bluetoothAdapter.startLeScan(leScanCallback);
    }

    public void stopScan() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 接收设备扫描结果
     */
    @SuppressLint("NewApi")
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            HbBleDevice bleDevice = null;
            // Results with no device or with a null or empty name are dropped, so unnamed
            // advertisers never reach the list.
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                bleDevice = new HbBleDevice();
                bleDevice.setDeviceAddress(device.getAddress());
                bleDevice.setDeviceId("");
                bleDevice.version = DeviceCache.getBindDeviceVersion();
                String name = device.getName();
                // Names are normalized by substring and checked in order IW4, IW1 Lite, TW2: for
                // example a name containing IW4 becomes name and type IW4; any other name is kept
                // unchanged as both name and type. The version comes from the bound device in
                // DeviceCache.
                if (name.contains("IW4")) {
                    bleDevice.setDeviceName("IW4");
                    bleDevice.setDeviceType("IW4");
                } else if (name.contains("IW1 Lite")) {
                    bleDevice.setDeviceName("IW1 Lite");
                    bleDevice.setDeviceType("IW1 Lite");
                } else if (name.contains("TW2")) {
                    bleDevice.setDeviceName("TW2");
                    bleDevice.setDeviceType("TW2");
                } else {
                    bleDevice.setDeviceName(device.getName());
                    bleDevice.setDeviceType(device.getName());
                }
                bleDevice.setInDfuMode(false);
                bleDevice.setRssi(rssi);
            }
            if (bleDevice != null) {
                // 交给主线程处理
                Message message = new Message();
                // 1000 is the only what value handleMessage acts on; any other message is ignored.
                message.what = 1000;
                message.obj = bleDevice;
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Bound to the main looper, so each scan result is merged and reported on the main thread in
     * arrival order.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000 && msg.obj != null) {
                BraceletManager.logInfo("扫描到设备---" + ((HbBleDevice) msg.obj).deviceAddress);
                boolean contain = false;
                HbBleDevice addDevice = (HbBleDevice) msg.obj;
                if (addDevice != null) {
                    // A device counts as known only when both type and address match, so repeated
                    // advertisements of one device make one entry but still trigger
                    // onDevicesUpdated; the stored entry's rssi is not refreshed.
                    for (final HbBleDevice temp : devices) {
                        if (temp.deviceType.equals(addDevice.deviceType) && temp.deviceAddress.equals(addDevice.deviceAddress)) {
                            contain = true;
                            break;
                        }
                    }
                }
                if (!contain) {
                    devices.add(addDevice);
                }
                // Order comes from HbBleDevice's natural ordering; if sorting throws, the
                // exception is printed and the list is still reported in its current order.
                try {
                    Collections.sort(devices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onDevicesUpdated(devices);
                }
            }
        }
    };
}
