/*
 * Static entry point over the BleScanner and BleGattManager singletons: initialize is called once
 * with a Context, and then apps scan, connect and send device commands through these methods.
 * Several command builders start from a small byte template, copy a CommandCodes prefix over its
 * leading bytes, wrap it with CommandFactory and hand it to sendBytes. sendBytes checks the
 * connection before writing through BleGattManager, and outcomes reach callers as
 * BleResultCallback codes. Firmware updates go to the shared OtaUpdater, and the bound device is
 * kept in SharedPreferences. buildDialFile turns a background image and an optional hands image
 * into a paged, fastlz-compressed dial file whose header carries CRC values.
 */
package app.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.model.BleDevice;
import app.ble.model.DistanceUnit;
import app.ble.model.LightSchedule;
import app.ble.n.LogConfig;
import app.ble.log.Logger;
import app.ble.o.BitmapCompressor;
import app.ble.util.ByteUtils;
import app.ble.o.CompressType;
import app.ble.o.CrashHandler;
import app.ble.o.DialFileUtil;
import app.ble.util.HexUtils;
import app.ble.sync.callback.BindCallback;
import app.ble.sync.callback.BleConnectListener;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.callback.DeviceCallback;
import health.device.sdk.model.DeviceInfo;
import app.ble.sync.BleCallbacks.HealthDataCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.ble.sync.BleGattManager;
import app.ble.sync.BleScanner;
import com.google.gson.Gson;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

/**
 * Every field and method is static, so all callers share one process-wide state together with the
 * scanner and GATT manager singletons.
 */
public class BleDeviceApi implements StoragePaths, CommandCodes {
    /**
     * Set to true by the first initialize call and never cleared in this class, so any later
     * initialize call does nothing.
     */
    public static boolean initialized;
    public static String deviceAddress;
    public static DeviceInfo deviceInfo;
    /**
     * Copy-on-write lists let listeners be added or removed while another thread iterates them;
     * each change copies the backing array.
     */
    public static List<BindCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * During initialize, when music support is on, this list receives the volume controller's key
     * listener; duplicates and null are not added.
     */
    public static List<DeviceCallback> musicCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Both receiver flags are set together because one MusicReceiver is registered for the music
     * actions and the volume action alike.
     */
    public static boolean musicReceiverRegistered = false;
    public static boolean volumeReceiverRegistered = false;

    static {
        new ArrayList<>();
    }

    /**
     * Sends the track title with its play state and position; the title bytes from
     * HexUtils.stringToBytes are passed to CommandFactory.create after their byte count. Without a
     * connection it stops at ensureConnected.
     */
    public static void setMusicTitle(String title, int state, int position, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("setMusicTitle-->:" + joinArgs(title), logDir);
        byte[] titleBytes = HexUtils.stringToBytes(title);
        sendBytes(CommandFactory.create(CommandCodes.MUSIC_TITLE, Integer.valueOf(state), Integer.valueOf(position), Integer.valueOf(titleBytes.length), titleBytes), callback);
    }

    /**
     * Builds a 12-byte template with the type in index 7 and the four bytes of value from
     * ByteUtils.intToBytes, in that helper's order, in indices 8-11. Only the low byte of type is
     * kept, so type 2 and type 258 both store 0x02.
     */
    public static void setTarget(final int type, final int value, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("setTarget:type" + type + ",value:" + value, logDir);
        byte[] valueBytes = ByteUtils.intToBytes(value, 4);
        byte[] data = new byte[]{0, 0, 0, 0, 7, 0, 0, (byte) type, valueBytes[0], valueBytes[1], valueBytes[2], valueBytes[3]};
        byte[] bytes = CommandCodes.TARGET_PREFIX;
        // The prefix overwrites the template's leading bytes, and any byte past the prefix length
        // keeps its template value.
        System.arraycopy(bytes, 0, data, 0, bytes.length);

        sendBytes(CommandFactory.wrap(data), callback);
    }

    /**
     * 开始扫描
     */
    public static void startScan(BleScanner.ScanListener listener) {
        Logger.debug("startScanDevices " + (listener == null ? "" : listener.toString()));
        BleScanner scanner = BleScanner.getInstance();
        // The listener is added only when it is not yet registered, so calling startScan
        // repeatedly with the same listener does not register it twice.
        if (listener != null && !scanner.scanListeners.contains(listener)) {
            scanner.scanListeners.add(listener);
        }
        BleScanner scanner2 = BleScanner.getInstance();
        UUID uuid = BleScanner.SERVICE_UUID;
        // Scanning starts whether or not a listener was given.
        scanner2.setScanning(true);
    }

