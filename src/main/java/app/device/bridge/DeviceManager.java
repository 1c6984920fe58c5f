/*
 * The device manager singleton that maps BaseDeviceManager operations onto BLEManager and the
 * bind, connect and scan helpers. It starts the BLE service, runs firmware DFU through
 * DfuUpgradeHelper, reboots the watch with a 15 s timeout, and pushes clock dials (cloud dial type
 * 3, wallpaper type 4) with a 120 s timeout. Both timeouts sit on one main-looper handler.
 * removeCallbacksAndMessages(null) in the reboot callback, setDeviceConfig and recycle therefore
 * also drops a pending dial timeout. The dial callback classes cancel timeoutTask and clear
 * clockDialUpdating through setEnabled(false). The constructor registers the reboot callback with
 * BLEManager, so each new instance registers one more.
 */
package app.device.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.selrovik.idoo.R;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.InitParam;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.firmware.log.flash.ICollectFlashLogListener;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;

import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.device.enums.ConnectMode;
import app.wallpaper.WallpaperManager;
import app.device.bind.BindManager;
import app.device.bind.DeviceConnectManager;
import app.device.bind.DeviceScanner;
import app.device.callback2.DfuUpgradeHelper;
import app.device.callback2.DeviceControlManager;
import ext.kit.upgrade.local.LocalUpgradeFiles;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class DeviceManager extends BaseDeviceManager {
    /**
     * This is the prefix of every log line written by the four helpers below.
     */
    public static String tag = "iDoo";
    public static DeviceManager instance;
    /**
     * setDeviceConfig sets this. It is read by both reboot outcomes and by the 15 s timeout, and
     * nothing shown clears it.
     */
    public static PairListener rebootListener;

    /**
     * Holds the listener of the current dial push; only timeoutTask reads it.
     */
    public UpgradeListener upgradeListener;
    public final Handler handler;
    public boolean rebooting;
    /**
     * This flag is static, so it is shared across instances. upgradeClockDial sets it, setEnabled
     * changes it, and isBound reports it.
     */
    public static boolean clockDialUpdating;

    public RebootCallback.ICallBack rebootCallback;
    /**
     * A single instance is kept so that removeCallbacks(timeoutTask) can find and cancel the
     * posted copy.
     */
    public Runnable timeoutTask;

    public static void logInfo(String msg) {
        // logInfo writes through Logger.logError with flag true, while logDebug below uses
        // Logger.logInfo with flag false.
        Logger.logError(tag + "---" + msg, true);
    }

    public static void logDebug(String msg) {
        Logger.logInfo(tag + "---" + msg, false);
    }

    public static void logObject(String msg, Object obj) {
        app.log.Logger.logObject((tag + "---" + msg), obj, false);
    }

    public static void logObjectFlagged(String msg, Object obj, boolean flag) {
        app.log.Logger.logObject((tag + "---" + msg), obj, flag);
    }

    public DeviceManager() {
        // tag is static and reset on each construction. The log directories in startService and
        // setEngineMode are built from it.
        tag = "iDoo";
        // The handler is bound to the main looper, so every delayed task here runs on the main
        // thread whichever thread builds the manager.
        handler = new Handler(Looper.getMainLooper());
        rebooting = false;
        clockDialUpdating = false;

        // Either outcome first cancels the 15 s timeout posted by setDeviceConfig so it cannot also
        // report. accept(1, "") means success and accept(0, "") failure.
        rebootCallback = new RebootCallback.ICallBack() {
            @Override
            public void onFailed() {
                if (handler != null) {
                    // Passing null clears every task on the handler, which means a pending dial
                    // timeoutTask is dropped too.
                    handler.removeCallbacksAndMessages(null);
                }
                rebooting = false;
                // The reboot timeout in setDeviceConfig logs the same code.
                Analytics.logErrorCode(8960);
                if (rebootListener != null) {
                    rebootListener.accept(0, "");
                }
            }

            @Override
            public void onSuccess() {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                rebooting = false;
                if (rebootListener != null) {
                    rebootListener.accept(1, "");
                }
            }
        };

        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (upgradeListener != null) {
                    // Failure is reported with code 0, the same value the dial callbacks use.
                    upgradeListener.onFailed(0);
                }
                logInfo("【提示】云表盘设置超时了---");
            }
        };

        // The shared DeviceControlManager is created only if none exists yet.
        if (DeviceControlManager.instance == null) {
            DeviceControlManager.instance = new DeviceControlManager();
        }
        logDebug("初始化音乐控制...");
        BLEManager.registerRebootCallBack(rebootCallback);
    }

    public static DeviceManager getInstance() {
        // Creation is lazy. After resetState nulls the field, the next call builds a new manager,
        // which resets tag and both flags and registers another reboot callback.
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    @Override
    public void startService() {
        // The BLE library receives the application before init is called with the parameters.
        BLEManager.onApplicationCreate(CommonUtil.application);
        // This gives one directory per storage volume, for example ".../logger/iDoo". When there
        // is no usable first entry, log_save_path keeps its InitParam default.
        File[] sdCardSaveFileDir = CommonUtil.application.getExternalFilesDirs("logger/" + tag);
        InitParam initParam = new InitParam();
        if (sdCardSaveFileDir != null && sdCardSaveFileDir.length > 0 && sdCardSaveFileDir[0] != null) {
            initParam.log_save_path = sdCardSaveFileDir[0].getPath();
        }

        initParam.isEnableLog = true;
        initParam.isSaveDeviceDataToDB = false;
        BLEManager.init(initParam);
        logDebug("初始化日志参数---");
    }

    @Override
    public void stopService() {
        // Only scanning is stopped; connections and bindings are left as they are.
        DeviceScanner.getInstance().stopScan();
    }

    @Override
    public void clearCache() {
        // This passes true to setPaused, which forwards the value unchanged to setAutoBind.
        setPaused(true);
    }

    @Override
    public void recycle() {
        // Pending reboot and dial timeouts are dropped first, then auto bind is turned off and the
        // static connect state is cleared before BindManager finishes.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        DeviceConnectManager.getInstance().setAutoBind(false);
        DeviceConnectManager.currentDevice = null;
        DeviceConnectManager.instance = null;
        BindManager.getInstance().onDone();
    }

    @Override
    public void resetState() {
        // Only the singleton reference is cleared; this object keeps its handler and tasks.
        DeviceManager.instance = null;
    }

    @Override
    public boolean isBound() {
        // Returns whether a dial push is in progress, not a binding state.
        return clockDialUpdating;
    }

    @Override
    public DialSettings getDeviceView() {
        return DeviceSettingsManager.getInstance().getDialSettings();
    }

    @Override
    public void setEngineMode(EngineModeBean bean) {
        // The bean is not read. With a usable first directory, the flash log is collected into
        // ".../logger/iDoo/flash/log.txt". Without one, nothing happens and no listener is called.
        File[] flashLogDir = CommonUtil.application.getExternalFilesDirs("logger/" + tag + "/flash");
        if (flashLogDir != null && flashLogDir.length > 0 && flashLogDir[0] != null) {
            BLEManager.collectDeviceFlashLog(flashLogDir[0].getPath() + "/log.txt", 15,
                    new ICollectFlashLogListener() {
                @Override
                public void onFinish() {
                    logDebug("收集FlashLog结束---");
                }

                @Override
                public void onStart() {
                    logDebug("收集FlashLog开始---");
                }
            });
        }
    }

    @Override
    public void setPaused(boolean enabled) {
        DeviceConnectManager.getInstance().setAutoBind(enabled);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener uListener) {
        // The listener and progress are static in DfuUpgradeHelper, so they are set before
        // validation and a new call replaces an earlier listener.
        DfuUpgradeHelper.listener = uListener;
        DfuUpgradeHelper.progress = 0;
        // A null device, or an empty address or id, ends the call with onFileError and does not
        // start DFU.
        if (device == null || StringUtils.isEmpty(device.deviceAddress) || StringUtils.isEmpty(device.deviceId)) {
            if (DfuUpgradeHelper.listener != null) {
                DfuUpgradeHelper.listener.onFileError();
            }
            return;
        }

        // The firmware path is taken from local files by device type; an empty path also ends in
        // onFileError.
        String targetFilePath = LocalUpgradeFiles.getLocalFirmware(device.deviceType);
        logDebug("开始升级固件, address : " + device.deviceAddress + " , dId: " + device.deviceId + ", filePath: " + targetFilePath);
        if (StringUtils.isEmpty(targetFilePath)) {
            if (DfuUpgradeHelper.listener != null) {
                DfuUpgradeHelper.listener.onFileError();
            }
        } else {
            // Removing before adding keeps a single registration of the same listener across
            // repeated upgrades.
            BLEManager.removeDFUStateListener(DfuUpgradeHelper.dfuListener);
            BLEManager.addDFUStateListener(DfuUpgradeHelper.dfuListener);
            BleDFUConfig bleDFUConfig = new BleDFUConfig();
            bleDFUConfig.setFilePath(targetFilePath);
            bleDFUConfig.setDeviceId(device.deviceId);
            bleDFUConfig.setMacAddress(device.deviceAddress);
            // DFU does not reopen Bluetooth on failure and makes at most 3 retries.
            bleDFUConfig.setNeedReOpenBluetoothSwitchIfFailed(false);
            bleDFUConfig.setMaxRetryTime(3);
            BLEManager.startDFU(bleDFUConfig);
        }
    }

    /**
     * Reboots the watch and reports to the listener through accept: 1 on success, 0 on failure or
     * after 15 s.
     */
    @Override
    public void setDeviceConfig(PairListener listener) {
        logObject("设备主动重启了--->", listener);

        // rebootListener is static, so a later call replaces the listener that earlier outcomes
        // will notify.
        rebootListener = listener;
        rebooting = true;
        try {
            if (handler != null) {
                // Clearing every task before posting leaves only this timeout pending, and any
                // dial timeoutTask is discarded as well.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rebooting = false;
                        Analytics.logErrorCode(8960);
                        if (rebootListener != null) {
                            rebootListener.accept(0, "");
                        }
                    }
                }, 15000L);
            }
            // reBoot is called after the timeout is posted, so even a fast reboot callback can
            // remove it. If reBoot throws, the timeout stays posted and the listener still gets 0
            // after 15 s.
            BLEManager.reBoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopConnection() {
        // Progress is reset and the DFU listener is unregistered before cancelDFU is called.
        DfuUpgradeHelper.progress = 0;
        BLEManager.removeDFUStateListener(DfuUpgradeHelper.dfuListener);
        BLEManager.cancelDFU();
        logDebug("退出升级模式....");
    }

    @Override
    public void setScanListener(DeviceScanListener listener) {
        DeviceScanner.getInstance().startScan(listener);
    }

    @Override
    public void sendData(String value, PairListener listener) {
        // The value is passed as the address to unbindDevice, exactly as unBind does.
        BindManager.getInstance().unbindDevice(value, true, listener);
    }

    @Override
    public void unBind(String mac, PairListener listener) {
        BindManager.getInstance().unbindDevice(mac, true, listener);
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback intCallback) {
        // The mode is not read; every mode goes to the same connectTo call.
        DeviceConnectManager.getInstance().connectTo(intCallback);
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener uListener) {
        // Removing before posting restarts the 120 s timer, so a repeated call leaves one pending
        // timeout instead of two.
        clockDialUpdating = true;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 120 * 1000L);

        upgradeListener = uListener;

            // Only types 3 and 4 push anything. For any other type the flag stays true and
            // timeoutTask reports onFailed(0) after 120 s.
            switch (clockDialBean.clockType) {
                case 3:
                    // A cloud dial whose subStyle matches the cached dial is reported as done
                    // without any transfer.
                    if (DeviceSetCache.getClockDial().subStyle == clockDialBean.subStyle) {
                        logDebug("【提示】云表盘未修改，不用重新设置---");
                        handler.removeCallbacks(timeoutTask);
                        if (uListener != null) {
                            uListener.onSuccess();
                        }
                    } else {
                        WatchPlateSetConfig config = new WatchPlateSetConfig();
                        config.isOnlyTranslateWatchFile = true;
                        config.filePath = clockDialBean.filePath;
                        config.stateListener = new PlateSetCallback(this, uListener);
                        // The library receives subStyle as a decimal string, so subStyle 12
                        // becomes "12".
                        config.uniqueID = String.valueOf(clockDialBean.subStyle);
                        BLEManager.startSetPlateFileToWatch(config);
                        logObject("去推送云表盘--->", config);
                    }
                    break;
                case 4:
                    // This cached dial object gets the new image below and is the one
                    // WallpaperTransferListener saves on success.
                    ClockDialBean local = DeviceSetCache.getClockDial();
                    ImageParamBean imageParamBean = local.imageParamBean;
                    File localImage = null;

                    if ((imageParamBean != null) && (imageParamBean.file != null)) {
                        localImage = imageParamBean.file;
                    }

                    ImageParamBean curImageParamBean = clockDialBean.imageParamBean;
                    File curImage = null;

                    if ((curImageParamBean != null) && (curImageParamBean.file != null)) {
                        curImage = curImageParamBean.file;
                    }

                    // Paths are compared ignoring case, so "/w/A.JPG" and "/w/a.jpg" count as
                    // unchanged. return leaves the method at once, so nothing is sent.
                    if ((localImage != null) && (curImage != null)) {
                        if (localImage.getPath().equalsIgnoreCase(curImage.getPath())) {
                            logDebug("【提示】壁纸表盘未修改，不用重新设置---");
                            handler.removeCallbacks(timeoutTask);
                            if (uListener != null) {
                                uListener.onSuccess();
                            }
                            return;
                        }
                    }

                    // Without a new image, a default thumbnail sized to the device's maximum image
                    // width and height is made. EW1 devices get their own drawable.
                    if ((clockDialBean.imageParamBean == null) || (clockDialBean.imageParamBean.file == null)) {
                        String bindType = DeviceCache.getBindDeviceType();
                        int placePic;
                        if (SelroVikType.isBindEW1(bindType)) {
                            placePic = R.drawable.ew1_photo_defualt;
                        } else {
                            placePic = R.mipmap.built_in_four_no_frame;
                        }
                        clockDialBean.imageParamBean = WallpaperManager.createWallpaperThumb(placePic, getDeviceView().getImageParam().maxWidth, getDeviceView().getImageParam().maxHeight);
                    }

                    local.imageParamBean = clockDialBean.imageParamBean;
                    WallpaperFileCreateConfig config = new WallpaperFileCreateConfig();
                    File resizeFile = clockDialBean.imageParamBean.file;

                    // Re-encode the picture into a copy; if that fails the original file is used
                    FileOutputStream fos = null;
                    try {
                        String resizePath = resizeFile.getPath();
                        // The test is case-sensitive: "x.PNG" gives ".png" and PNG output, while
                        // "x.png" gives ".jpg" and JPEG output.
                        String format = resizePath.endsWith("PNG") ? ".png" : ".jpg";
                        Bitmap srcBitmap = BitmapFactory.decodeFile(resizePath);

                        // The bitmap is scaled to its own width and height, which yields a
                        // same-size copy. If decodeFile returned null, the exception is caught
                        // below and the original file is used.
                        Bitmap resizeBitmap = Bitmap.createScaledBitmap(srcBitmap, srcBitmap.getWidth(), srcBitmap.getHeight(), true);
                        String bindType = DeviceCache.getBindDeviceType();
                        // The copy always uses the same name, "phone_copy" plus the extension, in
                        // the device's wallpaper directory; FileOutputStream truncates any earlier
                        // copy.
                        File copyFile = FileUtil.getFile(WallpaperManager.getWallpaperDir(bindType), "phone_copy" + format);
                        fos = new FileOutputStream(copyFile);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        if (resizePath.endsWith("PNG")) {
                            resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        } else {
                            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        }

                        bos.flush();
                        bos.close();
                        // The switch to the copy happens only after the write has completed.
                        resizeFile = copyFile;

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    }

                    // The source and output paths are set to the same file.
                    config.setSourceFilePath(resizeFile == null ? local.imageParamBean.file.getPath() : resizeFile.getPath());
                    config.setOutFilePath(resizeFile == null ? local.imageParamBean.file.getPath() : resizeFile.getPath());
                    BLEManager.createPlateWallpaperFile(config);
                    logObject("壁纸表盘制作参数--->", config);
                    FileTransferConfig transferConfig = FileTransferConfig.getDefaultTransPictureConfig(config.getOutFilePath(), new WallpaperTransferListener(this, uListener, local));
                    // Any common file transfer still running is stopped before this one starts.
                    BLEManager.stopTranCommonFile();
                    BLEManager.startTranCommonFile(transferConfig);
                    logObject("去推送壁纸--->", transferConfig);
                    break;
                default:
                    break;
            }

    }

    @Override
    public void setEnabled(boolean enabled) {
        clockDialUpdating = enabled;
    }

    @Override
    public void setConnectListener(IntResultCallback intCallback) {
        // The connect callback is cleared only when the registered one is this exact instance; a
        // null argument changes nothing.
        if((DeviceConnectManager.getInstance() != null) && (intCallback != null)) {
            DeviceConnectManager connectManager = DeviceConnectManager.getInstance();
            if (connectManager.connectCallback == intCallback) {
                connectManager.connectCallback = null;
            }
        }
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean buildBean, ResultCallback<String> callback) {
        // Nothing is built: the callback just receives the crop URI's path, and it is not called
        // if the callback, bean or URI is null.
        if((callback != null) && (buildBean != null) && (buildBean.cropUri != null)) {
            callback.onResult(buildBean.cropUri.getPath());
        }
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        DeviceConnectManager.getInstance().startConnAndBind(device, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        DeviceConnectManager.getInstance().switchToDevice(device, callback);
    }
}
