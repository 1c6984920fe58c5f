package com.calrovia.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.UnitType;
import com.calrovia.ble.bluetooth.BluetoothAdapterHelper;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connect.DeviceWorkerCallback;
import com.calrovia.ble.connect.upgrade.BaseUpgradeWorker;
import com.calrovia.ble.core.config.DeviceConfigManager;
import com.calrovia.ble.core.manager.DeviceWorkerRegistry;
import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.device.ProtocolHandlerFactory;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.manager.device.DeviceRegistry;
import com.calrovia.ble.manager.setting.SettingSender;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.ble.parser.DataParser;
import com.calrovia.ble.protocol.ProtocolStackFactory;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.scale.LSScaleCmd;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * The SDK's entry point, on Android's Bluetooth API: search (BLE scan, each advertisement read
 * by {@link DataParser}), pair and unbind (a pairing worker per device), the data receive
 * service (a syncing worker per measure device, kept connected while the service runs),
 * settings, battery reads and firmware upgrades. Workers come from
 * {@link ProtocolHandlerFactory} and their directive queues from {@link ProtocolStackFactory};
 * what they report reaches the app's callbacks here.
 */
public class LsBleManager extends LSDeviceSettingProfiles {

    /** A measure device that dropped is connected again after this long. */
    public static final long RECONNECT_DELAY = 5000L;
    /** Failure codes of the listeners. */
    public static final int ERROR_UNINITIALIZED = -2;
    public static final int ERROR_NOT_CONNECTED = 5;

    public static LsBleManager instance;

    public Context context;
    public ManagerStatus status = ManagerStatus.FREE;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SearchCallback searchCallback;
    public List searchTypes;
    public ScanCallback scanCallback;
    public ReceiveDataCallback dataCallback;
    public PairCallback pairCallback;
    public OnDeviceUpgradeListener upgradeListener;
    public BroadcastReceiver bluetoothReceiver;

    public static synchronized LsBleManager getInstance() {
        if (instance == null) instance = new LsBleManager();
        return instance;
    }

    /** Reports each worker's events to the app callback of the current operation. */
    public final DeviceWorkerCallback workerCallback = new DeviceWorkerCallback() {
        @Override
        public void onConnectStateChanged(String macAddress, DeviceConnectState state) {
            ReceiveDataCallback callback = dataCallback;
            if (status == ManagerStatus.DATA_RECEIVE && callback != null) {
                LsDeviceInfo device = DeviceRegistry.getInstance().getDevice(macAddress);
                callback.onDeviceConnectStateChange(state, device != null && device.getBroadcastID() != null ? device.getBroadcastID() : macAddress);
            }
            if (state == DeviceConnectState.DISCONNECTED) onWorkerDisconnected(macAddress);
        }

        @Override
        public void onDataReceived(LsDeviceInfo device, PacketProfile profile, Object data) {
            ReceiveDataCallback callback = dataCallback;
            if (callback == null || data == null) return;
            if (data instanceof WeightData_A3) callback.onReceiveWeightDataA3((WeightData_A3) data);
            else if (data instanceof WeightData_A2) callback.onReceiveWeightData_A2((WeightData_A2) data);
            else if (data instanceof WeightUserInfo) callback.onReceiveUserInfo((WeightUserInfo) data);
            else callback.onReceiveData(device, profile, data);
        }

        @Override
        public void onUserInfo(Object device, WeightUserInfo userInfo, PacketProfile profile) {
            if (dataCallback != null && userInfo != null) dataCallback.onReceiveUserInfo(userInfo);
        }

        @Override
        public void onPairResult(LsDeviceInfo deviceInfo, int result) {
            PairCallback callback = pairCallback;
            if (status == ManagerStatus.DEVICE_PAIR || status == ManagerStatus.DEVICE_UNBIND) status = ManagerStatus.FREE;
            if (deviceInfo != null) stopWorker(deviceInfo.getMacAddress());
            if (callback != null) callback.onPairResults(deviceInfo, result);
        }

        @Override
        public void onUserListReceived(String macAddress, List users) {
            if (pairCallback != null) pairCallback.onDiscoverUserInfo(macAddress, users);
        }

        @Override
        public void onPairingCommand(String macAddress, OperationCommand command) {
            if (pairCallback != null) pairCallback.onDeviceOperationCommandUpdate(macAddress, command, null);
        }

        @Override
        public void onUpgradeStateChanged(String macAddress, DeviceUpgradeStatus upgradeStatus, int errorCode) {
            OnDeviceUpgradeListener listener = upgradeListener;
            if (upgradeStatus == DeviceUpgradeStatus.UPGRADE_SUCCESS || upgradeStatus == DeviceUpgradeStatus.UPGRADE_FAILURE) {
                status = ManagerStatus.FREE;
                upgradeListener = null;
                stopWorker(macAddress);
            }
            if (listener != null) listener.onDeviceUpdradeStateChange(macAddress, upgradeStatus, errorCode);
        }

        @Override
        public void onUpgradeProgress(String macAddress, int progress) {
            if (upgradeListener != null) upgradeListener.onDeviceUpgradeProcess(progress);
        }
    };

