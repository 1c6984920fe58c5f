/*
 * Drives the IW1 watch through the LSBluetoothManager SDK singleton and hands connection,
 * messaging and cancellation to app.device.config.sync.Iw1DeviceManager, which has the same simple
 * name but lives in another package. startService has to run first: it initialises the SDK, file
 * logging and scan timing, then starts a wallpaper scan whose ClockFaceLoader fills
 * WatchFaceProvider. Dial and firmware files are sent with pushSyncSetting. The main-thread
 * handler turns messages 1000, 1001 and 1002 into progress, success and failure callbacks on the
 * stored upgradeListener. Static state is shared: instance, connected, and the retry and timeout
 * fields of ConnectPresenter.
 */
package app.device.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.downfile.UpgradeListener;
import com.melteto.sw.R;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.data.LSConnectionConfig;
import com.calrovia.plugin.ble.data.LSOtaProfilesConfig;
import com.calrovia.plugin.ble.data.LSScanIntervalConfig;
import com.calrovia.plugin.ble.data.tracker.ATDialInfo;
import com.calrovia.plugin.ble.data.tracker.setting.ATControlState;
import com.calrovia.plugin.ble.data.tracker.setting.ATDialInfoSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;

import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.device.connect.ConnectPresenter;
import app.wallpaper.WallpaperManager;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.device.config.sync.BleScanner;
import app.device.config.sync.ScanTask;

import java.io.File;
import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Manager for the IW1, built on the Calrovia BLE SDK. The static connected flag is shared by
 * every instance and is what isBound reports.
 */
public class Iw1DeviceManager extends BaseDeviceManager {
    /**
     * getInstance creates this lazily, and resetState sets it to null so the next getInstance
     * builds a new manager.
     */
    public static Iw1DeviceManager instance;

    /**
     * Set by setEnabled and cleared by the constructor and by recycle.
     */
    public static boolean connected = false;

    /**
     * True while a firmware or dial file is being pushed to the watch.
     */
    public static boolean isUpgrading = false;

    /**
     * Because the flag is static, building any new instance marks the device as unbound.
     */
    public Iw1DeviceManager() {
        connected = false;
        // This is the shared scanner that stopService and setScanListener use.
        syncHelper = BleScanner.getInstance();
    }

    public static Iw1DeviceManager getInstance() {
        if (instance == null) {
            instance = new Iw1DeviceManager();
        }
        return instance;
    }

    @Override
    public DialSettings getDeviceView() {
        // This is the same WatchFaceProvider object that ClockFaceLoader fills with faces after
        // the wallpaper scan.
        return WatchFaceProvider.getInstance();
    }

    public BleScanner syncHelper;

