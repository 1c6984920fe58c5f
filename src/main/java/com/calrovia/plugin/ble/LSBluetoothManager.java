package com.calrovia.plugin.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calrovia.ble.common.log.Logger;
import com.calrovia.plugin.ble.data.LSAppCategory;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSConnectionConfig;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSManagerStatus;
import com.calrovia.plugin.ble.data.LSOtaProfilesConfig;
import com.calrovia.plugin.ble.data.LSScanIntervalConfig;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.data.tracker.ATTextMessage;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATReadSetting;
import com.calrovia.plugin.ble.device.ancs.AncsMessage;
import com.calrovia.plugin.ble.device.logic.GattClientManager;
import com.calrovia.plugin.ble.device.logic.LSScanController;
import com.calrovia.plugin.ble.device.logic.PairingManager;
import com.calrovia.plugin.ble.device.logic.push.DeviceLogicListener;
import com.calrovia.plugin.ble.device.logic.push.DeviceLogicManager;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.link.PushType;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Entry point of the tracker plugin: searching, pairing, syncing and pushing settings, messages
 * and files to the devices, over Android's Bluetooth API.
 */
public class LSBluetoothManager {
    public static final String VERSION = "1.0.0";
    /**
     * Name of the battery characteristic read by readDeviceBattery.
     */
    public static final String BATTERY_CHARACTERISTIC = "FCC8";
    public static final int WATCH_FACE_SIZE = 240;

    public static LSBluetoothManager instance;
    /**
     * The adapter state (BluetoothAdapter.STATE_*) last seen.
     */
    public static int currentBluetoothState = BluetoothAdapter.STATE_OFF;

    public Context context;
    public boolean initialized;
    public boolean otaProfilesEnabled;

    public static synchronized LSBluetoothManager getInstance() {
        if (instance == null) {
            instance = new LSBluetoothManager();
        }
        return instance;
    }

