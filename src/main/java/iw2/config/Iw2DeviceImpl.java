/*
 * Manages the IW2 watch over BLE. It starts the BLE library and the clock-face scan, runs device
 * scans, delegates connect, bind and unbind to Iw2ConnectionManager, and handles firmware upgrades
 * and clock-face pushes. Both transfers share one path. The caller first stores its listener and
 * payload in fields, then setConnectionParam sends a connection-parameter command and records
 * isOta. When that command succeeds, connectCallback waits 200 ms and starts updateFirmware with
 * either FirmwareUpgradeCallback or WallpaperPushCallback. Because these fields are shared, a new
 * request made before the command's reply arrives changes what gets sent.
 */
package iw2.config;

import android.os.Handler;
import android.text.TextUtils;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.file.FileUtil;

import app.ble.BleDeviceApi;
import com.teldazo.bean.ConParam;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.ble.util.ByteUtils;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.device.BaseDeviceManager;
import app.device.connect.ConnectPresenter;
import app.settings.dial.DialSettings;
import app.wallpaper.WallpaperManager;
import app.iw2.connection.BleScanner;
import app.iw2.connection.Iw2ConnectionManager;
import app.iw2.connection.StopScanTask;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.io.File;

import ext.kit.upgrade.local.LocalUpgradeFiles;
import java.net.URI;
import java.util.Date;

public class Iw2DeviceImpl extends BaseDeviceManager {