    @Override
    public void startService() {
        // An exception at any step is printed and swallowed, so every later setup step, including
        // the wallpaper scan, is skipped for that call.
        try {
            LSBluetoothManager.getInstance().initManager(CommonUtil.application);
            LSConnectionConfig connectConfig = new LSConnectionConfig(0L);
            LSBluetoothManager.getInstance().setManagerConfig(connectConfig);
            LSBluetoothManager.getInstance().openDebugMode(Logger.TAG);
            File[] logDirs = CommonUtil.application.getExternalFilesDirs("logger/iw1");
            // Uses the first external "logger/iw1" directory when it exists. Otherwise it falls
            // back to hbLog/iw1/log under the internal files directory.
            String logPath = logDirs != null && logDirs.length > 0 && logDirs[0] != null ? logDirs[0].getPath()
                    : CommonUtil.application.getFilesDir().getAbsolutePath() + java.io.File.separator + "hbLog/iw1/log";
            LSBluetoothManager bluetoothManager = LSBluetoothManager.getInstance();
            Context context = CommonUtil.application;
            // "0.0.0" remains when there is no context, no package manager, or the lookup throws.
            // Otherwise the versionCode is written as a decimal string, for example 42 becomes
            // "42".
            String versionCode = "0.0.0";
            if (context != null) {
                try {
                    if (context.getPackageManager() != null) {
                        versionCode = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            bluetoothManager.enableFileLogging(true, logPath, versionCode);
            boolean switchResult = true;
            // The scan then runs for 5000 ms and pauses for 3000 ms.
            LSScanIntervalConfig scanIntervalConfig = new LSScanIntervalConfig(switchResult);
            scanIntervalConfig.setScanTime(5000L);
            scanIntervalConfig.setPausesTime(3000L);
            LSBluetoothManager.getInstance().setManagerConfig(scanIntervalConfig);

            // Record the SDK version for the IW1 log tag
            String sdkVersion = LSBluetoothManager.getInstance().getVersion();
            // The literal "IW1" is never empty, so only an empty SDK version skips this. An
            // existing tag config is reused, so its other fields are kept.
            if (!TextUtils.isEmpty("IW1") && !TextUtils.isEmpty(sdkVersion)) {
                Logger.TagConfig tagConfig = Logger.tagConfigs.containsKey("IW1") ? Logger.tagConfigs.get("IW1") : new Logger.TagConfig();
                tagConfig.sdkVersion = sdkVersion;
                Logger.tagConfigs.put("IW1", tagConfig);
            }
            // The scan result reaches ClockFaceLoader, which replaces the face list on
            // WatchFaceProvider.
            WallpaperManager.scanWallpapers("IW1", true, new ClockFaceLoader(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void stopService() {
        // Only scanning stops here; the SDK itself is not shut down.
        if (syncHelper != null) {
            syncHelper.stopScan();
        }
    }

    @Override
    public void clearCache() {
        // Passes true through setPaused to the sync manager's setAutoBind.
        setPaused(true);
    }

    @Override
    public void recycle() {
        connected = false;
        // Stops whatever the sync manager is doing after the local flag is cleared.
        app.device.config.sync.Iw1DeviceManager.getInstance().stopCurrentOperation();
    }

    @Override
    public void resetState() {
        // recycle runs while the instance still exists, so its connection work is stopped before
        // the singleton is dropped.
        recycle();
        instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        app.device.config.sync.Iw1DeviceManager syncManager = app.device.config.sync.Iw1DeviceManager.getInstance();
        // Resetting the shared retry count lets each new attempt start from zero. This path passes
        // true as the second connectDevice argument, while switchToDevice and connectDevice pass
        // false.
        ConnectPresenter.retryCount = 0;
        syncManager.connectDevice(device, true, callback);
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        // Pushes a restart control setting to the bound MAC. The listener is told 1 at once,
        // without waiting for the SDK's result.
        ATStatusControlSetting setting = new ATStatusControlSetting(ATControlState.Restart.getState());
        LSBluetoothManager.getInstance().pushSyncSetting(DeviceCache.getBindMac(), setting,
                app.device.config.sync.Iw1DeviceManager.getInstance().getSettingListener());
        if (listener != null) {
            listener.accept(1, "");
        }
        // Marks the sync manager as reconnecting and raises the presenter limits to a 20000 ms
        // timeout (4 x 5000) and 4 retries. Nothing here restores them, so they stay in force for
        // later connects.
        app.device.config.sync.Iw1DeviceManager.getInstance().reconnecting = true;
        ConnectPresenter.connectTimeout = 4 * 5000;
        ConnectPresenter.maxRetryCount = 4;
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        app.device.config.sync.Iw1DeviceManager syncManager = app.device.config.sync.Iw1DeviceManager.getInstance();
        app.log.Logger.logObject("IW1--- 正在切换设备为：", device, false);
        ConnectPresenter.retryCount = 0;
        syncManager.connectDevice(device, false, callback);
        // The flag is raised after connectDevice has been called.
        app.device.config.sync.Iw1DeviceManager.sendNotify = true;
    }

    @Override
    public void setEngineMode(EngineModeBean engineMode) {
        // Intentionally empty for this device
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener upgradeListener) {
        // The OTA profile config is applied before the file check, so it is set even when no
        // firmware file exists.
        LSOtaProfilesConfig config = new LSOtaProfilesConfig(true);
        LSBluetoothManager.getInstance().setManagerConfig(config);
        File file = app.log.LogHelper.getFirmwareFile(device.deviceType);
        if (file != null && file.exists()) {
            String mac = DeviceCache.getBindMac();
            Logger.logInfo(file.getPath() + "---开始去固件升级---> " + mac, false);
            // Firmware outcomes go to the sync manager's static listener, not to the
            // upgradeListener field that this class's handler reads.
            app.device.config.sync.Iw1DeviceManager.upgradeListener = upgradeListener;
            ATFileSetting setting = new ATFileSetting();
            setting.setFile(file);
            LSBluetoothManager.getInstance().pushSyncSetting(mac, setting,
                    app.device.config.sync.Iw1DeviceManager.getInstance().getSettingListener());
        } else if (upgradeListener != null) {
            upgradeListener.onFileError();
        }
    }

    @Override
    public boolean isBound() {
        // Reports the static flag set through setEnabled and recycle, not a live SDK query.
        return connected;
    }

    @Override
    public void setPaused(boolean paused) {
        // Forwards the same boolean to setAutoBind.
        app.device.config.sync.Iw1DeviceManager.getInstance().setAutoBind(paused);
    }

    @Override
    public void setEnabled(boolean enabled) {
        connected = enabled;
    }

    @Override
    public void setScanListener(final DeviceScanListener listener) {
        if (syncHelper != null) {
            // Auto-bind is switched on before the scan starts.
            app.device.config.sync.Iw1DeviceManager.getInstance().setAutoBind(true);
            final Timer timer = new Timer();
            final Runnable scanTask = new ScanTask(syncHelper, listener);
            // The scan runs once on the Timer thread after 500 ms. The finally block cancels the
            // timer even if the scan throws, and each call creates its own Timer.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        scanTask.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void setConnectListener(IntResultCallback listener) {
        if (listener != null) {
            ConnectPresenter presenter = app.device.config.sync.Iw1DeviceManager.getInstance();
            // The presenter's callback is cleared only when it is the very object passed in, so
            // another or null listener leaves it as it is.
            if (presenter.connectCallback == listener) {
                presenter.connectCallback = null;
            }
        }
    }

    @Override
    public void sendData(String message, PairListener listener) {
        // Both sendData and unBind forward their string to onMessage; unBind passes the MAC as the
        // message.
        app.device.config.sync.Iw1DeviceManager.getInstance().onMessage(message, listener);
    }

    @Override
    public void connectDevice(ConnectMode connectMode, IntResultCallback callback) {
        if (connectMode == ConnectMode.BLE_OPEN_CONNECT) {
            // Only BLE_OPEN_CONNECT clears the SDK scan cache. Every mode then connects to the
            // cached bound device.
            LSBluetoothManager.getInstance().clearScanCache();
            Logger.logInfo("IW1---清空SDK缓存---", false);
        }
        app.device.config.sync.Iw1DeviceManager syncManager = app.device.config.sync.Iw1DeviceManager.getInstance();
        Logger.logInfo("IW1---开始自动连接设备...", false);
        ConnectPresenter.retryCount = 0;
        syncManager.connectDevice(DeviceCache.getBindDevice(), false, callback);
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, final UpgradeListener upgradeListener) {
        ATDialInfo info = new ATDialInfo();
        String targetFilePath = "";
        // These defaults (index 4, type 0, style 1, empty background name) apply to every clock
        // type except 4.
        int index = 4;
        int type = 0;
        int sid = 1;
        String bgName = "";
        if (clockDialBean.clockType == 4) {
            index = 5;
            type = 1;
            // Style id: text color in the low bits, text position from bit 4, date/week hidden at bit 7
            boolean may = clockDialBean.isDateWeekOpen;
            // The bit is set when date and week are hidden. For example, isDateWeekOpen false
            // gives 128, textPosition 2 adds 32, and textColorPosition 3 makes sid 163.
            int styleId = ((may ? 1 : 0) ^ 1) << 7;
            styleId |= clockDialBean.textPosition << 4;
            sid = styleId | clockDialBean.textColorPosition;
            Logger.logInfo("styleID:" + sid , false);
            ImageParamBean imageParamBean = clockDialBean.imageParamBean;
            if (imageParamBean != null && !TextUtils.isEmpty(imageParamBean.mTargetFilePath)) {
                File file = new File(clockDialBean.imageParamBean.mTargetFilePath);
                // A recorded image path that is not an existing regular file is dropped, which
                // forces the default image below.
                if (!file.isFile() || !file.exists()) {
                    clockDialBean.imageParamBean = null;
                }
            }
            if (clockDialBean.imageParamBean == null) {
                // The default image is rendered at 240 x 240 and then converted by the SDK. If the
                // conversion throws, the listener is told of a file error and nothing is pushed.
                clockDialBean.imageParamBean = WallpaperManager.createWallpaperThumb(R.mipmap.image_wf_three, 240, 240);
                try {
                    File targetFile = LSBluetoothManager.getInstance().createWatchFace(DeviceCache.getBindDevice().deviceId, new File(clockDialBean.imageParamBean.mTargetFilePath));
                    // The converted path is written back into the bean as well as used for the
                    // push.
                    clockDialBean.imageParamBean.mTargetFilePath = targetFilePath = targetFile.getAbsolutePath();
                    Logger.logInfo("buildWallpaperPath targetFile:" + targetFile, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (upgradeListener != null) {
                        upgradeListener.onFileError();
                    }
                    return;
                }
            } else {
                // An existing image is pushed as it is, without conversion by the SDK.
                targetFilePath = clockDialBean.imageParamBean.mTargetFilePath;
            }
        } else {
            // Other clock types push the bean's filePath directly.
            targetFilePath = clockDialBean.filePath;
        }

        info.setName("");
        // The id is the sub-style in decimal, for example 5 becomes "5".
        info.setId(clockDialBean.subStyle + "");
        info.setIndex(index);
        info.setType(type);
        info.setStyleId(sid);
        info.setBackgroundName(bgName);

        ATFileSetting setting = new ATDialInfoSetting(info);
        setting.setFile(new File(targetFilePath));
        if (upgradeListener != null) {
            upgradeListener.onStart();
        }
        // Stored so the handler can report this push. It replaces any earlier listener.
        this.upgradeListener = upgradeListener;
        LSBluetoothManager.getInstance().pushSyncSetting(DeviceCache.getBindMac(), setting,
                new PushWallpaperListener(this));
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean item, ResultCallback<String> callback) {
        // The crop URI goes through java.net.URI into a File, and any failure falls through to a
        // null result. The callback always gets exactly one result when it is non-null.
        if (item != null && item.cropUri != null) {
            try {
                File targetFile = LSBluetoothManager.getInstance()
                        .createWatchFace(DeviceCache.getBindDevice().deviceId, new File(new URI(item.cropUri.toString())));
                Logger.logInfo("buildWallpaperPath targetFile:" + targetFile, false);
                if (callback != null) {
                    callback.onResult(targetFile.getAbsolutePath());
                }
                return;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * Read by the handler and cleared after success or failure, so later messages for that push
     * are ignored.
     */
    public UpgradeListener upgradeListener;

    /**
     * Uses the main looper, so listener callbacks run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any queued messages of the same kind, so a backlog of progress updates
            // collapses into the one being handled.
            handler.removeMessages(msg.what);
            switch (msg.what) {
                case 1000:
                    if (upgradeListener != null) {
                        upgradeListener.onProgress(msg.arg1);
                    }
                    break;
                case 1001:
                    if (upgradeListener != null) {
                        upgradeListener.onSuccess();
                        upgradeListener = null;
                    }
                    break;
                case 1002:
                    if (upgradeListener != null) {
                        upgradeListener.onFailed(msg.arg1);
                        upgradeListener = null;
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void unBind(String mac, PairListener listener) {
        app.device.config.sync.Iw1DeviceManager.getInstance().onMessage(mac, listener);
    }

    @Override
    public void stopConnection() {
        // Ending the connection is left entirely to the sync manager's cancel.
        app.device.config.sync.Iw1DeviceManager.getInstance().cancel();
    }
}