    /**
     * 停止扫描
     */
    public static void stopScan() {
        BleScanner.getInstance().setScanning(false);
    }

    /**
     * 连接蓝牙
     */
    public static void connect(BleDevice device) {
        Logger.debug("connect " + (device == null ? "" : device.toString()));
        // The device is passed on unchecked; the null test above only affects the log text.
        BleGattManager.getInstance().connect(device);
    }

    /**
     * 保存绑定的设备，传入 null 时清除
     */
    public static void saveBindDevice(BleDevice device) {
        // A null device removes the stored entry instead of writing one; both branches use the
        // preferences file "blesdk" and the key "BIND_DEVICE".
        if (device == null) {
            SharedPreferences.Editor editor = AppContext.instance.context.getSharedPreferences("blesdk", Context.MODE_PRIVATE).edit();
            editor.remove("BIND_DEVICE");
            editor.apply();
        } else {
            Gson serializer = new Gson();
            String json;
            try {
                json = serializer.toJson(device);
            } catch (Exception e) {
                e.printStackTrace();
                json = null;
            }
            SharedPreferences.Editor editor = AppContext.instance.context.getSharedPreferences("blesdk", Context.MODE_PRIVATE).edit();
            // json is declared as String, so after a successful toJson this first branch is the
            // one that stores it; the later type branches cannot match a String.
            if (json instanceof String) {
                editor.putString("BIND_DEVICE", json);
            } else if ((Object) json instanceof Integer) {
                editor.putInt("BIND_DEVICE", (Integer) (Object) json);
            } else if ((Object) json instanceof Boolean) {
                editor.putBoolean("BIND_DEVICE", (Boolean) (Object) json);
            } else if ((Object) json instanceof Float) {
                editor.putFloat("BIND_DEVICE", (Float) (Object) json);
            } else if ((Object) json instanceof Long) {
                editor.putLong("BIND_DEVICE", (Long) (Object) json);
            } else {
                editor.putString("BIND_DEVICE", json.toString());
            }
            // apply commits in the background, so this returns before the value is on disk, while
            // reads through the same SharedPreferences see the change at once.
            editor.apply();
        }
    }

    /**
     * 断开蓝牙连接
     */
    public static void disconnect() {
        Logger.info("disConnect--", logDir);
        // Reconnect is switched off before the disconnect, and nothing in this class switches it
        // back on.
        BleGattManager.getInstance().setReconnectEnabled(false);
        BleGattManager.getInstance().disconnect();
    }

    /**
     * 移除蓝牙连接监听
     */
    public static void removeListener(BleConnectListener callback) {
        Logger.debug("removeListener " + (callback == null ? "" : callback.toString()));
        BleGattManager manager = BleGattManager.getInstance();
        // Removal is skipped for a null listener or when no listeners are registered;
        // removeBleListener behaves the same way.
        if (callback != null && !manager.bleListeners.isEmpty()) {
            manager.bleListeners.remove(callback);
        }
    }

    /**
     * 是否连接蓝牙
     */
    public static boolean isConnected() {
        return BleGattManager.getInstance().isConnected();
    }

    /**
     * 是否支持蓝牙模块
     */
    public static boolean isAdapterAvailable() {
        return AppUtils.getBluetoothAdapter() != null;
    }

    public static void initialize(Context context) {
        // The flag check runs the body only once per process. It stores the application context,
        // puts CrashHandler in front of the previous default handler, registers the music receiver
        // when enabled, and then gives the context and Bluetooth services to the scanner and the
        // GATT manager.
        if (!BleDeviceApi.initialized) {
            BleDeviceApi.initialized = true;
            AppContext.instance.context = context.getApplicationContext();
            CrashHandler instance = CrashHandler.instance;
            instance.context = context;
            // The previous default handler is kept on CrashHandler before CrashHandler is
            // installed as the new default.
            instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(instance);
            if (SdkConfig.musicEnabled) {
                VolumeController volumeController = VolumeController.instance;
                volumeController.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                SystemClock.uptimeMillis();
                DeviceCallback keyListener = volumeController.keyListener;
                // The guard keeps duplicates and null out of musicCallbacks.
                if (!musicCallbacks.contains(keyListener) && keyListener != null) {
                    musicCallbacks.add(keyListener);
                }
                MusicReceiver musicReceiver = new MusicReceiver();
                Logger.info("注册音乐相关广播", logDir);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.android.music.metachanged");
                intentFilter.addAction("com.android.music.queuechanged");
                intentFilter.addAction("com.android.music.playbackcomplete");
                intentFilter.addAction("com.android.music.playstatechanged");
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                // The receiver is registered on the stored application context, not on the Context
                // the caller passed.
                AppContext.instance.context.registerReceiver(musicReceiver, intentFilter);
                musicReceiverRegistered = true;
                volumeReceiverRegistered = true;
            } else {
                // With music support off, no receiver is registered and both flags are reset to
                // false.
                musicReceiverRegistered = false;
                volumeReceiverRegistered = false;
            }
            LogConfig.init();
            Logger.info("**************************init**************************", logDir);
            BleScanner instance2 = BleScanner.getInstance();
            instance2.context = context;
            instance2.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // getSystemService can return null; in that case the scanner's adapter is left as it
            // was.
            if (instance2.bluetoothManager != null) {
                instance2.bluetoothAdapter = instance2.bluetoothManager.getAdapter();
            }
            BleGattManager instance3 = BleGattManager.getInstance();
            instance3.context = context;
            // The GATT manager takes its adapter from its own stateManager, not from the scanner.
            instance3.bluetoothAdapter = instance3.stateManager.bluetoothAdapter;
        }
    }

