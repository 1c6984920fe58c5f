package com.vallelia.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.business.multidevice.ICommonListener;
import com.vallelia.ble.business.sync.SyncPara;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.DeviceResponseCommonCallBack;
import com.vallelia.ble.callback.GattCallbackDispatcher;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.firmware.log.flash.ICollectFlashLogListener;
import com.vallelia.ble.gps.model.ConnParam;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.PhoneVoice;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.V3MessageNotice;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.model.BleDevice;

/**
 * The band SDK of the ID205/ID215/ID216 and EW watches, on Android's Bluetooth API. The band
 * exposes one service with a write and a notify characteristic. Every exchange is a JSON message
 * {"cmd": name, "data": payload} (replies add "ok"), sent in chunks of at most CHUNK bytes: one
 * byte chunk index, one byte chunk count, then the UTF-8 text. Settings are answered on the
 * SettingCallBacks, queries on the callbacks of their kind, and a sync streams its records to the
 * SyncPara listeners. Callbacks run on the main thread.
 */
public class BLEManager {
    private static final String TAG = "BLEManager";
    public static final UUID SERVICE_UUID = UUID.fromString("00000aa0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("00000aa1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("00000aa2-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Chunk size: 2 header bytes and 18 bytes of text fit the default ATT MTU of 23. */
    public static final int CHUNK = 20;
    /** Bytes of a file per transfer message, sent as Base64 text. */
    public static final int FILE_BLOCK = 512;
    private static final String PREFS = "vallelia_ble";
    private static final String KEY_BIND = "bind_mac";
    private static final String KEY_LAST_DEVICE = "last_device";
    private static final String KEY_BASIC_INFO = "basic_info";

    static Context context;
    static InitParam initParam = new InitParam();
    static final Gson GSON = new Gson();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static BluetoothGatt gatt;
    static BleDevice connectingDevice;
    static boolean connected;
    static boolean scanning;
    static ScanCallback scanCallback;
    static SyncPara syncPara;
    static final List<BleDFUState.IListener> dfuListeners = new CopyOnWriteArrayList<>();
    static final List<WatchPlateCallBack.IOperateCallBack> watchOperateCallBacks = new CopyOnWriteArrayList<>();
    static final LinkedList<byte[]> writeQueue = new LinkedList<>();
    static boolean writing;
    static final StringBuilder incoming = new StringBuilder();
    /** Pending work of a file transfer, a DFU or a log collection, keyed by the kind of transfer. */
    static Transfer transfer;
    static ICommonListener unbindListener;
    static String unbindMac;
    static ICollectFlashLogListener flashLogListener;
    static String flashLogPath;

    // ---- set-up ----

    public static void onApplicationCreate(Application application) {
        context = application.getApplicationContext();
    }

    public static void init(InitParam param) {
        initParam = param == null ? new InitParam() : param;
        if (context != null) {
            BaseDaoManager.init(context);
        }
    }

    static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- scan and connection ----

    @SuppressLint("MissingPermission")
    public static void startScanDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        for (ScanCallBack.ICallBack callBack : CallBackManager.getInstance().getScanCallbacks()) {
            post(callBack::onStart);
        }
        if (scanner == null) {
            finishScan();
            return;
        }
        if (scanning) {
            scanner.stopScan(scanCallback);
        }
        scanning = true;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BLEDevice device = new BLEDevice();
                device.mDeviceAddress = result.getDevice().getAddress();
                device.mDeviceName = result.getDevice().getName();
                device.mRssi = result.getRssi();
                for (ScanCallBack.ICallBack callBack : CallBackManager.getInstance().getScanCallbacks()) {
                    post(() -> callBack.onFindDevice(device));
                }
            }
        };
        scanner.startScan(scanCallback);
    }

    @SuppressLint("MissingPermission")
    public static void stopScanDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanning && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        finishScan();
    }

    private static void finishScan() {
        scanning = false;
        scanCallback = null;
        for (ScanCallBack.ICallBack callBack : CallBackManager.getInstance().getScanCallbacks()) {
            post(callBack::onScanFinished);
        }
    }

    @SuppressLint("MissingPermission")
    public static void connect(BleDevice device) {
        if (device == null || device.mDeviceAddress == null || context == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            notifyConnect(ConnectCallBack.ICallBack::onConnectFailed);
            return;
        }
        closeGatt();
        connectingDevice = device;
        notifyConnect(ConnectCallBack.ICallBack::onConnectStart);
        notifyConnect(ConnectCallBack.ICallBack::onConnecting);
        BluetoothDevice remote = adapter.getRemoteDevice(device.mDeviceAddress);
        gatt = remote.connectGatt(context, false, gattCallback);
    }

    public static void disConnect() {
        boolean wasConnected = connected;
        closeGatt();
        if (wasConnected) {
            notifyConnect(ConnectCallBack.ICallBack::onConnectBreak);
        }
    }

    @SuppressLint("MissingPermission")
    private static void closeGatt() {
        connected = false;
        synchronized (writeQueue) {
            writeQueue.clear();
            writing = false;
        }
        incoming.setLength(0);
        if (gatt != null) {
            // forgotten first: what the closed link still reports is not this connection's
            BluetoothGatt link = gatt;
            gatt = null;
            link.disconnect();
            link.close();
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    /** True once a bind succeeded and until an unbind clears it. */
    public static boolean isBind() {
        return context != null && prefs().getString(KEY_BIND, null) != null;
    }

    private static final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g != gatt) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = connected;
                closeGatt();
                notifyConnect(wasConnected ? ConnectCallBack.ICallBack::onConnectBreak : ConnectCallBack.ICallBack::onConnectFailed);
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
                closeGatt();
                notifyConnect(ConnectCallBack.ICallBack::onConnectFailed);
                return;
            }
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            } else {
                onLinkReady();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onLinkReady();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            GattCallbackDispatcher.notifyCharacteristicWrite(g, characteristic, status);
            synchronized (writeQueue) {
                writing = false;
            }
            writeNext();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            GattCallbackDispatcher.notifyCharacteristicChanged(g, characteristic);
            onChunk(characteristic.getValue());
        }
    };

    private static void onLinkReady() {
        connected = true;
        BLEDevice last = new BLEDevice();
        last.mDeviceAddress = connectingDevice.mDeviceAddress;
        last.mDeviceName = connectingDevice.mDeviceName;
        last.mRssi = connectingDevice.mRssi;
        prefs().edit().putString(KEY_LAST_DEVICE, GSON.toJson(last)).apply();
        notifyConnect(ConnectCallBack.ICallBack::onConnectSuccess);
        if (!isBind()) {
            notifyConnect(ConnectCallBack.ICallBack::onDeviceInNotBindStatus);
        }
        notifyConnect(ConnectCallBack.ICallBack::onInitCompleted);
    }

    private interface ConnectEvent {
        void on(ConnectCallBack.ICallBack callBack);
    }

    private static void notifyConnect(ConnectEvent event) {
        for (ConnectCallBack.ICallBack callBack : CallBackManager.getInstance().getConnectCallbacks()) {
            post(() -> event.on(callBack));
        }
    }

    static void post(Runnable runnable) {
        CallBackManager.getInstance().runOnMainThread(runnable);
    }

    // ---- transport ----

    /** Sends {"cmd": cmd, "data": data} to the band; false when no band is connected. */
    static boolean send(String cmd, Object data) {
        if (!connected || gatt == null) {
            return false;
        }
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        if (data != null) {
            message.add("data", GSON.toJsonTree(data));
        }
        byte[] text = message.toString().getBytes(StandardCharsets.UTF_8);
        int body = CHUNK - 2;
        int count = Math.max(1, (text.length + body - 1) / body);
        synchronized (writeQueue) {
            for (int i = 0; i < count; i++) {
                int from = i * body;
                int length = Math.min(body, text.length - from);
                byte[] chunk = new byte[2 + length];
                chunk[0] = (byte) i;
                chunk[1] = (byte) count;
                System.arraycopy(text, from, chunk, 2, length);
                writeQueue.add(chunk);
            }
        }
        writeNext();
        return true;
    }

    @SuppressLint("MissingPermission")
    private static void writeNext() {
        byte[] chunk;
        BluetoothGatt link;
        synchronized (writeQueue) {
            if (writing || writeQueue.isEmpty() || gatt == null) {
                return;
            }
            chunk = writeQueue.poll();
            link = gatt;
            writing = true;
        }
        BluetoothGattService service = link.getService(SERVICE_UUID);
        BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_UUID);
        if (write == null) {
            synchronized (writeQueue) {
                writing = false;
            }
            return;
        }
        write.setValue(chunk);
        if (!link.writeCharacteristic(write)) {
            synchronized (writeQueue) {
                writeQueue.addFirst(chunk);
                writing = false;
            }
        }
    }

    /** Adds a chunk from the band; a message is handled when its last chunk arrives. */
    static void onChunk(byte[] chunk) {
        if (chunk == null || chunk.length < 2) {
            return;
        }
        int index = chunk[0] & 0xff;
        int count = chunk[1] & 0xff;
        if (index == 0) {
            incoming.setLength(0);
        }
        incoming.append(new String(chunk, 2, chunk.length - 2, StandardCharsets.ISO_8859_1));
        if (index == count - 1) {
            String text = new String(incoming.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            incoming.setLength(0);
            try {
                onMessage(JsonParser.parseString(text).getAsJsonObject());
            } catch (RuntimeException e) {
                Log.e(TAG, "bad message from the band: " + text, e);
            }
        }
    }

    // ---- messages from the band ----

    static void onMessage(JsonObject message) {
        String cmd = message.get("cmd").getAsString();
        boolean ok = !message.has("ok") || message.get("ok").getAsBoolean();
        JsonElement data = message.get("data");
        SettingCallBack.SettingType settingType = SETTINGS.settingType(cmd);
        if (settingType != null) {
            for (SettingCallBack.ICallBack callBack : CallBackManager.getInstance().getSettingCallbacks()) {
                post(() -> {
                    if (ok) {
                        callBack.onSuccess(settingType, null);
                    } else {
                        callBack.onFailed(settingType);
                    }
                });
            }
            if (settingType == SettingCallBack.SettingType.RESTORE_FACTORY && ok) {
                prefs().edit().remove(KEY_BIND).apply();
            }
            return;
        }
        switch (cmd) {
            case "bind":
                onBindReply(ok, data);
                break;
            case "unbind":
                onUnbindReply(ok);
                break;
            case "getBasicInfo": {
                BasicInfo info = GSON.fromJson(data, BasicInfo.class);
                prefs().edit().putString(KEY_BASIC_INFO, data.toString()).apply();
                for (GetDeviceInfoCallBack.ICallBack callBack : CallBackManager.getInstance().getGetDeviceInfoCallbacks()) {
                    post(() -> callBack.onGetBasicInfo(info));
                }
                break;
            }
            case "getFunctionTables": {
                SupportFunctionInfo info = GSON.fromJson(data, SupportFunctionInfo.class);
                for (GetDeviceInfoCallBack.ICallBack callBack : CallBackManager.getInstance().getGetDeviceInfoCallbacks()) {
                    post(() -> callBack.onGetFunctionTable(info));
                }
                break;
            }
            case "getAlarmV3": {
                List<AlarmV3> alarms = GSON.fromJson(data, new TypeToken<List<AlarmV3>>() { }.getType());
                for (GetDeviceParaCallBack.ICallBack callBack : CallBackManager.getInstance().getGetDeviceParaCallbacks()) {
                    post(() -> callBack.onGetAlarmV3(alarms));
                }
                break;
            }
            case "getDoNotDisturbPara": {
                NotDisturbPara para = GSON.fromJson(data, NotDisturbPara.class);
                for (GetDeviceParaCallBack.ICallBack callBack : CallBackManager.getInstance().getGetDeviceParaCallbacks()) {
                    post(() -> callBack.onGetDoNotDisturbPara(para));
                }
                break;
            }
            case "getScreenBrightness": {
                ScreenBrightness brightness = GSON.fromJson(data, ScreenBrightness.class);
                for (GetDeviceParaCallBack.ICallBack callBack : CallBackManager.getInstance().getGetDeviceParaCallbacks()) {
                    post(() -> callBack.onGetScreenBrightness(brightness));
                }
                break;
            }
            case "getInfoFromDeviceByType": {
                int type = data.getAsJsonObject().get("type").getAsInt();
                String json = data.getAsJsonObject().get("json").toString();
                for (DeviceResponseCommonCallBack.ICallBack callBack : CallBackManager.getInstance().getDeviceResponseCommonCallbacks()) {
                    post(() -> callBack.onResponse(type, json));
                }
                break;
            }
            case "getWatchPlateList":
            case "getCurrentWatchPlate":
            case "getWatchPlateScreenInfo":
            case "setWatchPlateResult":
                onWatchPlateReply(cmd, ok, data);
                break;
            case "sync":
                onSyncRecord(data.getAsJsonObject());
                break;
            case "syncProgress":
                onSyncProgress(data.getAsJsonObject());
                break;
            case "control":
                onControl(data.getAsJsonObject());
                break;
            case "phoneMsg":
                onPhoneMsg(data.getAsJsonObject());
                break;
            case "reboot":
                for (RebootCallback.ICallBack callBack : CallBackManager.getInstance().getRebootCallbacks()) {
                    post(ok ? callBack::onSuccess : callBack::onFailed);
                }
                break;
            case "fileAck":
                onFileAck(ok);
                break;
            case "flashLog":
                onFlashLog(data);
                break;
            case "deviceExchangeData":
                onDeviceExchangeData(data.getAsJsonObject());
                break;
            case "appExchangeIng": {
                // the watch's steps and calories of a sport the phone drives (the stride test)
                com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData reply = GSON.fromJson(data, com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData.class);
                for (AppExchangeDataCallBack.ICallBack callBack : CallBackManager.getInstance().getAppExchangeDataCallbacks()) {
                    post(() -> callBack.onReplyExchangeDateIng(reply));
                }
                break;
            }
            case "noticeAppStop": {
                // the sport the phone drives was stopped on the watch
                com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara para = GSON.fromJson(data, com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara.class);
                for (AppExchangeDataCallBack.ICallBack callBack : CallBackManager.getInstance().getAppExchangeDataCallbacks()) {
                    post(() -> callBack.onDeviceNoticeAppStop(para));
                }
                break;
            }
            case "deviceParaChanged": {
                com.vallelia.ble.protocol.model.DeviceChangedPara para = GSON.fromJson(data, com.vallelia.ble.protocol.model.DeviceChangedPara.class);
                for (DeviceParaChangedCallBack.ICallBack callBack : CallBackManager.getInstance().getDeviceParaChangedCallbacks()) {
                    post(() -> callBack.onChanged(para));
                }
                break;
            }
            default:
                Log.i(TAG, "unhandled message " + cmd);
                break;
        }
    }

    /** Setting commands and the SettingType their reply reports. */
    private static final class SETTINGS {
        static SettingCallBack.SettingType settingType(String cmd) {
            switch (cmd) {
                case "setUnit": return SettingCallBack.SettingType.UNIT;
                case "setGoal": return SettingCallBack.SettingType.GOAL;
                case "setLongSit": return SettingCallBack.SettingType.LONG_SIT;
                case "setAlarm":
                case "setAlarmV3": return SettingCallBack.SettingType.ALARM;
                case "setNotDisturbPara": return SettingCallBack.SettingType.NOT_DISTURB;
                case "setUpHandGesture": return SettingCallBack.SettingType.UP_HAND_GESTURE;
                case "setUserInfo": return SettingCallBack.SettingType.USER_INFO;
                case "setHeartRateInterval": return SettingCallBack.SettingType.HEART_RATE_INTERVAL;
                case "setHeartRateMeasureMode": return SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE;
                case "setHeartRateMeasureModeV3": return SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE_V3;
                case "setScreenBrightness": return SettingCallBack.SettingType.SCREEN_BRIGHTNESS;
                case "setSleepMonitoringPara": return SettingCallBack.SettingType.SLEEP_MONITORING_TIME_RANGE;
                case "setWalkReminder": return SettingCallBack.SettingType.WALK_REMINDER;
                case "setActivitySwitch": return SettingCallBack.SettingType.ACTIVITY_SWITCH;
                case "setQuickSportMode": return SettingCallBack.SettingType.QUICK_SPORT_MODE;
                case "setMenuList": return SettingCallBack.SettingType.MENU_LIST_SET;
                case "setMusicSwitch": return SettingCallBack.SettingType.MUSIC_SWITCH;
                case "setFindPhoneSwitch": return SettingCallBack.SettingType.FIND_PHONE_SWITCH;
                case "setRestoreFactory": return SettingCallBack.SettingType.RESTORE_FACTORY;
                case "setWatchPlate": return SettingCallBack.SettingType.DIAL_PLATE;
                case "setSportModeSortInfo": return SettingCallBack.SettingType.SPORT_SORT_V3;
                default: return null;
            }
        }
    }

    // ---- bind ----

    public static void bindWithNoRetry() {
        send("bind", null);
    }

    public static void bindWithQRCode(int[] authKey) {
        send("bind", authKey);
    }

    public static void setBindAuth(int[] authKey) {
        send("bind", authKey);
    }

    private static void onBindReply(boolean ok, JsonElement data) {
        if (ok && connectingDevice != null) {
            prefs().edit().putString(KEY_BIND, connectingDevice.mDeviceAddress).apply();
        }
        String reason = ok || data == null ? null : data.getAsString();
        for (BindCallBack.ICallBack callBack : CallBackManager.getInstance().getBindCallbacks()) {
            post(() -> {
                if (ok) {
                    callBack.onSuccess();
                } else if ("needAuth".equals(reason)) {
                    callBack.onNeedAuth();
                } else if ("reject".equals(reason)) {
                    callBack.onReject();
                } else if ("alreadyBound".equals(reason)) {
                    callBack.onFailed(BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE);
                } else {
                    callBack.onCancel();
                }
            });
        }
    }

    public static void unbind(String mac, ICommonListener listener) {
        unbindMac = mac;
        unbindListener = listener;
        if (!send("unbind", mac)) {
            onUnbindReply(false);
        }
    }

    private static void onUnbindReply(boolean ok) {
        ICommonListener listener = unbindListener;
        String mac = unbindMac;
        unbindListener = null;
        if (ok) {
            forceUnbind(mac);
        }
        if (listener != null) {
            post(() -> {
                if (ok) {
                    listener.onSuccess(mac);
                } else {
                    listener.onFailed(mac);
                }
            });
        }
    }

    /** Forgets the bind on the phone only. */
    public static void forceUnbind() {
        if (context != null) {
            prefs().edit().remove(KEY_BIND).apply();
        }
    }

    public static void forceUnbind(String mac) {
        forceUnbind();
    }

    // ---- callbacks ----

    public static void registerScanCallBack(ScanCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addScanCallBack(callBack);
    }

    public static void unregisterScanCallBack(ScanCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeScanCallBack(callBack);
    }

    public static void registerConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addConnectCallBack(callBack);
    }

    public static void unregisterConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeConnectCallBack(callBack);
    }

    public static void registerBindCallBack(BindCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addBindCallBack(callBack);
    }

    public static void unregisterBindCallBack(BindCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeBindCallBack(callBack);
    }

    public static void registerSettingCallBack(SettingCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addSettingCallBack(callBack);
    }

    public static void unregisterSettingCallBack(SettingCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeSettingCallBack(callBack);
    }

    public static void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addGetDeviceInfoCallBack(callBack);
    }

    public static void unregisterGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeGetDeviceInfoCallBack(callBack);
    }

    public static void registerGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addGetDeviceParaCallBack(callBack);
    }

    public static void unregisterGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeGetDeviceParaCallBack(callBack);
    }

    public static void registerDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addDeviceResponseCommonCallBack(callBack);
    }

    public static void unregisterDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeDeviceResponseCommonCallBack(callBack);
    }

    public static void registerPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addPhoneMsgNoticeCallBack(callBack);
    }

    public static void unregisterPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removePhoneMsgNoticeCallBack(callBack);
    }

    public static void registerRebootCallBack(RebootCallback.ICallBack callBack) {
        CallBackManager.getInstance().addRebootCallBack(callBack);
    }

    public static void registerAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addAppControlDeviceCallBack(callBack);
    }

    public static void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addDeviceControlAppCallBack(callBack);
    }

    public static void registerDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addDeviceExchangeDataCallBack(callBack);
    }

    public static void unregisterDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeDeviceExchangeDataCallBack(callBack);
    }

    public static void registerAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addAppExchangeDataCallBack(callBack);
    }

    public static void unregisterAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeAppExchangeDataCallBack(callBack);
    }

    public static void registerDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        CallBackManager.getInstance().addDeviceParaChangedCallBack(callBack);
    }

    public static void unregisterDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        CallBackManager.getInstance().removeDeviceParaChangedCallBack(callBack);
    }

    public static void registerWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack callBack) {
        if (!watchOperateCallBacks.contains(callBack)) {
            watchOperateCallBacks.add(callBack);
        }
    }

    public static void unregisterWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack callBack) {
        watchOperateCallBacks.remove(callBack);
    }

    public static void addDFUStateListener(BleDFUState.IListener listener) {
        if (!dfuListeners.contains(listener)) {
            dfuListeners.add(listener);
        }
    }

    public static void removeDFUStateListener(BleDFUState.IListener listener) {
        dfuListeners.remove(listener);
    }

    // ---- settings ----

    public static void setTime() {
        Calendar now = Calendar.getInstance();
        JsonObject time = new JsonObject();
        time.addProperty("year", now.get(Calendar.YEAR));
        time.addProperty("month", now.get(Calendar.MONTH) + 1);
        time.addProperty("day", now.get(Calendar.DAY_OF_MONTH));
        time.addProperty("hour", now.get(Calendar.HOUR_OF_DAY));
        time.addProperty("minute", now.get(Calendar.MINUTE));
        time.addProperty("second", now.get(Calendar.SECOND));
        send("setTime", time);
    }

    public static void setUnit(Units units) {
        send("setUnit", units);
    }

    public static void setGoal(Goal goal) {
        send("setGoal", goal);
    }

    public static void setLongSit(LongSit longSit) {
        send("setLongSit", longSit);
    }

    public static void setAlarm(List<Alarm> alarms) {
        send("setAlarm", alarms);
    }

    public static void setAlarmV3(List<AlarmV3> alarms) {
        send("setAlarmV3", alarms);
    }

    public static void setNotDisturbPara(NotDisturbPara para) {
        send("setNotDisturbPara", para);
    }

    public static void setUpHandGesture(UpHandGesture gesture) {
        send("setUpHandGesture", gesture);
    }

    public static void setUserInfo(UserInfo userInfo) {
        send("setUserInfo", userInfo);
    }

    /** Sends the user info without asking for a reply on the setting callbacks. */
    public static void setUserInfoPending(UserInfo userInfo) {
        send("setUserInfoPending", userInfo);
    }

    public static void setHeartRateInterval(HeartRateInterval interval) {
        send("setHeartRateInterval", interval);
    }

    public static void setHeartRateMeasureMode(HeartRateMeasureMode mode) {
        send("setHeartRateMeasureMode", mode);
    }

    public static void setHeartRateMeasureModeV3(HeartRateMeasureModeV3 mode) {
        send("setHeartRateMeasureModeV3", mode);
    }

    public static void setSCreenBrightnessConfig(ScreenBrightness brightness) {
        send("setScreenBrightness", brightness);
    }

    public static void setSleepMonitoringPara(SleepMonitoringPara para) {
        send("setSleepMonitoringPara", para);
    }

    public static void setWalkReminder(WalkReminder reminder) {
        send("setWalkReminder", reminder);
    }

    public static void setActivitySwitch(ActivitySwitch activitySwitch) {
        send("setActivitySwitch", activitySwitch);
    }

    public static void setQuickSportMode(QuickSportMode mode) {
        send("setQuickSportMode", mode);
    }

    public static void setSportModeSortInfo(SportModeSort sort) {
        send("setSportModeSortInfo", sort);
    }

    public static void setMenuList(MenuList menuList) {
        send("setMenuList", menuList);
    }

    public static void setMusicSwitch(boolean on) {
        send("setMusicSwitch", on);
    }

    public static void setFindPhoneSwitch(boolean on) {
        send("setFindPhoneSwitch", on);
    }

    public static void setRestoreFactory() {
        send("setRestoreFactory", null);
    }

    public static void setWatchPlate(String uniqueId) {
        send("setWatchPlate", uniqueId);
    }

    public static void setConnParam(ConnParam connParam) {
        send("setConnParam", connParam);
    }

    /** A setting the band takes as JSON under a numeric type. */
    public static void setParaToDeviceByTypeAndJson(int type, String json) {
        JsonObject para = new JsonObject();
        para.addProperty("type", type);
        para.add("json", JsonParser.parseString(json));
        send("setParaByType", para);
    }

    public static void setIncomingCallInfo(IncomingCallInfo info) {
        send("incomingCall", info);
    }

    public static void setStopInComingCall() {
        send("stopIncomingCall", null);
    }

    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        send("newMessage", info);
    }

    public static void setV3MessageNotice(V3MessageNotice notice) {
        send("v3MessageNotice", notice);
    }

    public static void setPhoneVoice(PhoneVoice voice) {
        send("phoneVoice", voice);
    }

    public static void enterMusicMode() {
        send("musicMode", true);
    }

    public static void exitMusicMode() {
        send("musicMode", false);
    }

    public static void reBoot() {
        send("reboot", null);
    }

    public static void stopFindDevice() {
        send("stopFindDevice", null);
    }

    // ---- queries ----

    public static void getBasicInfo() {
        send("getBasicInfo", null);
    }

    public static void getFunctionTables() {
        send("getFunctionTables", null);
    }

    public static void getAlarmV3() {
        send("getAlarmV3", null);
    }

    public static void getDoNotDisturbPara() {
        send("getDoNotDisturbPara", null);
    }

    public static void getScreenBrightness() {
        send("getScreenBrightness", null);
    }

    public static void getInfoFromDeviceByType(int type) {
        send("getInfoFromDeviceByType", type);
    }

    public static void getWatchPlateList() {
        send("getWatchPlateList", null);
    }

    public static void getCurrentWatchPlate() {
        send("getCurrentWatchPlate", null);
    }

    public static void getWatchPlateScreenInfo() {
        send("getWatchPlateScreenInfo", null);
    }

    private static void onWatchPlateReply(String cmd, boolean ok, JsonElement data) {
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            switch (cmd) {
                case "getWatchPlateList":
                    post(() -> callBack.onGetPlateFileInfo(GSON.fromJson(data, com.vallelia.ble.watch.custom.model.WatchPlateFileInfo.class)));
                    break;
                case "getCurrentWatchPlate":
                    post(() -> callBack.onGetCurrentPlate(data == null ? null : data.getAsString()));
                    break;
                case "getWatchPlateScreenInfo":
                    post(() -> callBack.onGetScreenInfo(GSON.fromJson(data, com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo.class)));
                    break;
                default:
                    post(() -> callBack.onSetPlate(ok));
                    break;
            }
        }
    }

    // ---- device events ----

    private static void onControl(JsonObject data) {
        String event = data.get("event").getAsString();
        boolean start = data.has("start") && data.get("start").getAsBoolean();
        long timeOut = data.has("timeOut") ? data.get("timeOut").getAsLong() : 0L;
        for (DeviceControlAppCallBack.ICallBack callBack : CallBackManager.getInstance().getDeviceControlAppCallbacks()) {
            switch (event) {
                case "findPhone":
                    post(() -> callBack.onFindPhone(start, timeOut));
                    break;
                case "antiLost":
                    post(() -> callBack.onAntiLostNotice(start, timeOut));
                    break;
                case "sos":
                    post(() -> callBack.onOneKeySOS(start, timeOut));
                    break;
                default: {
                    DeviceControlAppCallBack.DeviceControlEventType type;
                    try {
                        type = DeviceControlAppCallBack.DeviceControlEventType.valueOf(event);
                    } catch (IllegalArgumentException e) {
                        Log.i(TAG, "unhandled control event " + event);
                        break;
                    }
                    post(() -> callBack.onControlEvent(type));
                    break;
                }
            }
        }
    }

    private static void onPhoneMsg(JsonObject data) {
        String event = data.get("event").getAsString();
        for (PhoneMsgNoticeCallBack.ICallBack callBack : CallBackManager.getInstance().getPhoneMsgNoticeCallbacks()) {
            switch (event) {
                case "calling":
                    post(callBack::onCalling);
                    break;
                case "stopCall":
                    post(callBack::onStopCall);
                    break;
                case "newMessage":
                    post(callBack::onNewMessage);
                    break;
                case "unread":
                    post(callBack::onUnReadMessage);
                    break;
                default:
                    post(() -> callBack.onV3MessageNotice(data.get("evtType").getAsInt()));
                    break;
            }
        }
    }

    // ---- sport exchange (the phone drives a sport shown on the watch) ----

    public static void appExchangeDataStart(AppExchangeDataStartPara para) {
        send("appExchangeStart", para);
    }

    public static void appExchangeDataIng(AppExchangeDataIngPara para) {
        send("appExchangeIng", para);
    }

    public static void appExchangeDataPause(AppExchangeDataPausePara para) {
        send("appExchangePause", para);
    }

    public static void appExchangeDataResume(AppExchangeDataResumePara para) {
        send("appExchangeResume", para);
    }

    public static void appExchangeDataStop(AppExchangeDataStopPara para) {
        send("appExchangeStop", para);
    }

    public static void replyDeviceExchangeDataStart(DeviceExchangeDataStartAppReplyData reply) {
        send("replyDeviceExchangeStart", reply);
    }

    public static void replyDeviceExchangeDataIng(DeviceExchangeDataIngAppReplyPara reply) {
        send("replyDeviceExchangeIng", reply);
    }

    public static void replyDeviceExchangeDataPause(DeviceExchangeDataPauseAppReplyData reply) {
        send("replyDeviceExchangePause", reply);
    }

    public static void replyDeviceExchangeDataResume(DeviceExchangeDataResumeAppReplyData reply) {
        send("replyDeviceExchangeResume", reply);
    }

    public static void replyDeviceExchangeDataStop(DeviceExchangeDataStopAppReplyData reply) {
        send("replyDeviceExchangeStop", reply);
    }

    public static void replyDeviceNoticeAppExchangeDataPause(DeviceNoticeAppExchangeDataPauseAppReplyData reply) {
        send("replyNoticePause", reply);
    }

    public static void replyDeviceNoticeAppExchangeDataResume(DeviceNoticeAppExchangeDataResumeAppReplyData reply) {
        send("replyNoticeResume", reply);
    }

    private static void onDeviceExchangeData(JsonObject data) {
        String phase = data.get("phase").getAsString();
        JsonElement para = data.get("para");
        for (DeviceExchangeDataCallBack.ICallBack callBack : CallBackManager.getInstance().getDeviceExchangeDataCallbacks()) {
            switch (phase) {
                case "start":
                    post(() -> callBack.onExchangeDataStart(GSON.fromJson(para, com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara.class)));
                    break;
                case "ing":
                    post(() -> callBack.onExchangeDateIng(GSON.fromJson(para, com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara.class)));
                    break;
                case "pause":
                    post(() -> callBack.onExchangeDatePause(GSON.fromJson(para, com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara.class)));
                    break;
                case "resume":
                    post(() -> callBack.onExchangeDateResume(GSON.fromJson(para, com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara.class)));
                    break;
                default:
                    post(() -> callBack.onExchangeDateStop(GSON.fromJson(para, com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara.class)));
                    break;
            }
        }
    }

    // ---- sync ----

    /** Asks the band for every record it holds; the records arrive on the SyncPara listeners. */
    public static void syncAllData(SyncPara para) {
        syncPara = para;
        if (para != null && para.iSyncProgressListener != null) {
            post(para.iSyncProgressListener::onStart);
        }
        if (!send("syncAll", para == null ? null : para.isNeedSyncConfigData)) {
            finishSync(false);
            return;
        }
        if (para != null && para.timeoutMillisecond > 0) {
            SyncPara started = para;
            mainHandler.postDelayed(() -> {
                if (syncPara == started) {
                    finishSync(false);
                }
            }, para.timeoutMillisecond);
        }
    }

    public static void stopSyncConfigInfo() {
        send("stopSync", null);
    }

    private static void onSyncProgress(JsonObject data) {
        int progress = data.get("progress").getAsInt();
        SyncPara para = syncPara;
        if (para != null && para.iSyncProgressListener != null) {
            post(() -> para.iSyncProgressListener.onProgress(progress));
        }
        if (progress >= 100) {
            finishSync(true);
        }
    }

    private static void finishSync(boolean success) {
        SyncPara para = syncPara;
        syncPara = null;
        if (para != null && para.iSyncProgressListener != null) {
            post(success ? para.iSyncProgressListener::onSuccess : para.iSyncProgressListener::onFailed);
        }
    }

    /** One synced day of a kind: the summary, its items and whether older days follow. */
    private static void onSyncRecord(JsonObject data) {
        SyncPara para = syncPara;
        if (para == null || para.iSyncDataListener == null) {
            return;
        }
        String kind = data.get("kind").getAsString();
        boolean history = data.has("history") && data.get("history").getAsBoolean();
        JsonElement record = data.get("record");
        JsonElement items = data.get("items");
        long deviceId = connectingDevice == null ? 0L : connectingDevice.mDeviceAddress.hashCode();
        switch (kind) {
            case "sport": {
                HealthSport sport = GSON.fromJson(record, HealthSport.class);
                sport.date = dayOf(sport.year, sport.month, sport.day);
                List<HealthSportItem> list = listOf(items, new TypeToken<List<HealthSportItem>>() { }.getType());
                if (initParam.isSaveDeviceDataToDB) {
                    com.vallelia.ble.data.dao.impl.HealthSportManager.getInstance().save(deviceId, sport);
                }
                post(() -> para.iSyncDataListener.onGetSportData(sport, list, history));
                break;
            }
            case "sleep": {
                HealthSleep sleep = GSON.fromJson(record, HealthSleep.class);
                sleep.date = dayOf(sleep.year, sleep.month, sleep.day);
                List<HealthSleepItem> list = listOf(items, new TypeToken<List<HealthSleepItem>>() { }.getType());
                if (initParam.isSaveDeviceDataToDB) {
                    com.vallelia.ble.data.dao.impl.HealthSleepManager.getInstance().save(deviceId, sleep);
                }
                post(() -> para.iSyncDataListener.onGetSleepData(sleep, list));
                break;
            }
            case "heartRate": {
                HealthHeartRate rate = GSON.fromJson(record, HealthHeartRate.class);
                rate.date = dayOf(rate.year, rate.month, rate.day);
                List<HealthHeartRateItem> list = listOf(items, new TypeToken<List<HealthHeartRateItem>>() { }.getType());
                post(() -> para.iSyncDataListener.onGetHeartRateData(rate, list, history));
                break;
            }
            case "activity": {
                HealthActivity activity = GSON.fromJson(record, HealthActivity.class);
                post(() -> para.iSyncDataListener.onGetActivityData(activity));
                break;
            }
            default:
                Log.i(TAG, "unhandled sync record " + kind);
                break;
        }
    }

    /** Midnight of the record's day (month 1-based): the date the records carry on the phone. */
    static java.util.Date dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    private static <T> List<T> listOf(JsonElement items, Type type) {
        if (items == null || items.isJsonNull()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(items, type);
    }

    // ---- files: DFU, wallpapers, watch faces, log ----

    /** A file being sent in FILE_BLOCK pieces; each piece waits for the band's "fileAck". */
    private static final class Transfer {
        final String kind;
        final byte[] bytes;
        int sent;
        final BleDFUState.IListener[] dfu;
        final FileTransferConfig fileConfig;
        final WatchPlateSetConfig plateConfig;

        Transfer(String kind, byte[] bytes, BleDFUState.IListener[] dfu, FileTransferConfig fileConfig, WatchPlateSetConfig plateConfig) {
            this.kind = kind;
            this.bytes = bytes;
            this.dfu = dfu;
            this.fileConfig = fileConfig;
            this.plateConfig = plateConfig;
        }

        int progress() {
            return bytes.length == 0 ? 100 : (int) (sent * 100L / bytes.length);
        }
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return bytes;
    }

    private static boolean startTransfer(Transfer next) {
        transfer = next;
        JsonObject head = new JsonObject();
        head.addProperty("kind", next.kind);
        head.addProperty("size", next.bytes.length);
        return send("fileStart", head);
    }

    private static void onFileAck(boolean ok) {
        Transfer current = transfer;
        if (current == null) {
            return;
        }
        if (!ok) {
            failTransfer(current, "rejected");
            return;
        }
        if (current.sent >= current.bytes.length) {
            transfer = null;
            finishTransfer(current);
            return;
        }
        int length = Math.min(FILE_BLOCK, current.bytes.length - current.sent);
        JsonObject block = new JsonObject();
        block.addProperty("offset", current.sent);
        block.addProperty("data", android.util.Base64.encodeToString(current.bytes, current.sent, length, android.util.Base64.NO_WRAP));
        current.sent += length;
        reportProgress(current);
        send("fileData", block);
    }

    private static void reportProgress(Transfer current) {
        int progress = current.progress();
        if (current.dfu != null) {
            for (BleDFUState.IListener listener : current.dfu) {
                post(() -> listener.onProgress(progress));
            }
        } else if (current.fileConfig != null && current.fileConfig.listener != null) {
            post(() -> current.fileConfig.listener.onProgress(progress));
        } else if (current.plateConfig != null && current.plateConfig.stateListener != null) {
            post(() -> current.plateConfig.stateListener.onProgress(progress));
        }
    }

    private static void finishTransfer(Transfer current) {
        if (current.dfu != null) {
            for (BleDFUState.IListener listener : current.dfu) {
                post(listener::onSuccess);
            }
        } else if (current.fileConfig != null && current.fileConfig.listener != null) {
            post(current.fileConfig.listener::onSuccess);
        } else if (current.plateConfig != null && current.plateConfig.stateListener != null) {
            post(current.plateConfig.stateListener::onSuccess);
        }
    }

    private static void failTransfer(Transfer current, String reason) {
        transfer = null;
        if (current.dfu != null) {
            for (BleDFUState.IListener listener : current.dfu) {
                post(() -> listener.onFailed(BleDFUState.FailReason.OPERATION_FAILED));
            }
        } else if (current.fileConfig != null && current.fileConfig.listener != null) {
            post(() -> current.fileConfig.listener.onFailed(reason));
        } else if (current.plateConfig != null && current.plateConfig.stateListener != null) {
            post(current.plateConfig.stateListener::onFailed);
        }
    }

    public static void startDFU(BleDFUConfig config) {
        BleDFUState.IListener[] listeners = dfuListeners.toArray(new BleDFUState.IListener[0]);
        for (BleDFUState.IListener listener : listeners) {
            post(listener::onPrepare);
        }
        byte[] bytes;
        try {
            bytes = readFile(config.filePath);
        } catch (IOException e) {
            for (BleDFUState.IListener listener : listeners) {
                post(() -> listener.onFailed(BleDFUState.FailReason.FILE_ERROR));
            }
            return;
        }
        if (!startTransfer(new Transfer("firmware", bytes, listeners, null, null))) {
            failTransfer(transfer, "not connected");
        }
    }

    public static void cancelDFU() {
        Transfer current = transfer;
        transfer = null;
        send("fileCancel", null);
        if (current != null && current.dfu != null) {
            for (BleDFUState.IListener listener : current.dfu) {
                post(listener::onCanceled);
            }
        }
    }

    public static void startTranCommonFile(FileTransferConfig config) {
        if (config.listener != null) {
            post(config.listener::onStart);
        }
        try {
            if (!startTransfer(new Transfer("picture", readFile(config.filePath), null, config, null))) {
                failTransfer(transfer, "not connected");
            }
        } catch (IOException e) {
            if (config.listener != null) {
                post(() -> config.listener.onFailed("file error"));
            }
        }
    }

    public static void stopTranCommonFile() {
        transfer = null;
        send("fileCancel", null);
    }

    public static void startSetPlateFileToWatch(WatchPlateSetConfig config) {
        if (config.stateListener != null) {
            post(config.stateListener::onStart);
        }
        try {
            if (!startTransfer(new Transfer("watchFace:" + config.uniqueID, readFile(config.filePath), null, null, config))) {
                failTransfer(transfer, "not connected");
            }
        } catch (IOException e) {
            if (config.stateListener != null) {
                post(config.stateListener::onFailed);
            }
        }
    }

    /** Writes the wallpaper file the band shows: the source picture, copied to the out path. */
    public static void createPlateWallpaperFile(WallpaperFileCreateConfig config) {
        try (InputStream in = new FileInputStream(config.sourceFilePath);
             OutputStream out = new FileOutputStream(config.getOutFilePath())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "createPlateWallpaperFile", e);
        }
    }

    /** Asks the band for its log; the text is written to path, or nothing after timeoutSeconds. */
    public static void collectDeviceFlashLog(String path, int timeoutSeconds, ICollectFlashLogListener listener) {
        flashLogPath = path;
        flashLogListener = listener;
        if (listener != null) {
            post(listener::onStart);
        }
        if (!send("flashLog", null)) {
            onFlashLog(null);
            return;
        }
        mainHandler.postDelayed(() -> {
            if (flashLogListener == listener) {
                onFlashLog(null);
            }
        }, timeoutSeconds * 1000L);
    }

    private static void onFlashLog(JsonElement data) {
        ICollectFlashLogListener listener = flashLogListener;
        flashLogListener = null;
        if (data != null && flashLogPath != null) {
            try (OutputStream out = new FileOutputStream(flashLogPath)) {
                out.write(data.getAsString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e(TAG, "flash log", e);
            }
        }
        if (listener != null) {
            post(listener::onFinish);
        }
    }

    /** The last band the SDK connected to, or null. */
    static BLEDevice lastConnectedDevice() {
        String json = context == null ? null : prefs().getString(KEY_LAST_DEVICE, null);
        return json == null ? null : GSON.fromJson(json, BLEDevice.class);
    }

    /** The band's basic info from its last answer, or null. */
    static BasicInfo lastBasicInfo() {
        String json = context == null ? null : prefs().getString(KEY_BASIC_INFO, null);
        return json == null ? null : GSON.fromJson(json, BasicInfo.class);
    }
}