    /**
     * This is set by getInstance and cleared by resetState, so the next getInstance call builds a
     * fresh manager.
     */
    public static Iw2DeviceImpl instance;
    public BleScanner scanner;
    /**
     * This is the face chosen by upgradeClockDial, which connectCallback reads when the non-OTA
     * transfer starts.
     */
    public ClockDialBean clockDial;
    /**
     * Set just before a wallpaper push is sent; WallpaperPushCallback reads it to log the elapsed
     * time.
     */
    public long wallpaperStartTime;
    /**
     * Set just before the firmware transfer is sent; FirmwareUpgradeCallback reads it to log the
     * elapsed time.
     */
    public long firmwareStartTime;
    public UpgradeListener firmwareListener;
    public File firmwareFile;
    /**
     * Recorded by setConnectionParam. It decides whether connectCallback starts the firmware
     * transfer or the clock-face push.
     */
    public boolean isOta;
    public UpgradeListener pendingListener;
    /**
     * Written by setEnabled and returned by isBound. While it is true, connectCallback logs a
     * warning instead of pushing a wallpaper.
     */
    public boolean isPushing;
    /**
     * Created with the constructing thread's Looper. It runs the delayed transfer start, and
     * recycle removes anything still pending.
     */
    public Handler handler;
    /**
     * Holds the speed last passed to setConnectionParam and is only used in logging.
     */
    public int speedType;
    /**
     * Receives the reply to the connection-parameter command. On success it starts the pending
     * transfer; on failure it reports to the listener of whichever transfer isOta selects.
     */
    public BleResultCallback connectCallback = new BleResultCallback() {
        @Override
        public void onEvent(int resultCode, Object data) {
            app.log.Logger.logObject("IW2DeviceImpl-- i " + resultCode + "------设置连接参数 " + "type " + speedType, data, true);
            if (resultCode == 0) {
                // The transfer starts 200 ms after the parameter change succeeds, reading the
                // fields as they are at that moment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isOta) {
                            UpgradeListener backFirmwareListener = firmwareListener;
                            File backFirmware = firmwareFile;
                            // Without both a listener and a file, nothing is sent and no callback
                            // runs.
                            if (backFirmwareListener == null || backFirmware == null) return;
                            Date date = new Date();
                            firmwareStartTime = date.getTime();
                            Logger.logInfo("IW2DeviceImpl--",
                                    "IW2发送升级指令---------> 时间 " + date.toString() + " 文件大小 " + FileUtil.getFileSizeByFormat(backFirmware), true);
                            BleDeviceApi.updateFirmware(backFirmware, 0, new FirmwareUpgradeCallback(Iw2DeviceImpl.this, backFirmwareListener));
                        } else {
                            ClockDialBean clockDialBean = clockDial;
                            UpgradeListener backWallpaperListener = pendingListener;
                            ClockDialBean currentClockDialBean = DeviceSetCache.getClockDial();
                            // a clock face already on the device, or an image without a usable target file, needs no push
                            if ((clockDialBean != null && clockDialBean.clockType == 3 && (clockDialBean.subStyle == 16777217 || clockDialBean.subStyle == 16778497
                                    || (clockDialBean.subStyle == currentClockDialBean.subStyle)) && backWallpaperListener != null)
                                    || (clockDialBean != null && clockDialBean.clockType == 4 && (clockDialBean.imageParamBean == null || clockDialBean.imageParamBean.file == null || StringUtils.isEmpty(clockDialBean.imageParamBean.mTargetFilePath)
                                    || (currentClockDialBean.imageParamBean != null && currentClockDialBean.imageParamBean.file != null && clockDialBean.imageParamBean.file.equals(currentClockDialBean.imageParamBean.file))) && backWallpaperListener != null)) {
                                // Both skip cases also require a listener; without one the code
                                // falls through to the file check below.
                                backWallpaperListener.onSuccess();
                                return;
                            }
                            File wallpaperFile = null;
                            // A face of type 3 is sent from its filePath, and a type 4 image from
                            // its generated target path. Any other type leaves the file null,
                            // which leads to onFileError.
                            if (clockDialBean != null && clockDialBean.clockType == 3) {
                                wallpaperFile = new File(clockDialBean.filePath);
                            } else if (clockDialBean != null && clockDialBean.clockType == 4) {
                                wallpaperFile = new File(clockDialBean.imageParamBean.mTargetFilePath);
                            }
                            if (wallpaperFile != null && wallpaperFile.exists()) {
                                Date date = new Date();
                                wallpaperStartTime = date.getTime();
                                Logger.logInfo("IW2DeviceImpl--",
                                        "IW2发送pushWallpaper指令---------> 时间 " + date.toString() + " 文件大小 " + FileUtil.getFileSizeByFormat(wallpaperFile), true);
                                // While isPushing is set, the listener receives no callback at
                                // all, not even a failure.
                                if (isPushing) {
                                    Logger.logWarn("IW2DeviceImpl--",
                                            "IW2发送pushWallpaper指令--------->正在推送中 ", true);
                                } else {
                                    if (backWallpaperListener != null)
                                        backWallpaperListener.onStart();
                                    BleDeviceApi.updateFirmware(wallpaperFile, 0, new WallpaperPushCallback(Iw2DeviceImpl.this, backWallpaperListener));
                                }
                            } else {
                                if (backWallpaperListener != null)
                                    backWallpaperListener.onFileError();
                            }
                        }
                    }
                }, 200);
            } else {
                // OTA failures are mapped as follows: 1 gives 4212, -2 gives 4211, and any other
                // code gives 4210. A failed clock-face push is reported as onFailed(0).
                if (isOta) {
                    int errorCode = 0;
                    if (firmwareListener != null) {
                        switch (resultCode) {
                            case 1:
                                errorCode = 4212;
                                break;
                            case -2:
                                errorCode = 4211;
                                break;
                            default:
                                errorCode = 4210;
                        }
                        firmwareListener.onFailed(errorCode);
                    }
                } else {
                    UpgradeListener backWallpaperListener = pendingListener;
                    if (backWallpaperListener != null) backWallpaperListener.onFailed(0);
                }
            }
        }
    };

    /**
     * The BleScanner is shared through its static instance, so every manager built later reuses
     * the same scanner.
     */
    public Iw2DeviceImpl() {
        if (BleScanner.instance == null) {
            BleScanner.instance = new BleScanner();
        }
        scanner = BleScanner.instance;
        isPushing = false;
        handler = new Handler();
    }

    public static Iw2DeviceImpl getInstance() {
        if (instance == null)
            instance = new Iw2DeviceImpl();
        return instance;
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        try {
            if (BleDeviceApi.isConnected()) {
                BleDeviceApi.setWearMode(1, new BleResultCallback() {
                    @Override
                    public void onEvent(int resultCode, Object data) {
                        if (resultCode == 0) {
                            Logger.logInfo("IW2DeviceImpl--", "reboot成功--->" + resultCode, true);
                            if (listener != null) listener.accept(1, "");
                        } else {
                            if (resultCode == 1) {
                                Logger.logInfo("IW2DeviceImpl--", "reboot失败 蓝牙未连接--->" + resultCode, true);
                            } else if (resultCode == -1) {
                                Logger.logInfo("IW2DeviceImpl--", "reboot失败--->" + resultCode, true);
                            } else {
                                Logger.logInfo("IW2DeviceImpl--", "reboot失败 数据无效--->" + resultCode, false);
                            }
                            if (listener != null) listener.accept(0, "");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DialSettings getDeviceView() {
        return Iw2DeviceConfig.getInstance();
    }

    @Override
    public void startService() {
        try {
            BleDeviceApi.initialize(CommonUtil.application);
            File[] files = CommonUtil.application.getExternalFilesDirs("logger/iw2");
            BleDeviceApi.deviceAddress = (files != null && files.length > 0 && files[0] != null) ? files[0].getPath() : CommonUtil.application.getFilesDir().getAbsolutePath() + java.io.File.separator + "hbLog/iw2/log";
            app.ble.log.Logger.consoleEnabled = true;
            app.ble.log.Logger.fileEnabled = true;
            WallpaperManager.scanWallpapers("IW2", true, new ClockFaceListBuilder(Iw2DeviceImpl.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopService() {
        BleScanner bleScanner = scanner;
        if (bleScanner == null) return;
        Logger.logErrorWithTag("IW2扫描---", "stopScan---------------->", false);
        BleDeviceApi.stopScan();
        if (bleScanner.handler != null)
            bleScanner.handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void clearCache() {
        Iw2ConnectionManager.getInstance().setAutoBind(false);
    }

    @Override
    public void recycle() {
        Iw2ConnectionManager.getInstance().setAutoBind(false);
        Iw2ConnectionManager.getInstance().onDone();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void resetState() {
        // Releases connection state first, then drops the singleton so getInstance builds a new
        // one.
        recycle();
        instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
        // The retry counter is reset before each new connect attempt. Bind-and-connect passes true
        // here, while switching devices and auto-connecting pass false.
        ConnectPresenter.retryCount = 0;
        manager.startConnect(device, true, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
        app.log.Logger.logObject("IW2ConnBindManagement--- 正在切换设备为：", device, true);
        ConnectPresenter.retryCount = 0;
        manager.startConnect(device, false, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener) {
        firmwareListener = listener;
        File file = LocalUpgradeFiles.getFirmwareFile(device.deviceType);
        if (file == null || !file.exists()) {
            if (listener != null) listener.onFileError();
            return;
        }
        firmwareFile = file;
        setConnectionParam(2, true);
    }

    @Override
    public boolean isBound() {
        return this.isPushing;
    }

    @Override
    public void setPaused(boolean isPaused) {
        Iw2ConnectionManager.getInstance().setAutoBind(isPaused);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.isPushing = enabled;
    }

    @Override
    public void setScanListener(DeviceScanListener listener) {
        BleScanner bleScanner = scanner;
        if (bleScanner == null) return;
        bleScanner.devices.clear();
        BleDeviceApi.startScan(bleScanner.scanCallback);
        bleScanner.handler.removeCallbacksAndMessages(null);
        bleScanner.handler.postDelayed(new StopScanTask(bleScanner, listener), 8000);
    }

    @Override
    public void setConnectListener(IntResultCallback callback) {
        if (callback == null) return;
        Iw2ConnectionManager iw2Presenter = Iw2ConnectionManager.getInstance();
        if (iw2Presenter.connectCallback == callback)
            iw2Presenter.connectCallback = null;
    }

    @Override
    public void sendData(String data, PairListener callback) {
        // Stores the listener on the connection manager and clears the data held by Iw2DataImpl.
        Iw2ConnectionManager.getInstance().connectCallback3 = callback;
        Iw2DataImpl.getInstance().clearData();
    }

    @Override
    public void unBind(String mac, PairListener listener) {
        Iw2ConnectionManager.getInstance().onMessage(mac, listener);
    }

    @Override
    public void stopConnection() {
        Iw2ConnectionManager.getInstance().cancel();
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback callback) {
        Iw2ConnectionManager manager = Iw2ConnectionManager.getInstance();
        Logger.logWarn("IW2ConnBindManagement---开始自动连接设备...", true);
        ConnectPresenter.retryCount = 0;
        // Connects to the bound device cached in DeviceCache, not to a device passed in by the
        // caller.
        manager.startConnect(DeviceCache.getBindDevice(), false, callback);
    }

    @Override
    public void setEngineMode(EngineModeBean modeBean) {
    }

    /**
     * @return true旧版 false:新版
     */
    public static boolean isOldVersion(int versionCode) {
        // Example: 143 returns true (old) and 144 returns false (new).
        return versionCode < 144;
    }

    /**
     * Logs the request, and while connected stores the speed and isOta, then sends
     * SET_CONNECTION_PARAM with type 2 and the speed so the reply reaches connectCallback. When
     * not connected, it fails at once: an OTA request gets onFailed(4212) and a clock-face push
     * gets onFailed(0).
     */
    public final void setConnectionParam(int type, boolean isOta) {
        ClockDialBean bean = this.clockDial;
        String entityStr = bean != null ? bean.toString() : "null";
        String message = " setConnParam--->speedType " + type + " isOTA " + isOta + " isConnected "
                + BleDeviceApi.isConnected() + " entityStr " + entityStr;
        Logger.logInfo("IW2DeviceImpl--", message, true);
        if (BleDeviceApi.isConnected()) {
            ConParam connectParam = new ConParam();
            connectParam.type = 2;
            connectParam.speed = type;
            speedType = type;
            this.isOta = isOta;
            final BleResultCallback iw2ResultCallback = connectCallback;
            // The command is sent only when ensureConnected returns true for the callback.
            if (BleDeviceApi.ensureConnected(iw2ResultCallback))
                if (connectParam.type == 0 || connectParam.type == 1)
                    BleDeviceApi.sendBytes(CommandFactory.build(CommandCodes.SET_CONNECTION_PARAM
                            , connectParam.type
                            , ByteUtils.toBytes((int) (connectParam.minConTime / 1.25f), 2)
                            , ByteUtils.toBytes((int) (connectParam.maxConTime / 1.25f), 2)
                            , ByteUtils.toBytes(connectParam.delay, 2)
                            , ByteUtils.toBytes(connectParam.timeOut / 10, 2)
                    ), iw2ResultCallback);
                else
                    BleDeviceApi.sendBytes(CommandFactory.build(CommandCodes.SET_CONNECTION_PARAM, connectParam.type, connectParam.speed), iw2ResultCallback);
        } else {
            if (isOta) {
                if (firmwareListener != null)
                    firmwareListener.onFailed(4212);
            } else {
                UpgradeListener callback2 = pendingListener;
                if (callback2 != null) callback2.onFailed(0);
            }
        }
    }

    @Override
    public void upgradeClockDial(ClockDialBean dialBean, UpgradeListener listener) {
        pendingListener = listener;
        clockDial = dialBean;
        setConnectionParam(2, false);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean item, ResultCallback<String> callback) {
        if (item == null || item.cropUri == null || item.dialBean == null)
            return;
        try {
            String sourcePath = new File(new URI(item.cropUri.toString())).getAbsolutePath();
            String outPath = BleDeviceApi.buildDialFile(CommonUtil.application, sourcePath, "");
            Logger.logInfo("buildWallpaperPath", " targetFilePath: " + outPath + " dialBean " + item.dialBean.toString(), false);
            if (!TextUtils.isEmpty(outPath) && callback != null)
                callback.onResult(outPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