    /**
     * 添加蓝牙连接监听
     */
    public static void addBleListener(BleConnectListener bleDeviceListener) {
        Logger.debug("addBleListener " + (bleDeviceListener == null ? "" : bleDeviceListener.toString()));
        BleGattManager manager = BleGattManager.getInstance();
        if (bleDeviceListener != null && !manager.bleListeners.contains(bleDeviceListener)) {
            manager.bleListeners.add(bleDeviceListener);
        }
    }

    /**
     * 移除蓝牙连接监听
     */
    public static void removeBleListener(BleConnectListener bleDeviceListener) {
        Logger.debug("removeBleListener " + (bleDeviceListener == null ? "" : bleDeviceListener.toString()));
        BleGattManager manager = BleGattManager.getInstance();
        if (bleDeviceListener != null && !manager.bleListeners.isEmpty()) {
            manager.bleListeners.remove(bleDeviceListener);
        }
    }

    /**
     * This is the common write path: it checks the connection and only then passes the bytes and
     * callback to BleGattManager.write. getScreenLight and getNoDisturb rely on this check instead
     * of making their own.
     */
    public static void sendBytes(byte[] bytes, BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        BleGattManager.getInstance().write(bytes, callback);
    }

    /**
     * Behaves exactly like sendBytes.
     */
    public static void sendCommand(byte[] bytes, BleResultCallback callback) {
        sendBytes(bytes, callback);
    }

    /**
     * Same connection check, then writeWithType with the caller's type; updateFirmware sends its
     * start command with type 5.
     */
    public static void sendBytesWithType(final int type,
                                         byte[] bytes,
                                         BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        BleGattManager.getInstance().writeWithType(type, bytes, callback);
    }

    /**
     * Same connection check, then BleGattManager.sendData with the type and retry count; the
     * today-data getters pass type 0 and 15.
     */
    public static void sendBytesWithOffset(final int type,
                                           byte[] bytes,
                                           final int retryCount,
                                           BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        BleGattManager.getInstance().sendData(type, bytes, retryCount, callback);
    }

    /**
     * 检测连接并通知
     */
    public static boolean ensureConnected(BleResultCallback callback) {
        // When there is no connection and a callback is present, it reports result code 1 with no
        // data and returns false.
        if (!isConnected() && callback != null) {
            callback.onResult(1, null);
            Logger.debug("未连接....不发送数据");
            return false;
        }
        return true;
    }

    /**
     * 检测连接
     */
    public static boolean checkConnected(BleResultCallback callback) {
        // Delegates to ensureConnected and returns its result unchanged.
        return ensureConnected(callback);
    }

    /**
     * 判断是否要发送指令
     */
    public static boolean checkDataValid(final Object data, BleResultCallback callback) {
        // Null data or an empty List reports code -2 and returns false. Any other value, including
        // an empty array or string, goes on to the connection check, which may report code 1.
        if (data == null) {
            if (callback != null) {
                callback.onResult(-2, null);
            }
            Logger.debug("数据无效...不发送数据");
            return false;
        } else if (data instanceof List && ((List) data).isEmpty()) {
            if (callback != null) {
                callback.onResult(-2, null);
            }
            Logger.debug("List isEmpty...不发送数据");
            return false;
        } else {
            return ensureConnected(callback);
        }
    }