    public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            currentBluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (currentBluetoothState == BluetoothAdapter.STATE_OFF) {
                GattClientManager.getInstance().removeAllClients();
            }
        }
    };

    public synchronized void initManager(Context context) {
        if (initialized || context == null) return;
        this.context = context.getApplicationContext();
        BluetoothAdapterAccess.getInstance().init(this.context);
        GattClientManager.getInstance().init(this.context);
        currentBluetoothState = BluetoothAdapterAccess.getInstance().isBluetoothEnabled() ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        this.context.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        initialized = true;
    }

    public String getVersion() {
        return VERSION;
    }

    public void openDebugMode(String tag) {
        Logger.setDebugMode(true, tag);
    }

    public void enableFileLogging(boolean enable, String dirPath, String appVersion) {
        Logger.enableFileLogging(enable, dirPath, appVersion);
    }

    public void setManagerConfig(LSConnectionConfig config) {
        if (config != null) DeviceLogicManager.getInstance().connectDelay = config.getConnectDelay();
    }

    public void setManagerConfig(LSScanIntervalConfig config) {
        if (config == null) return;
        if (config.getPairDevice() != null) {
            DeviceLogicManager.getInstance().addDevice(config.getPairDevice());
        }
        LSScanController.getInstance().setIntervalConfig(config);
    }

    public void setManagerConfig(LSOtaProfilesConfig config) {
        if (config != null) otaProfilesEnabled = config.isEnable();
    }

    public LSManagerStatus getManagerStatus() {
        if (DeviceLogicManager.getInstance().isSyncing()) return LSManagerStatus.Syncing;
        if (LSScanController.getInstance().isScanning()) return LSManagerStatus.Scanning;
        return LSManagerStatus.Free;
    }

    public boolean searchDevice(List<LSDeviceType> types, OnSearchingListener listener) {
        if (!initialized) return false;
        return LSScanController.getInstance().startScan(types, listener);
    }

    public boolean stopSearch() {
        return LSScanController.getInstance().stopScan();
    }

    public void clearScanCache() {
        LSScanController.getInstance().clearScanCache();
    }

    public boolean addDevice(LSDeviceInfo deviceInfo) {
        return DeviceLogicManager.getInstance().addDevice(deviceInfo);
    }

    public void deleteDevice(String mac) {
        DeviceLogicManager.getInstance().deleteDevice(mac);
    }

    public List<LSDeviceInfo> getDevices() {
        return DeviceLogicManager.getInstance().getDevices();
    }

    public boolean startDeviceSync(OnSyncingListener listener) {
        if (!initialized) return false;
        return DeviceLogicManager.getInstance().startSync(listener);
    }

    public void stopDeviceSync() {
        DeviceLogicManager.getInstance().stopSync();
        LSScanController.getInstance().stopScan();
    }

    public void resetSyncingListener(OnSyncingListener listener) {
        DeviceLogicManager.getInstance().setSyncingListener(listener);
    }

    public LSConnectState checkConnectState(String mac) {
        return GattClientManager.getInstance().getConnectState(mac);
    }

    public boolean pairDevice(LSDeviceInfo deviceInfo, OnPairingListener listener) {
        if (!initialized) return false;
        return PairingManager.getInstance().startPairing(deviceInfo, listener);
    }

    public boolean pushPairSetting(String mac, LSDevicePairSetting setting) {
        return PairingManager.getInstance().pushPairSetting2(mac, setting) == 0;
    }

    /**
     * The connected link to the device, or null after telling the listener the device is not
     * connected.
     */
    private GattConnection connectedClient(String mac, OnSettingListener listener) {
        GattConnection client = GattClientManager.getInstance().getClient(mac);
        if (client == null || client.getState() != ConnectState.ConnectSuccess) {
            if (listener != null) listener.onFailure(LSErrorCode.DeviceNotConnected.getCode());
            return null;
        }
        return client;
    }

    private void send(GattConnection client, String mac, PushMessage message, Object listener) {
        DeviceLogicListener logicListener = DeviceLogicManager.getInstance().obtainListener(mac);
        logicListener.addListener(message.getMsgKey(), listener);
        client.sendPushMessage(message, logicListener);
    }

    /**
     * Pushes a setting; the listener hears when the device took it, or why not.
     */
    public void pushSyncSetting(String mac, LSDeviceSyncSetting setting, OnSettingListener listener) {
        if (setting == null) {
            if (listener != null) listener.onFailure(LSErrorCode.ParameterError.getCode());
            return;
        }
        GattConnection client = connectedClient(mac, listener);
        if (client == null) return;
        setting.setDeviceMac(client.getDeviceMac());
        PushMessage message = new PushMessage(PushType.Write);
        message.setData(setting);
        message.setCmd(setting.getCmd());
        message.setMsgKey(setting.getMsgKey());
        message.setContentBytes(setting.encodeCmdBytes());
        if (setting instanceof ATFileSetting) {
            message.setFile(((ATFileSetting) setting).getFile());
        }
        send(client, client.getDeviceMac(), message, listener);
    }

    /**
     * Asks the device for data or configuration; what it sends back arrives through the syncing
     * listener, the listener hears whether the query was taken.
     */
    public void queryDeviceData(String mac, LSDeviceSyncSetting setting, OnSettingListener listener) {
        if (setting instanceof ATDataQuerySetting && !((ATDataQuerySetting) setting).getQueryItems().isEmpty()) {
            GattConnection client = connectedClient(mac, listener);
            if (client == null) return;
            setting.setDeviceMac(client.getDeviceMac());
            PushMessage message = new PushMessage(PushType.Write);
            message.setData(setting);
            message.setCmd(setting.getCmd());
            message.setMsgKey(setting.getMsgKey());
            message.setContentBytes(setting.encodeCmdBytes());
            message.setQueryCmd(((ATDataQuerySetting) setting).getQueryItems().get(0));
            send(client, client.getDeviceMac(), message, listener);
            return;
        }
        pushSyncSetting(mac, setting, listener);
    }

    /**
     * Shows a message or an incoming call on the watch.
     */
    public void pushDeviceMessage(String mac, ATTextMessage textMessage, OnSettingListener listener) {
        if (textMessage == null) {
            if (listener != null) listener.onFailure(LSErrorCode.ParameterError.getCode());
            return;
        }
        GattConnection client = connectedClient(mac, listener);
        if (client == null) return;
        int type = textMessage.getMsgCategory() == LSAppCategory.IncomingCall ? 2 : 3;
        PushMessage message = new PushMessage(PushType.Write);
        message.setCmd(type);
        message.setAncsMessage(new AncsMessage(textMessage));
        message.setMsgKey(CharacteristicUtils.getMessageKey(type, client.getDeviceMac()));
        send(client, client.getDeviceMac(), message, listener);
    }

    /**
     * Reads the device's battery; a device that cannot be read answers with empty battery info.
     */
    public void readDeviceBattery(String mac, OnReadingListener listener) {
        GattConnection client = GattClientManager.getInstance().getClient(mac);
        if (client == null || client.getState() != ConnectState.ConnectSuccess) {
            if (listener != null) listener.onDeviceBatteryInfoUpdate(mac, new ATBatteryInfo(null));
            return;
        }
        ATReadSetting setting = new ATReadSetting();
        setting.setReadName(BATTERY_CHARACTERISTIC);
        setting.setDeviceMac(client.getDeviceMac());
        PushMessage message = new PushMessage(PushType.Read);
        message.setData(setting);
        message.setCmd(setting.getCmd());
        message.setMsgKey(setting.getMsgKey());
        send(client, client.getDeviceMac(), message, listener);
    }

    /**
     * Turns a picture into a picture-face file for the watch: the image scaled to 240 x 240 and
     * written as RGB565 pixels, two bytes each, row by row, next to the picture.
     */
    public File createWatchFace(String deviceId, File image) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(image.getAbsolutePath());
        if (source == null) {
            throw new IOException("not an image: " + image);
        }
        Bitmap bitmap = Bitmap.createScaledBitmap(source, WATCH_FACE_SIZE, WATCH_FACE_SIZE, true);
        int[] pixels = new int[WATCH_FACE_SIZE * WATCH_FACE_SIZE];
        bitmap.getPixels(pixels, 0, WATCH_FACE_SIZE, 0, 0, WATCH_FACE_SIZE, WATCH_FACE_SIZE);
        byte[] data = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int rgb565 = ((color >> 8) & 0xF800) | ((color >> 5) & 0x07E0) | ((color >> 3) & 0x001F);
            data[i * 2] = (byte) (rgb565 >> 8);
            data[i * 2 + 1] = (byte) rgb565;
        }
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(image.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_" + (deviceId != null ? deviceId : "face") + ".bin");
        FileOutputStream out = new FileOutputStream(target);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return target;
    }
}