    // ---- set up

    @Override
    public boolean hasInitialized() {
        return initFlag;
    }

    @Override
    public void initialize(Context context) {
        if (context == null) return;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothAdapterHelper.getInstance().init(this.context);
        isSupportedLowEnergy = BluetoothAdapterHelper.getInstance().isBleSupported();
        initFlag = true;
        printLogMessage(getGeneralLogInfo(null, "initialized, low energy=" + isSupportedLowEnergy, LogCategory.Operating_Msg, null, true));
    }

    /** Follows the Bluetooth switch: off drops every link, on brings the data receive service back. */
    @Override
    public void registerBluetoothBroadcastReceiver(Context context) {
        if (context == null || bluetoothReceiver != null) return;
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    stopSearchScan();
                    for (DeviceWorker worker : new ArrayList<>(DeviceWorkerRegistry.getInstance().getWorkers())) {
                        stopWorker(worker.macAddress);
                        failInterruptedOperation(worker.macAddress);
                    }
                } else if (state == BluetoothAdapter.STATE_ON && status == ManagerStatus.DATA_RECEIVE) {
                    connectMeasureDevices();
                }
            }
        };
        context.getApplicationContext().registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /** Ends a pairing, unbind or upgrade whose worker was stopped, reporting the failure to the app. */
    private void failInterruptedOperation(String mac) {
        if (status == ManagerStatus.DEVICE_PAIR || status == ManagerStatus.DEVICE_UNBIND) {
            status = ManagerStatus.FREE;
            PairCallback callback = pairCallback;
            LsDeviceInfo device = new LsDeviceInfo();
            device.setMacAddress(mac);
            if (callback != null) callback.onPairResults(device, ERROR_NOT_CONNECTED);
        } else if (status == ManagerStatus.UPGRADE_FIRMWARE_VERSION) {
            status = ManagerStatus.FREE;
            OnDeviceUpgradeListener listener = upgradeListener;
            upgradeListener = null;
            if (listener != null) listener.onDeviceUpdradeStateChange(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, ERROR_NOT_CONNECTED);
        }
    }

    @Override
    public void enableWriteDebugMessageToFiles(boolean enable, String tag) {
        Logger.setDebugMode(enable, tag);
    }

    @Override
    public void setBlelogFilePath(String path, String version, String tag) {
        Logger.enableFileLogging(path != null, path, version);
    }

    @Override
    public boolean isSupportLowEnergy() {
        return BluetoothAdapterHelper.getInstance().isSupportLowEnergy();
    }

    @Override
    public ManagerStatus getLsBleManagerStatus() {
        return status;
    }

    @Override
    public DeviceConnectState checkDeviceConnectState(String mac) {
        DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(mac);
        return worker != null ? worker.getConnectState() : DeviceConnectState.DISCONNECTED;
    }

    // ---- search

    /**
     * Scans for devices; each advertisement is read into an LsDeviceInfo (name, services,
     * protocol, device type, broadcast id) and reported when its type is among deviceTypes (any
     * type when the list is empty). False when the manager cannot scan.
     */
    @Override
    public boolean searchLsDevice(SearchCallback callback, List deviceTypes, BroadcastType broadcastType) {
        if (!initFlag || callback == null || !isBluetoothAvailable()) return false;
        BluetoothAdapter adapter = BluetoothAdapterHelper.getInstance().getAdapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) return false;
        stopSearchScan();
        searchCallback = callback;
        searchTypes = deviceTypes;
        if (status == ManagerStatus.FREE) status = ManagerStatus.DEVICE_SEARCH;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onAdvertisement(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) onAdvertisement(result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                printLogMessage(getGeneralLogInfo(null, "scan failed, error=" + errorCode, LogCategory.Warning_Message, null, true));
            }
        };
        scanner.startScan(scanCallback);
        return true;
    }

    public void onAdvertisement(ScanResult result) {
        if (result == null || result.getDevice() == null || searchCallback == null) return;
        LsDeviceInfo device = toDeviceInfo(result);
        if (searchTypes != null && !searchTypes.isEmpty() && !searchTypes.contains(device.getDeviceType())) return;
        final SearchCallback callback = searchCallback;
        final LsDeviceInfo found = device;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSearchResults(found);
            }
        });
    }

    /** What one advertisement tells about a device. */
    public static LsDeviceInfo toDeviceInfo(ScanResult result) {
        String mac = result.getDevice().getAddress();
        ScanRecord record = result.getScanRecord();
        byte[] bytes = record != null ? record.getBytes() : null;
        List<UUID> services = bytes != null ? DataParser.parseServiceUuids(bytes) : new ArrayList<UUID>();
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : bytes != null ? DataParser.parseLocalName(bytes) : null;
        String protocol = DataParser.resolveProtocolName(name, services);
        LsDeviceInfo device = new LsDeviceInfo();
        device.setMacAddress(mac);
        device.setDeviceName(name);
        device.setRssi(result.getRssi());
        device.setProtocolType(protocol);
        device.setDeviceType(DataParser.resolveDeviceType(services));
        if (bytes != null) device.setBroadcastID(DataParser.parseBroadcastId(bytes, protocol, mac));
        return device;
    }

    @Override
    public void stopSearch() {
        stopSearchScan();
        searchCallback = null;
        if (status == ManagerStatus.DEVICE_SEARCH) status = ManagerStatus.FREE;
    }

    public void stopSearchScan() {
        if (scanCallback == null) return;
        BluetoothAdapter adapter = BluetoothAdapterHelper.getInstance().getAdapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) scanner.stopScan(scanCallback);
        scanCallback = null;
    }

    // ---- workers

    public boolean startWorker(DeviceWorker worker, ConnectMode mode, Queue queue) {
        if (worker == null) return false;
        stopWorker(worker.macAddress);
        worker.setCallback(workerCallback);
        DeviceWorkerRegistry.getInstance().putWorker(worker.macAddress, worker);
        return worker.start(mode, queue);
    }

    public void stopWorker(String mac) {
        DeviceWorker worker = DeviceWorkerRegistry.getInstance().removeWorker(mac);
        if (worker == null) return;
        worker.setCallback(null);
        worker.close();
        worker.release();
    }

    /** A measure device dropped while the service runs: it is connected again later. */
    public void onWorkerDisconnected(final String mac) {
        if (status != ManagerStatus.DATA_RECEIVE) return;
        final LsDeviceInfo device = DeviceRegistry.getInstance().getDevice(mac);
        if (device == null) return;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(mac);
                LsDeviceInfo current = DeviceRegistry.getInstance().getDevice(mac);
                if (current != null && status == ManagerStatus.DATA_RECEIVE && (worker == null || worker.getConnectState() == DeviceConnectState.DISCONNECTED)) {
                    connectMeasureDevice(current);
                }
            }
        }, RECONNECT_DELAY);
    }

    // ---- pairing

    @Override
    public void pairingWithDevice(LsDeviceInfo device, PairCallback callback) {
        if (!initFlag || device == null) {
            if (callback != null) callback.onPairResults(device, ERROR_UNINITIALIZED);
            return;
        }
        stopSearchScan();
        pairCallback = callback;
        status = ManagerStatus.DEVICE_PAIR;
        DeviceWorker worker = ProtocolHandlerFactory.getInstance().createPairingWorker(context, device);
        if (!startWorker(worker, ConnectMode.PAIRING, ProtocolStackFactory.createPairingQueue(device))) {
            status = ManagerStatus.FREE;
            if (callback != null) callback.onPairResults(device, ERROR_NOT_CONNECTED);
        }
    }

    /** Unbinds the user from the device: an A6 device runs its unbind steps; other devices have none. */
    @Override
    public void unbindWithDevice(LsDeviceInfo device, PairCallback callback) {
        if (!initFlag || device == null) {
            if (callback != null) callback.onPairResults(device, ERROR_UNINITIALIZED);
            return;
        }
        DeviceRegistry.getInstance().removeDevice(device.getMacAddress());
        if (!ProtocolType.A6.name().equalsIgnoreCase(device.getProtocolType())) {
            stopWorker(device.getMacAddress());
            if (callback != null) callback.onPairResults(device, 0);
            return;
        }
        pairCallback = callback;
        status = ManagerStatus.DEVICE_UNBIND;
        DeviceWorker worker = ProtocolHandlerFactory.getInstance().createPairingWorker(context, device);
        if (!startWorker(worker, ConnectMode.PAIRING, ProtocolStackFactory.createUnbindQueue(device))) {
            status = ManagerStatus.FREE;
            if (callback != null) callback.onPairResults(device, ERROR_NOT_CONNECTED);
        }
    }

    // ---- data receive service

    @Override
    public void setMeasureDevice(List devices) {
        DeviceRegistry.getInstance().clear();
        if (devices == null) return;
        for (Object device : devices) {
            if (device instanceof LsDeviceInfo) DeviceRegistry.getInstance().addDevice((LsDeviceInfo) device);
        }
    }

    @Override
    public boolean addMeasureDevice(LsDeviceInfo device) {
        if (device == null || device.getMacAddress() == null) return false;
        DeviceRegistry.getInstance().addDevice(device);
        if (status == ManagerStatus.DATA_RECEIVE) connectMeasureDevice(device);
        return true;
    }

    @Override
    public void setProductUserInfo(WeightUserInfo userInfo) {
        DeviceConfigManager.getInstance().setWeightUserInfo(userInfo);
    }

    @Override
    public void registerDataSyncCallback(ReceiveDataCallback callback) {
        this.dataCallback = callback;
    }

    /** Connects every measure device and keeps it connected until the service stops. */
    @Override
    public boolean startDataReceiveService(ReceiveDataCallback callback) {
        if (!initFlag || !isBluetoothAvailable()) return false;
        if (callback != null) dataCallback = callback;
        if (DeviceRegistry.getInstance().devices.isEmpty()) return false;
        stopSearchScan();
        status = ManagerStatus.DATA_RECEIVE;
        connectMeasureDevices();
        return true;
    }

    public void connectMeasureDevices() {
        for (LsDeviceInfo device : new ArrayList<>(DeviceRegistry.getInstance().devices.values())) connectMeasureDevice(device);
    }

    public boolean connectMeasureDevice(LsDeviceInfo device) {
        DeviceWorker worker = ProtocolHandlerFactory.getInstance().createDeviceWorker(context, device);
        return startWorker(worker, ConnectMode.SYNCING, ProtocolStackFactory.createSyncQueue(device));
    }

    @Override
    public boolean stopDataReceiveService() {
        if (status != ManagerStatus.DATA_RECEIVE) return false;
        status = ManagerStatus.FREE;
        for (Object device : new ArrayList<>(DeviceRegistry.getInstance().devices.values())) {
            stopWorker(((LsDeviceInfo) device).getMacAddress());
        }
        return true;
    }

    // ---- device operations

    /** Reads the battery of a connected device (A6 battery characteristic, level in percent). */
    @Override
    public void readDeviceVoltage(final String mac, final OnDeviceReadListener listener) {
        if (listener == null) return;
        DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(mac);
        if (!initFlag || worker == null || !worker.isConnected()) {
            listener.onDeviceVoltageValue(null, ERROR_NOT_CONNECTED, 0f, 0);
            return;
        }
        worker.readValue(GattUuids.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID, new DeviceWorker.ValueListener() {
            @Override
            public void onValue(byte[] value) {
                if (value == null || value.length == 0) {
                    listener.onDeviceVoltageValue(value, 1, 0f, 0);
                    return;
                }
                int level = value[0] & 0xFF;
                LsDeviceInfo device = DeviceRegistry.getInstance().getDevice(mac);
                if (device != null) device.setBattery(level);
                listener.onDeviceVoltageValue(value, 0, 0f, level);
            }
        });
    }

    /** The unit the scale shows (A6 PushUnit). */
    @Override
    public void setUnit(String mac, UnitType unit, OnSettingListener listener) {
        if (listener == null) return;
        if (!initFlag) {
            listener.onFailure(ERROR_UNINITIALIZED);
            return;
        }
        SettingRequest request = AlarmTimeUtil.buildWeightRequest(null, unit);
        if (request == null) {
            listener.onFailure(1);
            return;
        }
        request.setMac(mac);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    /** Clears the scale's users and data (A6 PushReset). */
    @Override
    public void resetDevice(String mac, OnSettingListener listener) {
        if (listener == null) return;
        if (!initFlag) {
            listener.onFailure(ERROR_UNINITIALIZED);
            return;
        }
        SettingRequest request = new SettingRequest();
        request.setMac(mac);
        request.setProfile(PacketProfile.PUSH_RESET_FOR_A6);
        request.setData(A6ProtocolHandler.encodeFrame(LSScaleCmd.PushReset.getValue(), new byte[0], 1));
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    @Override
    public void upgradeDeviceFirmware(String mac, File file, OnDeviceUpgradeListener listener) {
        if (!initFlag || file == null || !file.isFile()) {
            if (listener != null) listener.onDeviceUpdradeStateChange(mac, DeviceUpgradeStatus.UPGRADE_FAILURE, 1);
            return;
        }
        stopSearchScan();
        stopWorker(mac);
        upgradeListener = listener;
        status = ManagerStatus.UPGRADE_FIRMWARE_VERSION;
        DeviceWorker worker = ProtocolHandlerFactory.getInstance().createUpgradeWorker(context, mac, file);
        worker.setCallback(workerCallback);
        DeviceWorkerRegistry.getInstance().putWorker(mac, worker);
        if (worker instanceof BaseUpgradeWorker) ((BaseUpgradeWorker) worker).startUpgrade();
    }
}