    /**
     * 更新固件
     */
    public static void updateFirmware(File file, int dialIndex, BleResultCallback callback) {
        // OtaUpdater is a lazily created shared instance. Each call replaces its listener and
        // resets sendIndex to 0, so a new update overwrites the state of any earlier one.
        if (OtaUpdater.instance == null) {
            OtaUpdater.instance = new OtaUpdater();
        }
        OtaUpdater updater = OtaUpdater.instance;
        updater.listener = callback;
        updater.sendIndex = 0;
        // Both failure cases report code 3 with a message; in the null-file case the log line is
        // written only when a callback is present.
        if (file == null) {
            if (callback != null) {
                callback.onResult(3, HandlerBleDataResult.message("file is null"));
                Logger.info("update，升级文件为空", updateDir);
            }
        } else {
            updater.firmwareFile = file;
            if (!file.exists()) {
                if (callback != null) {
                    callback.onResult(3, HandlerBleDataResult.message("file is not exists"));
                }
                Logger.info("update，文件不存在：文件为:" + file.getAbsolutePath(), updateDir);
            } else {
                // The start time is stamped and the disconnect listener is registered before the
                // start command is sent.
                updater.startTime = System.currentTimeMillis();
                addBleListener(updater.disconnectCallback);
                // Command 155 carries the file length cast to int and the dialIndex, sent with
                // type 5; OtaStartListener gets the reply along with the updater and the file.
                sendBytesWithType(5, CommandFactory.create(155, (int) file.length(), dialIndex), new OtaStartListener(updater, file));
            }
        }
    }

    /**
     * 清除数据
     */
    public static void clearData(final int type, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }

        Logger.info("clearData:" + type, logDir);
        // An 8-byte template with the clear type in its last byte; the clear prefix is copied over
        // its leading bytes before wrapping.
        byte[] data = new byte[]{0, 0, 0, 0, 3, 0, 0, (byte) type};
        byte[] bytes = CommandCodes.CLEAR_PREFIX;
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        sendBytes(CommandFactory.wrap(data), callback);
    }

    /**
     * 来电控制
     */
    public static void setControlCall(int state, String name, String phone, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("setControlCall-->state:" + state + ",name:" + name + ",phone:" + phone, logDir);
        byte[] data = new byte[]{0, 0, 0, 0, 3, 0, 0, (byte) state};
        // An empty name or phone becomes a single zero byte instead of an empty array, so each
        // field is always written, in that case as length 1 followed by 0.
        byte[] bytNames = new byte[1];
        if (!TextUtils.isEmpty(name)) {
            bytNames = HexUtils.stringToBytes(name);
            Logger.info("names:" + ByteUtils.toHex(bytNames));
        }
        byte[] bytPhones = new byte[1];
        if (!TextUtils.isEmpty(phone)) {
            bytPhones = HexUtils.stringToBytes(phone);
            Logger.info("phones:" + ByteUtils.toHex(bytPhones));
        }
        byte[] bytes = CommandCodes.CALL_CONTROL_PREFIX;
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        // The size is the 8-byte template plus the name bytes, two length bytes and the phone
        // bytes. For a 3-byte name and an 11-byte phone: 8+3+2+11 = 24, with the name length at
        // index 8, the name at 9-11, the phone length at 12 and the phone at 13-23.
        byte[] dst = new byte[(data.length + (bytNames.length + 2)) + bytPhones.length];
        System.arraycopy(data, 0, dst, 0, data.length);
        int curI = data.length;
        if (bytNames.length > 0) {
            // Each length is stored in one byte, so only the low 8 bits of a longer field's length
            // are kept.
            dst[curI] = (byte) bytNames.length;
            System.arraycopy(bytNames, 0, dst, curI + 1, bytNames.length);
            curI += bytNames.length + 1;
        }
        if (bytPhones.length > 0) {
            dst[curI] = (byte) bytPhones.length;
            System.arraycopy(bytPhones, 0, dst, curI + 1, bytPhones.length);
        }
        sendBytes(CommandFactory.wrap(dst), callback);
    }

    /**
     * Forwards to setControlCall with the same arguments.
     */
    public static void setCallControl(int state, String name, String phone, BleResultCallback callback) {
        setControlCall(state, name, phone, callback);
    }

    public static void setConfigItem(final int configItem, final int intVal, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        // The config item number is followed by the four bytes of intVal from
        // ByteUtils.intToBytes.
        byte[] buffer = CommandFactory.create(CommandCodes.CONFIG_ITEM, configItem, ByteUtils.intToBytes(intVal, 4));
        sendBytes(buffer, callback);
    }

    /**
     * 获取当天睡眠
     */
    public static void getTodaySleep(BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("getTodaySleep-->", logDir);
        // Holding the manager's monitor keeps the two sends together with respect to other code
        // that locks the same object. The plain command goes with the caller's callback, and the
        // query goes with the callback wrapped in HealthDataCallback; both use type 0 and retry
        // count 15.
        synchronized (BleGattManager.getInstance()) {
            sendBytesWithOffset(0, CommandFactory.create(2), 15, callback);
            sendBytesWithOffset(0, CommandFactory.createQuery(CommandCodes.TODAY_SLEEP), 15, new HealthDataCallback(callback));
        }
    }

    /**
     * 获取当天心跳
     */
    public static void getTodayHeartRate(BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("getTodayHr-->", logDir);
        // Same two-send pattern as getTodaySleep, with command 3 and the today heart-rate query.
        synchronized (BleGattManager.getInstance()) {
            sendBytesWithOffset(0, CommandFactory.create(3), 15, callback);
            sendBytesWithOffset(0, CommandFactory.createQuery(CommandCodes.TODAY_HEART_RATE), 15, new HealthDataCallback(callback));
        }
    }

    public static void getTodayHeartRateDetail(BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("getTodayHr-->", logDir);
        // Same two-send pattern, with command 8 and the heart-rate detail query; it logs the same
        // tag as getTodayHeartRate.
        synchronized (BleGattManager.getInstance()) {
            sendBytesWithOffset(0, CommandFactory.create(8), 15, callback);
            sendBytesWithOffset(0, CommandFactory.createQuery(CommandCodes.TODAY_HEART_RATE_DETAIL), 15, new HealthDataCallback(callback));
        }
    }

    /**
     * 获取当天运动
     */
    public static void getTodaySport(BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("getTodaySport-->", logDir);
        // Same two-send pattern, with command 5 and the today sport query.
        synchronized (BleGattManager.getInstance()) {
            sendBytesWithOffset(0, CommandFactory.create(5), 15, callback);
            sendBytesWithOffset(0, CommandFactory.createQuery(CommandCodes.TODAY_SPORT), 15, new HealthDataCallback(callback));
        }
    }

    /**
     * 获取当天步数
     */
    public static void getTodayStep(BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("getTodayStep-->", logDir);
        // Same two-send pattern, with command 1 and the today step query.
        synchronized (BleGattManager.getInstance()) {
            sendBytesWithOffset(0, CommandFactory.create(1), 15, callback);
            sendBytesWithOffset(0, CommandFactory.createQuery(CommandCodes.TODAY_STEP), 15, new HealthDataCallback(callback));
        }
    }

    public static void getScreenLight(BleResultCallback callback) {
        Logger.info("getScreenLight-->:", logDir);
        // There is no explicit check here; sendBytes performs the connection check and reports
        // through the callback.
        sendBytes(CommandFactory.create(CommandCodes.SCREEN_LIGHT_GET), callback);
    }

    public static void setSportIdentify(int speed, int distance, int fat, int pas, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("setSportIdentify-->:" + joinArgs(Integer.valueOf(speed), Integer.valueOf(distance), Integer.valueOf(fat), Integer.valueOf(pas)), logDir);
        // The low bytes of pas, fat, distance and speed follow four zeros in an 8-byte array, and
        // ByteUtils.toByte reduces that array to the single byte stored at index 8 of this 9-byte
        // template.
        byte[] data = new byte[]{0, 0, 0, 0, 4, 0, 0, 0,
                ByteUtils.toByte(new byte[]{0, 0, 0, 0, (byte) pas, (byte) fat, (byte) distance, (byte) speed})};
        byte[] bytes = CommandCodes.SPORT_IDENTIFY_PREFIX;
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        sendBytes(CommandFactory.wrap(data), callback);
    }

    /**
     * Appends each argument followed by a comma, so (5, 10) gives "5,10," and null arguments
     * appear as "null"; the methods here use it for log text.
     */
    public static String joinArgs(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object append : args) {
            sb.append(append);
            sb.append(",");
        }
        return sb.toString();
    }

    public static void setDistanceUnit(DistanceUnit unit, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("setSetDistanceUnit:unit" + unit, logDir);
        // An 11-byte template with the length, height, weight and temperature units at indices
        // 7-10, each cut to its low byte.
        byte[] data = new byte[]{0, 0, 0, 0, 3, 0, 0, (byte) unit.lengthUnit, (byte) unit.heightUnit, (byte) unit.weightUnit, (byte) unit.tempUnit};
        byte[] bytes = CommandCodes.DISTANCE_UNIT_PREFIX;
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        sendBytes(CommandFactory.wrap(data), callback);
    }

    public static void setWearMode(int mode, BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        byte[] bytes = CommandCodes.WEAR_MODE_PREFIX;
        // An 8-byte template with the wear mode in its last byte, under the wear-mode prefix.
        byte[] data = new byte[]{0, 0, 0, 0, 3, 0, 0, (byte) mode};
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        sendBytes(CommandFactory.wrap(data), callback);
    }

    public static void getAlarm(BleResultCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        Logger.info("getAlarm", logDir);
        // Unlike the today-data getters, this sends one query built by createQuery, with no
        // preceding command.
        sendBytes(CommandFactory.createQuery(CommandCodes.ALARM_GET), callback);
    }

    public static void getNoDisturb(BleResultCallback callback) {
        Logger.info("getNoDisturb-->:", logDir);
        // Like getScreenLight, this leaves the connection check to sendBytes.
        sendBytes(CommandFactory.create(CommandCodes.NO_DISTURB_GET), callback);
    }

    public static void setScreenLight(LightSchedule mScreentLight, BleResultCallback callback) {
        if (!checkConnected(callback)) {
            return;
        }
        Logger.info("setScreentLight-->:" + mScreentLight, logDir);
        // A 15-byte template holding eight settings at indices 7-14: light, duration, setState,
        // state, start hour, start minute, end hour and end minute.
        byte[] dst = new byte[]{0, 0, 0, 0, 9, 0, 0, (byte) mScreentLight.light, (byte) mScreentLight.duration, (byte) mScreentLight.setState, (byte) mScreentLight.state, (byte) mScreentLight.startHour, (byte) mScreentLight.startMinute, (byte) mScreentLight.endHour, (byte) mScreentLight.endMinute};
        byte[] bytes = CommandCodes.SCREEN_LIGHT_PREFIX;
        System.arraycopy(bytes, 0, dst, 0, bytes.length);
        sendBytes(CommandFactory.wrap(dst), callback);
    }

    /**
     * 生成表盘文件，返回生成的文件路径，失败时返回空字符串
     *
     * @param headPath       背景
     * @param handspringPath 表针
     */
    public static String buildDialFile(Context context, String headPath, String handspringPath) {
        // If the background file is missing, no file is built and the result is an empty string.
        if (!new File(headPath).exists()) {
            Logger.info("文件不存在", logDir);
            return "";
        }
        // Creates the shared instances used below on first use.
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        if (BitmapCompressor.instance == null) {
            BitmapCompressor.instance = new BitmapCompressor();
        }
        BitmapCompressor compressor = BitmapCompressor.instance;
        Bitmap bitmap;
        // A decode failure and a missing file both give a null bitmap, which later makes the whole
        // build return an empty string.
        try {
            if (new File(headPath).exists()) {
                bitmap = BitmapFactory.decodeFile(headPath);
            } else {
                bitmap = null;
            }
        } catch (Exception e) {
            bitmap = null;
        }
        byte[] backgroundImage;
        if (bitmap == null) {
            Logger.warn("BitmapUtil 路径：" + headPath + "图片不存在");
            backgroundImage = null;
        } else {
            Logger.info("BitmapUtil 压缩开始，图片宽：" + bitmap.getWidth() + " 图片高：" + bitmap.getHeight()
                    + " 图片大小 ： " + bitmap.getByteCount() + " 图片位深 ： " + bitmap.getConfig().name());
            new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.RGB_565;
            // Drawing onto a new RGB_565 bitmap of the same size converts the pixel format before
            // scaling; at 320x360 this bitmap holds 320*360*2 = 230400 bytes before compression.
            Bitmap rgbBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            new Canvas(rgbBitmap).drawBitmap(bitmap, new Matrix(), null);
            Logger.info("BitmapUtil RGB_565 图片大小 ： " + rgbBitmap.getByteCount());
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(rgbBitmap, 320, 360, true);
            Logger.info("BitmapUtil Scale 图片大小 ： " + scaledBitmap.getByteCount());
            // BitmapCompressor turns the scaled bitmap into the byte block that follows the
            // dictionary in the body.
            backgroundImage = compressor.compress(scaledBitmap);
            Logger.info("BitmapUtil 压缩结束，图片宽：" + scaledBitmap.getWidth() + " 图片高：" + scaledBitmap.getHeight()
                    + " 图片大小 ： " + backgroundImage.length + " 图片位深 ： " + scaledBitmap.getConfig().name());
        }

        if (BitmapCompressor.instance == null) {
            BitmapCompressor.instance = new BitmapCompressor();
        }
        BitmapCompressor compressor2 = BitmapCompressor.instance;
        Bitmap bitmap2;
        try {
            // The background is decoded a second time for the small image; the scaled bitmap from
            // above is not reused.
            if (new File(headPath).exists()) {
                bitmap2 = BitmapFactory.decodeFile(headPath);
            } else {
                bitmap2 = null;
            }
        } catch (Exception e) {
            bitmap2 = null;
        }
        byte[] srcImage;
        if (bitmap2 == null) {
            Logger.warn("BitmapUtil 路径：" + headPath + "图片不存在");
            srcImage = null;
        } else {
            Logger.info("BitmapUtil 压缩开始，图片宽：" + bitmap2.getWidth() + " 图片高：" + bitmap2.getHeight()
                    + " 图片大小 ： " + bitmap2.getByteCount() + " 图片位深 ： " + bitmap2.getConfig().name());
            new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap rgbBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.RGB_565);
            new Canvas(rgbBitmap).drawBitmap(bitmap2, new Matrix(), null);
            Logger.info("BitmapUtil RGB_565 图片大小 ： " + rgbBitmap.getByteCount());
            // The small image is 170x191, which is 170*191*2 = 64940 bytes in RGB_565 before
            // compression.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(rgbBitmap, 170, 191, true);
            Logger.info("BitmapUtil Scale 图片大小 ： " + scaledBitmap.getByteCount());
            if (!TextUtils.isEmpty(handspringPath)) {
                // 把表针叠加到缩小后的背景上
                Bitmap handsBitmap = BitmapFactory.decodeFile(handspringPath);
                // If a hands path is given but does not decode, the build stops with an empty
                // string, while an empty hands path just skips the overlay.
                if (handsBitmap == null) {
                    Logger.warn("BitmapUtil 路径：" + handspringPath + "图片不存在");
                    return "";
                }
                Bitmap newImage = Bitmap.createScaledBitmap(handsBitmap, 170, 191, true);
                // The hands are scaled to the same 170x191 and drawn over the background on a new
                // bitmap with the background's RGB_565 config, so any transparency in the hands is
                // blended in and no alpha channel is kept.
                Bitmap rgbb = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
                Canvas canvas = new Canvas(rgbb);
                canvas.drawBitmap(scaledBitmap, new Matrix(), null);
                canvas.drawBitmap(newImage, new Matrix(), null);
                scaledBitmap = rgbb;
            }
            srcImage = compressor2.compress(scaledBitmap);
            Logger.info("BitmapUtil 压缩结束，图片宽：" + scaledBitmap.getWidth() + " 图片高：" + scaledBitmap.getHeight()
                    + " 图片大小 ： " + srcImage.length + " 图片位深 ： " + scaledBitmap.getConfig().name());
        }

        //拼接头部
        if (DialHeader.instance == null) {
            DialHeader.instance = new DialHeader();
        }
        DialHeader dialHeader = DialHeader.instance;
        // The header, dictionary and updateZip arrays are cloned, so writing CRC bytes into the
        // header leaves the shared DialHeader arrays unchanged.
        byte[] pret = dialHeader.header.clone();
        byte[] leading = dialHeader.dictionary.clone();
        byte[] succ = dialHeader.updateZip.clone();
        if (srcImage == null || backgroundImage == null) {
            return "";
        }
        byte[] imgByt = srcImage.clone();
        // The body order is dictionary, 320x360 background, updateZip block, then the 170x191
        // preview. The header is kept out here and put in front after compression. Both images
        // must have decoded, otherwise the build ends with an empty string.
        int totalLength = leading.length + backgroundImage.length + succ.length + imgByt.length;
        byte[] cur = new byte[totalLength];
        int pageIndex = 0;
        System.arraycopy(leading, 0, cur, 0, leading.length);
        System.arraycopy(backgroundImage, 0, cur, leading.length, backgroundImage.length);
        System.arraycopy(succ, 0, cur, leading.length + backgroundImage.length, succ.length);
        System.arraycopy(imgByt, 0, cur, leading.length + backgroundImage.length + succ.length, imgByt.length);

        // 按 1024 字节分页做 fastlz 压缩，每页前面加 4 字节长度
        int lastPageSize = totalLength % 1024;
        boolean pageAligned = lastPageSize == 0;
        // For 2500 bytes, 2500 % 1024 = 452 and 2500 / 1024 = 2, plus one for the remainder, gives
        // 3 pages of 1024, 1024 and 452 bytes. For 2048 bytes the remainder is 0, giving 2 full
        // pages.
        int pageCount = totalLength / 1024;
        if (!pageAligned) {
            pageCount++;
        }
        List<byte[]> pages = new ArrayList<>();
        for (; pageIndex < pageCount; pageIndex++) {
            byte[] b;
            if (pageIndex == pageCount - 1) {
                if (pageAligned) {
                    b = new byte[1024];
                } else {
                    b = new byte[lastPageSize];
                }
            } else {
                b = new byte[1024];
            }
            System.arraycopy(cur, pageIndex * 1024, b, 0, b.length);
            // The output buffer is 6% larger than the page, with a floor of 66 bytes, e.g. 1085
            // bytes for a full page and 479 for a 452-byte page.
            byte[] lzfBuffer = new byte[(int) Math.max(66.0, b.length * 1.06)];
            // A page never exceeds 1024 bytes, so the FASTLZ1 branch is the one taken; the
            // compressor's return value is the length used to trim the buffer.
            byte[] compressed = Arrays.copyOf(lzfBuffer,
                    b.length < 65536 ? AppUtils.fastLzCompress(b, lzfBuffer, CompressType.FASTLZ1)
                    : AppUtils.fastLzCompress(b, lzfBuffer, CompressType.FASTLZ2));
            byte[] bLen = ByteUtils.intToBytes(compressed.length, 4);
            byte[] newb = new byte[compressed.length + bLen.length];
            // The length prefix takes the four bytes from intToBytes in reverse order.
            newb[0] = bLen[3];
            newb[1] = bLen[2];
            newb[2] = bLen[1];
            newb[3] = bLen[0];
            System.arraycopy(compressed, 0, newb, bLen.length, compressed.length);
            pages.add(newb);
        }
        byte[] mCurrLzfBytes = new byte[0];
        int offset = 0;
        // Pages are joined in order, and offset marks where the next page starts.
        for (byte[] y : pages) {
            mCurrLzfBytes = Arrays.copyOf(mCurrLzfBytes, mCurrLzfBytes.length + y.length);
            System.arraycopy(y, 0, mCurrLzfBytes, offset, y.length);
            offset += y.length;
        }
        Logger.info("原始长度：" + totalLength + ",压缩后的长度：" + mCurrLzfBytes.length, logDir);

        //替换头字节中的 crc 值
        CRC32 crc = new CRC32();
        // The body CRC covers the uncompressed body bytes, not the compressed pages.
        crc.update(cur, 0, totalLength);
        byte[] valueBytes = ByteUtils.longToBytes(crc.getValue());
        // The first four bytes from longToBytes go into header indices 14-17 in reverse order.
        pret[17] = valueBytes[0];
        pret[16] = valueBytes[1];
        pret[15] = valueBytes[2];
        pret[14] = valueBytes[3];

        // 头字节校验前60个字节
        byte[] crcmin = new byte[60];
        CRC32 crc1 = new CRC32();
        // This must run after the body CRC is written, because indices 14-17 lie inside the 60
        // checksummed bytes; the header must be at least 64 bytes long for these writes.
        System.arraycopy(pret, 0, crcmin, 0, 60);
        crc1.update(crcmin, 0, 60);
        byte[] crcBytes1 = ByteUtils.longToBytes(crc1.getValue());
        // The header CRC is stored reversed in indices 60-63, right after the checksummed range.
        pret[63] = crcBytes1[0];
        pret[62] = crcBytes1[1];
        pret[61] = crcBytes1[2];
        pret[60] = crcBytes1[3];

        // The final file is the uncompressed header followed by the compressed pages.
        int fileLength = pret.length + mCurrLzfBytes.length;
        byte[] fileBytes = new byte[fileLength];
        System.arraycopy(pret, 0, fileBytes, 0, pret.length);
        System.arraycopy(mCurrLzfBytes, 0, fileBytes, pret.length, mCurrLzfBytes.length);
        Logger.info("DialUtil file len = " + fileLength);
        File file = new File(headPath);
        if (DialFileUtil.instance == null) {
            DialFileUtil.instance = new DialFileUtil();
        }
        String parent = file.getParent();
        // The output goes beside the background image as dial_ plus the current time in
        // milliseconds plus .bin; if the write fails, an empty string is returned instead of the
        // path.
        String path = parent + "/dial_" + System.currentTimeMillis() + ".bin";
        try (FileOutputStream stream = new FileOutputStream(path)) {
            stream.write(fileBytes);
            stream.flush();
            stream.close();
            Logger.info("FileUtil file name = " + path);
        } catch (Exception e) {
            e.printStackTrace();
            path = "";
        }
        return path;
    }
}
