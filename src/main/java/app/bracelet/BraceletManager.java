/*
 * Drives one bracelet through a lazily created singleton that binds to ZhBraceletService and keeps
 * the bound service in a static field. Each time the service connects, it sets up logging, the
 * clock-face list and heart-zone caching. Connecting, binding and unbinding go to a
 * DeviceConnector and ConnectCallback pair picked by setDeviceType, so that method must run before
 * anything that uses controller or modeController. Firmware upgrades and dial pushes write request
 * state into the service's fields and then queue a command packet on its protocol. Dial push
 * progress arrives as messages 100 to 103 on a main-looper handler, and codes 100 and 102 finish
 * the push through onPushFinished.
 */
package app.bracelet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.melteto.zh.R;
import com.brirenia.common.file.FileUtil;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.bind.ConnectSession;
import app.bind.LiteBindConnector;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.device.connector.DeviceConnector;
import app.device.binding.BleScanner;
import app.device.binding.DeviceBinder;
import app.device.binding.DeviceConnectManager;
import app.calvenex.gps.AutoGpsMeasure;
import app.alarm.sync.DeviceServiceBinding;
import app.alarm.sync.DeviceSettingsSync;
import app.alarm.sync.UpgradeState;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.common.DeviceDataUtil;
import app.device.BaseDeviceManager;
import app.device.connect.ConnectCallback;
import app.device.enums.ConnectMode;
import app.device.iw4.Iw4DeviceConfig;
import app.device.sync2.CloudDialManager;
import app.log.AlwaysLogPolicy;
import app.log.Analytics;
import app.log.Logger;
import app.log.PrettyFileLogger;
import app.settings.dial.DialSettings;
import app.util.AppUtils;
import app.wallpaper.WallpaperManager;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import app.ble.util.ByteUtils;
import health.callback.EmptyCallbackAdapter;
import health.callback.PaceTag;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BraceletManager extends BaseDeviceManager {
    public static HbBleDevice connectedDevice;
    /**
     * Singleton for getInstance; resetState clears it, so the next getInstance builds a new
     * manager, and that constructor starts a new bind if no service is held.
     */
    public static BraceletManager instance;

    public static PairListener connectionCallback;
    /**
     * Prefixes every line written by the three log helpers and steers clock-face loading;
     * setDeviceType overwrites it and the constructor resets it to IW4.
     */
    public static String deviceType = "IW4";

    /**
     * Null until onServiceConnected stores the local service; onServiceDisconnected and recycle
     * set it back to null.
     */
    public static ZhBraceletService braceletService = null;
    /**
     * Static, so it outlives resetState; setEnabled writes it, and both isBound and isUpgrading
     * return it.
     */
    public static boolean upgrading = false;
    public final Handler handler;
    public DeviceConnector controller;
    public ConnectCallback modeController;
    public UpgradeListener upgradeListener = null;
    /**
     * When set, a code-100 message detaches it from the service before reporting; recycle only
     * drops the reference.
     */
    public EmptyCallbackAdapter pendingMessage;
    /**
     * Start of the current dial push in milliseconds, used by onPushFinished for the duration log
     * and reset to 0 after a success.
     */
    public long startTime = 0;
    public HeartValueZoneBean heartZone;

    /**
     * Blocks overlapping dial pushes; upgradeClockDial clears it on each path that returns without
     * starting a transfer.
     */
    public boolean pushing = false;
    /**
     * startService runs right after the service is stored, so setup is redone on every connection,
     * not only the first.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.logInfo("zhBraceletService onServiceConnected", false);
            // The cast assumes the binder is the service's in-process LocalBinder.
            braceletService = ((ZhBraceletService.LocalBinder) iBinder).service;
            startService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            braceletService = null;
        }
    };

    public boolean binding = false;
    public boolean waiting = false;

    /**
     * The constructor also fixes deviceType to IW4, resets the static upgrading flag and starts
     * the service bind; controller and modeController stay null until setDeviceType.
     */
    public BraceletManager() {
        deviceType = "IW4";

        // Bound to the main looper, so push callbacks reach listeners on the UI thread whichever
        // thread sends them.
        handler = new Handler(Looper.getMainLooper()) {
            // 100: push result, 101: push progress, 102: push timeout, 103: push started
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100) {
                    // Clearing any queued copies of the same code means one result is handled and
                    // later duplicates are dropped.
                    handler.removeMessages(100);
                    if (pendingMessage != null) {
                        braceletService.removeSimplePerformerListener(pendingMessage);
                        pendingMessage = null;
                    }
                    // arg1 carries the result: 0 means success, and any other value goes to
                    // onFailed as the code. For example, arg1 = 5 leads to onPushFinished(false,
                    // 5).
                    onPushFinished(msg.arg1 == 0, msg.arg1);
                } else if (msg.what == 101) {
                    handler.removeMessages(101);
                    if (upgradeListener != null) {
                        upgradeListener.onProgress(msg.arg1);
                    }
                } else if (msg.what == 102) {
                    handler.removeMessages(102);
                    // A timeout is reported as failure code -1, the same code used when the
                    // service is missing or the dial file can't be read.
                    onPushFinished(false, -1);
                } else if (msg.what == 103) {
                    logInfo("开始推送表盘文件");
                    handler.removeMessages(103);
                    if (upgradeListener != null) {
                        upgradeListener.onStart();
                    }
                }
            }
        };
        disconnecting = false;
        upgrading = false;
        bindService();
    }

    /**
     * Every helper prefixes the current type and "---", giving for example "IW4---msg"; logDebug
     * writes at the error level.
     */
    public static void logObject(String tag, Object obj) {
        DeviceDataUtil.logObject(AppUtils.appendThree(new StringBuilder(), deviceType, "---", tag), obj, false);
    }

    public static void logDebug(String msg) {
        Logger.logError(deviceType + "---" + msg, true);
    }

    public static void logInfo(String msg) {
        Logger.logInfo(deviceType + "---" + msg, false);
    }

    /**
     * Builds the manager, and so starts the service bind, on the first call; later calls return
     * the same object until resetState.
     */
    public static BraceletManager getInstance() {
        if (instance == null) {
            instance = new BraceletManager();
        }
        return instance;
    }

    /**
     * Called from startService; it scans the local wallpaper files, filters and sorts them, and
     * for IW4 and TW2 only stores the result in Iw4DeviceConfig.
     */
    public void loadClockFaces() {
        // True for every type except TW2, IW4 included.
        boolean isMini = !"TW2".equals(BraceletManager.deviceType);
        WallpaperManager.scanWallpapers(deviceType, isMini, new WallpaperManager.LoadCallback() {
            @Override
            public void onLoaded(List<WallpaperManager.WallpaperItem> records) {
                List<ClockFaceItem> clockFaces = new LinkedList();
                // With no records nothing is stored, so any earlier clockFaces list stays in
                // place.
                if (CommonUtil.isNotEmptyList(records)) {
                    int i = 0;
                    while (true) {
                        if (i >= records.size()) {
                            break;
                        }
                        WallpaperManager.WallpaperItem record = records.get(i);
                        // parseHex turns the record key into an int; a result of -1 is skipped
                        // just below.
                        int key = DisplayUtils.parseHex(record.key);
                        // invalid and excluded dial ids are skipped
                        if (!(key == -1 || key == 83890177 || key == 83890178 || key == 83890179 || key == 83890180 || key == 83890181 || key == 83890182 || key == 117444609 || key == 117444610 || key == 117444611 || key == 117444612 || key == 117444613 || key == 117444614)) {
                            // Every kept face gets type 3, a fixed 130 by 130 size and the scanned
                            // file's absolute path.
                            ClockFaceItem item = new ClockFaceItem(3, key);
                            item.width = 130;
                            item.height = 130;
                            item.filePath = record.file.getAbsolutePath();
                            // Four ids get sort values 2 to 5; other faces keep the sort value set
                            // by the ClockFaceItem constructor.
                            if (key == 83951617) {
                                item.sort = 2;
                            } else if (key == 83951618) {
                                item.sort = 3;
                            } else if (key == 83951619) {
                                item.sort = 4;
                            } else if (key == 83951620) {
                                item.sort = 5;
                            }
                            clockFaces.add(item);
                        }
                        i++;
                    }
                    // Ascending by sort. Collections.sort is stable, so faces with equal sort keep
                    // their scan order.
                    Collections.sort(clockFaces, new Comparator<ClockFaceItem>() {
                        @Override
                        public int compare(ClockFaceItem clockFaceItem, ClockFaceItem clockFaceItem2) {
                            int firstSort = clockFaceItem.sort;
                            int secondSort = clockFaceItem2.sort;
                            if (firstSort < secondSort) {
                                return -1;
                            }
                            return firstSort == secondSort ? 0 : 1;
                        }
                    });
                    // Only these two types keep the list; for any other type it is built and then
                    // dropped.
                    if (BraceletManager.deviceType.equalsIgnoreCase("IW4") || BraceletManager.deviceType.equalsIgnoreCase("TW2")) {
                        CloudDialManager.getInstance().migrateOldDialData(clockFaces);
                        // Creates the config holder on first use so there is somewhere to store
                        // the list.
                        if (Iw4DeviceConfig.instance == null) {
                            Iw4DeviceConfig.instance = new Iw4DeviceConfig();
                        }
                        Iw4DeviceConfig.instance.clockFaces = clockFaces;
                    }
                }
            }
        });
    }

    @Override
    public void stopService() {
        // Stops only the BLE scan; the service binding stays until recycle.
        BleScanner.getInstance().stopScan();
    }

    /**
     * Right after the first call this still returns null, because the service is only stored
     * later, in onServiceConnected.
     */
    public ZhBraceletService bindService() {
        if (braceletService == null) {
            CommonUtil.application.bindService(new Intent(CommonUtil.application, ZhBraceletService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return braceletService;
    }

    @Override
    public void clearCache() {
        controller.setAutoBind(true);
    }

    @Override
    public void recycle() {
        // Tears down in order: queued handler messages are dropped so no push callback fires late,
        // then the service is unbound, the connector cancelled and the bind flow ended.
        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (serviceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that isn't bound;
                // catching it lets the rest of the teardown run.
                CommonUtil.application.unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            braceletService = null;
        }
        if (pendingMessage != null) {
            pendingMessage = null;
        }
        controller.cancel();
        modeController.onDone();
    }

    @Override
    public void resetState() {
        // Only clears the singleton reference; unbinding and clearing the handler are done in
        // recycle, not here.
        instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        // Delegates to the connector chosen by setDeviceType.
        controller.startConnAndBind(device, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        controller.switchToDevice(device, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener) {
        // The listener and a progress of 0 are stored in UpgradeState before any check, so a later
        // failure report reaches this listener.
        UpgradeState.upgradeListener = listener;
        UpgradeState.upgradeProgress = 0;

        // A null device or empty address goes to the else branch below and reports onFileError.
        if (device != null && !StringUtils.isEmpty(device.deviceAddress)) {
            String filePath = DeviceDataUtil.getFilePath(device.deviceType);
            StringBuilder debugMsg = AppUtils.newBuilderString("开始升级固件, address : ");
            debugMsg.append(device.deviceAddress);
            debugMsg.append(" , dId: ");
            debugMsg.append(device.deviceId);
            debugMsg.append(", filePath: ");
            debugMsg.append(filePath);
            logInfo(debugMsg.toString());

            // With no firmware file path, onFileError is called if there is a listener, and the
            // method returns either way.
            if (StringUtils.isEmpty(filePath)) {
                if (UpgradeState.upgradeListener != null) {
                    UpgradeState.upgradeListener.onFileError();
                    return;
                }
                return;
            }
            // makes sure the manager instance exists
            BraceletManager.getInstance();
            ZhBraceletService service = braceletService;
            // Without a bound service no request is sent and the listener gets no call.
            if (service != null) {
                DeviceServiceBinding binding = new DeviceServiceBinding(filePath, service);

                StringBuilder sdVersionLog = new StringBuilder();
                sdVersionLog.append("getDeviceProtoOtaPrepareStatus  isForce = ");
                sdVersionLog.append(true);
                sdVersionLog.append(" version = ");
                sdVersionLog.append("443");
                sdVersionLog.append(" md5 = ");
                sdVersionLog.append("121412511");
                BleLog.log("ZhBraceletService.class", sdVersionLog.toString());

                // All OTA fields are written before the prepare command is queued, so they are in
                // place once the packet goes out.
                service.otaBinding = binding;
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has a Looper, such as the main thread.
                service.otaHandler = new Handler();
                // Schedules the service's OTA timeout task to run after 10 seconds.
                service.otaHandler.postDelayed(service.otaTimeoutTask, 10000L);
                service.forceOta = true;
                service.otaVersion = "443";
                service.otaMd5 = "121412511";
                service.requestCommand = "APP_REQUEST_DEVICE_OTA_PREPARE";
                BleProtocol bleProtocol = service.protocol;
                // The prepare packet from buildSimpleCommand(1) is appended to the protocol's
                // protoPackets queue.
                bleProtocol.protoPackets.add(bleProtocol.buildSimpleCommand(1));
            }
        } else if (UpgradeState.upgradeListener != null) {
            UpgradeState.upgradeListener.onFileError();
        }
    }

    @Override
    public boolean isBound() {
        return upgrading;
    }

    /**
     * Picks the connector and bind-flow pair by model name, ignoring case. "IW1 Lite" gets the
     * lite pair, and IW4 or any other name gets the default pair. The chosen connector then
     * registers its listener.
     */
    public void setDeviceType(String deviceName) {
        deviceType = deviceName;
        if ("IW4".equalsIgnoreCase(deviceName)) {
            controller = DeviceConnectManager.getInstance();
            modeController = DeviceBinder.registerListener();
        } else if ("IW1 Lite".equalsIgnoreCase(deviceName)) {
            controller = LiteBindConnector.getInstance();
            modeController = ConnectSession.getInstance();
        } else {
            controller = DeviceConnectManager.getInstance();
            modeController = DeviceBinder.registerListener();
        }
        DeviceConnector connector = controller;
        if (connector != null) {
            connector.registerListener();
        }
    }

    @Override
    public DialSettings getDeviceView() {
        return DeviceManager.getInstance().getDeviceFunctions();
    }

    @Override
    public void startService() {
        // Does nothing while the service is unbound, so setup happens through the connection
        // callback.
        ZhBraceletService service = braceletService;
        if (service != null) {
            AutoGpsMeasure.bindExerciseListener();
            DeviceSettingsSync.registerListeners();
            logInfo("初始化日志参数---");
            // Existing targets are cleared before the adapter and file logger are added, so
            // repeated connects don't pile up duplicate targets.
            app.log2.Logger.dispatcher.targets.clear();
            app.log2.Logger.addTarget(Logger.adapterPrinter);

            // File logger tagged HbLog that writes under device_zh, wrapped in a policy that
            // always logs.
            PrettyFileLogger.Builder logger = PrettyFileLogger.newBuilder();
            logger.tag = "HbLog";
            logger.folderName = "device_zh";
            PrettyFileLogger fileLogger = logger.build();
            AlwaysLogPolicy policy = new AlwaysLogPolicy(fileLogger);
            app.log2.Logger.dispatcher.targets.add(policy);

            // Forwards the SDK's own log lines into the app's device log.
            PaceTag paceTag = new PaceTag() {
                @Override
                public void log(String tag, String msg) {
                    Logger.logDeviceInfo(tag + " " + msg, true);
                }
            };
            ZhBraceletService.sdkState = paceTag;
            BleLog.log("ZhBraceletService.class", "setLogListener = sdkVersionCode = r59s1_4.3.1");
            loadClockFaces();
            // Caches the latest heart value zone in heartZone whenever DeviceDataUtil delivers
            // one.
            DeviceDataUtil.addCallback(new ResultCallback() {
                @Override
                public void onResult(Object heartValueZoneBean) {
                    heartZone = (HeartValueZoneBean) heartValueZoneBean;
                }
            });
        }
    }

    public ZhBraceletService getBraceletService() {
        return braceletService;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    /** Unbinds the band through the bind flow of its type (it tells the band when connected). */
    @Override
    public void unBind(String mac, PairListener listener) {
        if (modeController != null) {
            modeController.onMessage(mac, listener);
        } else if (listener != null) {
            listener.accept(0, "");
        }
    }

    /** Gives up the connection attempt in progress. */
    @Override
    public void stopConnection() {
        if (controller != null) {
            controller.cancel();
        }
    }

    @Override
    public void setPaused(boolean isResume) {
        // true turns auto-bind on and false turns it off, through the connector chosen by
        // setDeviceType.
        controller.setAutoBind(isResume);
    }

    @Override
    public void setDeviceConfig(PairListener callback) {
        // The callback is kept in a static field and answered once below: 1 when the command was
        // queued, 0 when no service is bound.
        connectionCallback=callback;
        // disconnecting is true only while the request runs; both branches set it back to false
        // before calling back.
        disconnecting = true;

        try {
            if (braceletService != null) {
                ZhBraceletService service = braceletService;
                BleLog.log("ZhBraceletService.class", "reStarDevice");
                // Queues a packet built with no payload and the values 1 and 14.
                service.protocol.enqueueData(ByteUtils.buildPacket(null, (byte) 1, 14));
                if (handler != null) {
                    // Drops any pending push messages so none of them fire after this.
                    handler.removeCallbacksAndMessages(null);
                }
                disconnecting = false;
                if (connectionCallback != null) {
                    connectionCallback.accept(1, "");
                }
            } else {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                disconnecting = false;
                // The unbound case is logged as analytics error code 8960 before the callback gets
                // 0.
                Analytics.logErrorCode(8960);
                if (connectionCallback != null) {
                    connectionCallback.accept(0, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScanListener(DeviceScanListener observer) {
        BleScanner.getInstance().startScan(observer);
    }

    @Override
    public void sendData(String action, PairListener resultListener) {
        // Routes the action through the bind flow chosen by setDeviceType.
        modeController.onMessage(action, resultListener);
    }

    @Override
    public void connectDevice(ConnectMode connectMode, IntResultCallback connectCallback) {
        controller.connectTo(connectCallback);
    }

    public boolean disconnecting = false;

    @Override
    public void setEngineMode(EngineModeBean engineModeBean) {
    }

    @Override
    public void setEnabled(boolean enable) {
        // Leaving upgrade mode also resets the shared UpgradeState progress to 0.
        upgrading = enable;
        if (!enable) {
            UpgradeState.upgradeProgress = 0;
            logInfo("退出升级模式....");
        }
    }

    @Override
    public void setConnectListener(IntResultCallback connectCallback) {
        DeviceConnector connector = controller;
        // Forwards only when both the connector and the callback exist.
        if (connector != null && connectCallback != null) {
            connector.forceResSet(connectCallback);
        }
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener resultListener) {
        // clockType 3 pushes a ready-made cloud dial file. clockType 4 builds a wallpaper dial
        // from a bundled template. Upgrade mode is switched on first and switched off again on the
        // paths that end without a transfer.
        setEnabled(true);
        int i = clockDialBean.clockType;
        if (i == 3) {
            if (pushing) {
                logInfo("正在传输表盘文件，直接返回");
                return;
            }
            pushing = true;

            ZhBraceletService zhBraceletService = braceletService;
            if (zhBraceletService == null) {
                pushing = false;
                setEnabled(false);
                if (resultListener != null) {
                    resultListener.onFailed(-1);
                }
            } else if (DeviceSetCache.getClockDial().subStyle != clockDialBean.subStyle) {
                logObject("设置云表盘---> ", Integer.valueOf(clockDialBean.subStyle));
                // Message 103 is queued rather than handled now. When this runs on the main
                // thread, onStart fires after upgradeListener is set below.
                Message msg = handler.obtainMessage();
                msg.what = 103;
                handler.sendMessage(msg);
                byte[] bytes = FileUtil.readFile(new File(clockDialBean.filePath));
                if (bytes != null) {
                    ZhBraceletService service = braceletService;
                    String skinId = AppUtils.newBuilderString("").append(clockDialBean.subStyle).toString();
                    int length = bytes.length;
                    // The file bytes and this manager go to DialUploadRequest, which the service
                    // keeps as its watch-face listener.
                    DialUploadRequest request = new DialUploadRequest(this, bytes);

                    BleLog.log("ZhBraceletService.class", "getDeviceProtoWatchStatusEvent   themeId = " + skinId + " themeSize = " + length);
                    service.watchFaceListener = request;
                    service.watchFaceHandler = new Handler();
                    // Same 10-second timeout pattern as the OTA request.
                    service.watchFaceHandler.postDelayed(service.watchFaceTimeoutTask, 10000L);
                    service.requestCommand = "APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL";
                    // themeId is the subStyle in decimal text, so subStyle 12 gives "12";
                    // themeSize is the file length in bytes.
                    service.themeId = skinId;
                    service.themeSize = length;
                    BleProtocol bleProtocol = service.protocol;
                    bleProtocol.protoPackets.add(bleProtocol.buildSimpleCommand(1));
                    // Without a listener the push still starts, but nothing receives the result.
                    if (resultListener != null) {
                        upgradeListener = resultListener;
                        startTime = System.currentTimeMillis();
                        return;
                    }
                    return;
                }
                logInfo("设置云表盘，读取文件失败");
                pushing = false;
                setEnabled(false);
                if (resultListener != null) {
                    resultListener.onFailed(-1);
                }
            } else {
                logInfo("【提示】云表盘未修改，不用重新设置---");
                pushing = false;
                setEnabled(false);
                if (resultListener != null) {
                    resultListener.onSuccess();
                }
            }
        } else if (i == 4) {
            // The bound device type from DeviceCache, not the static deviceType, picks the
            // template and picture here.
            String devicetype = DeviceCache.getBindDeviceType();
            // Unlike clockType 3, a busy push returns without logging or calling back.
            if (pushing) {
                return;
            }

            boolean isIw1Lite = devicetype.equalsIgnoreCase("IW1 Lite");
            pushing = true;
            ClockDialBean clockDialCache = DeviceSetCache.getClockDial();
            ImageParamBean paramBean = clockDialCache.imageParamBean;
            ImageParamBean imageParamBean = clockDialBean.imageParamBean;

            // Nothing is sent only when the cached dial is already this wallpaper: an image is
            // cached, subStyle is 0 or less, both files exist with equal paths ignoring case, and
            // the date/week flag, text position and colour all match. Any mismatch or missing part
            // rebuilds the dial.
            if (paramBean == null || clockDialCache.subStyle > 0 || paramBean.file == null || imageParamBean == null || imageParamBean.file == null || !clockDialCache.imageParamBean.file.getPath().equalsIgnoreCase(clockDialBean.imageParamBean.file.getPath()) || clockDialCache.isDateWeekOpen != clockDialBean.isDateWeekOpen || clockDialCache.textPosition != clockDialBean.textPosition || !clockDialCache.colorRes.equalsIgnoreCase(clockDialBean.colorRes)) {
                if (clockDialBean.imageParamBean == null || clockDialBean.imageParamBean.file == null) {
                    // A missing image falls back to a built-in picture scaled to the device's
                    // maximum image size, with a separate picture for IW1 Lite.
                    clockDialBean.imageParamBean = WallpaperManager.createWallpaperThumb(isIw1Lite ? R.mipmap.img_4_iw1_lite : R.mipmap.built_in_four, getDeviceView().getImageParam().maxWidth, getDeviceView().getImageParam().maxHeight);
                }
                // The cache takes the new image here, before the template file is checked.
                clockDialCache.imageParamBean = clockDialBean.imageParamBean;
                FileUtil.checkCopyFilesFromAssets(devicetype, WallpaperManager.getCloudFaceDir(devicetype));

                // The template id depends on the type and on textPosition 0, 1 or any other value.
                // IW1 Lite and TW2 each have one set of three ids, and other types have two sets
                // picked by isDateWeekOpen. For example, IW4 with date/week on and textPosition 1
                // gives 0x05001005.
                String skinId = isIw1Lite ? clockDialBean.textPosition == 0 ? "0x06001004" : clockDialBean.textPosition == 1 ? "0x06001005" : "0x06001006" : devicetype.equalsIgnoreCase("TW2") ? clockDialBean.textPosition == 0 ? "0x07001004" : clockDialBean.textPosition == 1 ? "0x07001005" : "0x07001006" : clockDialBean.isDateWeekOpen ? clockDialBean.textPosition == 0 ? "0x05001004" : clockDialBean.textPosition == 1 ? "0x05001005" : "0x05001006" : clockDialBean.textPosition == 0 ? "0x05001001" : clockDialBean.textPosition == 1 ? "0x05001002" : "0x05001003";
                // For example, 0x05001005.bin, looked up in the type's cloud face folder.
                String fileName = AppUtils.concatStrings(skinId, ".bin");
                String folderPath = WallpaperManager.getCloudFaceDir(devicetype) + File.separator;

                File file = FileUtil.getFile(folderPath + fileName);
                if (file != null && file.isFile()) {
                    if (resultListener != null) {
                        // startTime is set only when a listener will receive the result.
                        startTime = System.currentTimeMillis();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 103;
                    handler.sendMessage(msg);

                    logInfo("pushPhoto");
                    upgradeListener = resultListener;
                    // CustomDialGenerator does the generation and sending after a 1-second delay,
                    // and the listener is already in place for the handler's messages.
                    DeviceHelper.schedule(1000, TimeUnit.MILLISECONDS, new CustomDialGenerator(this, file, clockDialBean, folderPath, skinId));
                    return;
                }
                // A missing template clears pushing and reports onFileError.
                pushing = false;
                if (resultListener != null) {
                    resultListener.onFileError();
                }
            } else {
                logInfo("【提示】壁纸表盘未修改，不用重新设置---");
                pushing = false;
                setEnabled(false);
                if (resultListener != null) {
                    resultListener.onSuccess();
                }
            }
        }
    }

    public void onPushFinished(boolean success, int code) {
        // Reports at most once: the listener is cleared after onSuccess or onFailed, so a second
        // result finds it null and does nothing. Upgrade mode stays on after success and is
        // switched off after failure.
        if (upgradeListener != null) {
            setEnabled(success);
            if (success) {
                // Whole seconds, truncated; for example, 12,500 ms logs as 12.
                logInfo("推送云表盘花费的时间：" + ((System.currentTimeMillis() - startTime) / 1000) + "秒");
                startTime = 0;
                if (upgradeListener != null) {
                    upgradeListener.onSuccess();
                    upgradeListener = null;
                    return;
                }
                return;
            }
            if (upgradeListener != null) {
                upgradeListener.onFailed(code);
                upgradeListener = null;
            }
        }
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean build, ResultCallback<String> resultCallback) {
        Uri uri;

        // Calls back only when the callback, bean and crop URI all exist, and passes the crop
        // URI's path unchanged.
        if (resultCallback != null && build != null && (uri = build.cropUri) != null) {
            resultCallback.onResult(uri.getPath());
        }
    }
}
