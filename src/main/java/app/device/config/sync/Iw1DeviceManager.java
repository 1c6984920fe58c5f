/*
 * Drives an IW1 tracker through the BLE plugin. connectDevice refuses while an upgrade runs, while
 * Bluetooth is off or when no device is given; otherwise it hands off to BindDeviceAction, and
 * onPrepare then pairs the device (directly, or after a delayed scan in code mode) or runs
 * connectAndSync. The static flags needBind, isBound and sendNotify and the static listeners are
 * shared by every instance and steer these branches. Sync progress comes in through 接受设备回调数据,
 * which counts finished query types and finishes the sync after the last one, while a
 * SyncFinishEvent separately triggers a settings push with ConfigInitTask. onDone tears down the
 * EventBus registration, the listeners and the singleton, so getInstance then builds a fresh
 * manager.
 */
package app.device.config.sync;

import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.config.DeviceSettingsManager;
import app.device.connect.ConnectApi;
import app.device.connect.ConnectCallback;
import app.device.connect.ConnectPresenter;
import app.device.enums.PairingMode;
import app.device.sync2.DeviceBindRepository;
import app.common.util.LogUtils;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.bean.SelroVikType;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnPairingListener;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.OnSyncingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSManagerStatus;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATUploadDoneNotify;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;

import sync.base.DeviceSyncManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 蓝牙设备管理类，处理IW1设备的连接、同步、配置等功能
public class Iw1DeviceManager extends ConnectPresenter implements ConnectApi, ConnectCallback {
    /**
     * Read by onPrepare to choose between pairing and a plain connect-and-sync; pairCurrentDevice
     * sets it to true and onDone resets it to false.
     */
    public static boolean needBind = false;  // 标志是否需要绑定设备
    /**
     * Consulted only when needBind is true: a true value skips pairing and goes straight to
     * connectAndSync.
     */
    public static boolean isBound = false;  // 标志设备是否已经绑定
    public static boolean syncPending = false;
    /**
     * Set to true by pairCurrentDevice and switchToDevice, and overwritten with the isAutoBind
     * argument by setAutoBind.
     */
    public static boolean sendNotify = false;  // 标志是否发送通知
    /**
     * Kept at 99 or below until every query type has reported done; see 接受设备回调数据.
     */
    public static int syncProgress = 0;  // 设备同步进度
    public static HbBleDevice currentDevice;  // 当前连接的设备
    /**
     * Nulled by onDone, so the next getInstance call constructs, registers and wires up a new
     * manager.
     */
    public static Iw1DeviceManager instance;  // Iw1DeviceManager的单例实例
    /**
     * Created once by getSettingListener and never cleared by onDone, so it outlives the instance
     * that built it.
     */
    public static OnSettingListener settingListener;  // 用于监听设备配置的回调
    public static OnSyncingListener syncingListener;  // 用于监听设备同步进度的回调
    public static UpgradeListener upgradeListener;  // 用于监听设备升级进度的回调
    public static OnPairingListener pairingListener;  // 用于监听设备配对状态的回调

    /**
     * When true and more than one retry has already happened, onPrepare raises connectTimeout to
     * 50000 and maxRetryCount to 4.
     */
    public boolean reconnecting = false;  // 标志设备是否正在重新连接
    public PairListener callback;  // 配对回调

    // Iw1DeviceManager的构造函数，在这里完成一些初始设置
    public Iw1DeviceManager() {
        // 100 * 1000 = 100000, in the same unit as the 50000 that onPrepare uses for late
        // reconnects.
        connectTimeout = 100 * 1000;  // 设置连接超时
        maxRetryCount = 2;  // 设置最大重试次数
        // EventBus rejects registering the same object twice, hence the check; onSyncFinishEvent
        // is the subscriber and onDone unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {  // 注册EventBus
            EventBus.getDefault().register(this);
        }
        // Called only for its side effect of creating the shared settingListener if it does not
        // exist yet.
        getSettingListener();  // 获取设备配置的回调

        // onDone drops the static listeners, so a new instance builds its own.
        if (syncingListener == null) {
            syncingListener = new DeviceSyncListener(this);  // 初始化同步监听
        }

        if (pairingListener == null) {
            pairingListener = new BindPairingListener(this);  // 初始化配对监听
        }
    }

    // 获取Iw1DeviceManager的单例实例
    public static Iw1DeviceManager getInstance() {
        // Once onDone has cleared instance, this call builds a new manager, which re-registers
        // with EventBus and recreates the listeners.
        if (instance == null) {
            instance = new Iw1DeviceManager();
        }
        return instance;
    }

    // 处理设备信息的回调
    public static void 静默重连(Iw1DeviceManager iw1DeviceManager, ATDeviceInfo aTDeviceInfo) {
        LogUtils.logObject("IW1---【原始】设备信息---> ", aTDeviceInfo, false);
        // With no bound MAC stored, the reported device's normalized MAC is saved and used, so the
        // first report is compared against its own address.
        String replace = DeviceCache.getBindMac().replace(":", "");
        if (StringUtils.isEmpty(DeviceCache.getBindMac())) {
            DeviceCache.saveBindMac(StringUtils.normalizeMac(aTDeviceInfo.getDeviceMac()));
            replace = DeviceCache.getBindMac().replace(":", "");
            Logger.logInfo("去保存设备信息-----", false);
        }

        Logger.logInfo(AppUtils.newBuilderConcat3("比较mac地址---> ", replace, " : ").append(aTDeviceInfo.getDeviceMac()).toString(), false);
        // The comparison ignores colons and letter case, so AA:BB:CC:DD:EE:FF matches
        // aabbccddeeff.
        if (aTDeviceInfo.getDeviceMac().replace(":", "").equalsIgnoreCase(replace)) {
            if (aTDeviceInfo.isStateOfBond()) {
                String firmwareVersion = aTDeviceInfo.getFirmwareVersion();
                String hardwareVersion = aTDeviceInfo.getHardwareVersion();
                String model = aTDeviceInfo.getModel();
                // The model string serves as the bound device id, both in the cache and on the
                // cached bound device.
                DeviceCache.saveBindDeviceId(model);
                HbBleDevice bindDevice = DeviceCache.getBindDevice();
                bindDevice.deviceId = model;
                DeviceCache.saveBindDevice(bindDevice);
                // Only a firmware string that passes isValidVersion is parsed, with its first
                // character dropped; if a string like V123 passes, 123 is stored as "123". Any
                // other string stores 0.
                int iIsValidVersion = StringUtils.isValidVersion(firmwareVersion) ? StringUtils.parseIntSafe(firmwareVersion.substring(1)) : 0;
                String strValueOf = String.valueOf(iIsValidVersion);
                DeviceCache.saveBindDeviceVersion(strValueOf);
                DeviceBindRepository deviceBindRepositoryInstance = DeviceBindRepository.getInstance();
                CloudFaceCopyCallback cloudFaceCopyCallback = new CloudFaceCopyCallback(iw1DeviceManager, firmwareVersion, strValueOf);
                // The repository receives both the raw firmware string and its numeric form; what
                // happens after the update is left to CloudFaceCopyCallback.
                deviceBindRepositoryInstance.updateBoundDeviceInfo(DeviceCache.getBindMac(), iIsValidVersion, firmwareVersion, hardwareVersion, model, cloudFaceCopyCallback);
                return;
            }
            // A matching MAC whose device reports it is not bonded is treated as reset, and the
            // app starts unbinding it through onMessage.
            Logger.logError("【提示】此设备已经被重置或未绑定，app主动去解绑此设备!", true);
            iw1DeviceManager.onMessage(currentDevice.deviceAddress, null);
            return;
        }
        Logger.logError("【提示】不是本地绑定设备的设备信息，不用处理.", true);
    }

    @Override
    public void connectTo(IntResultCallback intResultCallback) {
        Logger.logInfo("IW1---开始自动连接设备...", false);
        // Resets the shared retry counter so this connect starts from zero, then reconnects to the
        // cached bound device without auto-bind.
        ConnectPresenter.retryCount = 0;
        connectDevice(DeviceCache.getBindDevice(), false, intResultCallback);
    }

    @Override
    public void cancel() {
        // setAutoBind(true) detaches the device and posts onConnectFailed; onDone then clears the
        // static state, so the next getInstance call builds a new manager.
        setAutoBind(true);
        onDone();
    }

    @Override
    public void onDisconnected() {
        // Detaches the device and reports the connect failure on the handler, as cancel does, but
        // keeps this instance alive.
        setAutoBind(true);
    }

    @Override
    public void onPrepare() {
        // Stops any scan or sync still running in the plugin before a new attempt starts.
        stopCurrentOperation();
        Logger.logInfo("是否需要绑定---> isNeedBind: " + needBind + ", 是否 已经绑定--->isBind: " + isBound, false);
        if (reconnecting && retryCount > 1) {
            connectTimeout = 50000;
            maxRetryCount = 4;
        }

        // From the second retry on, the plugin's scan cache is cleared before the next try.
        if (retryCount > 1) {
            Logger.logInfo("重连超过一次，清空下SDK缓存再试", false);
            LSBluetoothManager.getInstance().clearScanCache();
        }

        if (needBind) {
            // Marks that settings must be pushed. ConfigInitTask reads this flag and clears it
            // unless sending fails.
            DeviceSetCache.setIsNeedModifyDeviceParam(true);
            if (isBound) {
                connectAndSync();
            } else {
                syncPending = false;
                // In code mode, setAutoBind(false) detaches the current device without reporting a
                // failure, and the scan runs 500 ms later on a one-shot Timer; every other mode
                // pairs at once.
                if (currentDevice.getModeEnum() == PairingMode.CODE_MODE) {
                    // 配对码模式：先断开当前连接，延时500ms后交给扫描器处理
                    BleScanner scanner = BleScanner.getInstance();
                    BindScanCallback scanCallback = new BindScanCallback(this, currentDevice);
                    getInstance().setAutoBind(false);
                    final Timer scanTimer = new Timer();
                    final ScanTask scanTask = new ScanTask(scanner, scanCallback);
                    scanTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                scanTask.run();
                            } finally {
                                // Cancelling in finally ends the Timer's thread even if the scan
                                // throws, since each call here creates its own Timer.
                                scanTimer.cancel();
                            }
                        }
                    }, 500L);
                } else {
                    pairCurrentDevice();
                }
            }
        } else {
            // With no bind needed, the pending-settings flag is left as it is and only
            // connect-and-sync runs.
            connectAndSync();
        }
    }

    // 停止当前的扫描或同步操作
    public final void stopCurrentOperation() {
        LSManagerStatus managerStatus = LSBluetoothManager.getInstance().getManagerStatus();
        Logger.logInfo("IW1---" + LSBluetoothManager.currentBluetoothState +
                " ---当前设备状态为---> " + managerStatus, false);
        // Only the Syncing and Scanning states are stopped; the plugin is left alone in any other
        // state.
        if (managerStatus == LSManagerStatus.Syncing) {
            LSBluetoothManager.getInstance().stopDeviceSync();
        } else if (managerStatus == LSManagerStatus.Scanning) {
            LSBluetoothManager.getInstance().stopSearch();
        }
    }

    // 获取设备配置的回调监听器
    public OnSettingListener getSettingListener() {
        // Built lazily once and stored statically; its callbacks read upgradeListener when they
        // fire, so a listener set later still receives events.
        if (settingListener == null) {
            settingListener = new OnSettingListener() {
                @Override
                public void onSuccess(String deviceMac) {
                    Logger.logInfoWithTag("IW1---", "设置成功--->" + deviceMac, false);
                }

                @Override
                public void onFailure(int errorCode) {
                    AppUtils.logStringBool("设置失败--->", errorCode, "IW1---", false);
                }

                @Override
                public void onDataUpdate(Object obj) {
                    LogUtils.logObject("IW1---【原始】设备配置数据", obj, false);
                }

                @Override
                public void onProgressUpdate(final String deviceMac, final int percent) {
                    // Posted to handler so upgradeListener is called on the handler's thread.
                    // Values of 100 or more are reported as 99, which leaves 100 for the success
                    // branch of onStateChanged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logInfo(deviceMac + "---升级进度---百分比---> " + percent +
                                    " , upgradeListener : " + upgradeListener, false);
                            if (upgradeListener != null) {
                                if (percent >= 100) {
                                    upgradeListener.onProgress(99);
                                } else {
                                    upgradeListener.onProgress(percent);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onStateChanged(String deviceMac, int stateCode, int errorCode) {
                    Logger.logInfo(deviceMac + "---升级进度--状态---> deviceMac: " + deviceMac + ", state: " + stateCode + ", errorCode: " + errorCode, false);

                    final LSUpgradeState upgradeState = LSUpgradeState.getUpgradeState(stateCode);

                    final int result;
                    // Translates the plugin's error code into the app's failure codes passed to
                    // onFailed. Success keeps its own code, and any code not listed here falls
                    // back to 4199, the same as Unknown.
                    if (errorCode == LSErrorCode.Unknown.getCode()) {
                        result = 4199;
                    } else if (errorCode == LSErrorCode.Uninitialized.getCode()) {
                        result = 4198;
                    } else if (errorCode == LSErrorCode.ParameterError.getCode()) {
                        result = 4101;
                    } else if (errorCode == LSErrorCode.FileFormatError.getCode()) {
                        result = 4102;
                    } else if (errorCode == LSErrorCode.ManagerStateError.getCode()) {
                        result = 4105;
                    } else if (errorCode == LSErrorCode.DeviceNotConnected.getCode()) {
                        result = 4107;
                    } else if (errorCode == LSErrorCode.DeviceUnsupported.getCode()) {
                        result = 4108;
                    } else if (errorCode == LSErrorCode.FileVerificationFailed.getCode()) {
                        result = 4109;
                    } else if (errorCode == LSErrorCode.ConfirmTimeout.getCode()) {
                        result = 4110;
                    } else if (errorCode == LSErrorCode.LowBattery.getCode()) {
                        result = 4111;
                    } else if (errorCode == LSErrorCode.VersionNotMatch.getCode()) {
                        result = 4112;
                    } else if (errorCode == LSErrorCode.FileHeaderError.getCode()) {
                        result = 4113;
                    } else if (errorCode == LSErrorCode.FlashSaveFailed.getCode()) {
                        result = 4114;
                    } else if (errorCode == LSErrorCode.ScanTimeout.getCode()) {
                        result = 4115;
                    } else if (errorCode == LSErrorCode.ConnectFailed.getCode()) {
                        result = 4116;
                    } else if (errorCode == LSErrorCode.ConnectTimeout.getCode()) {
                        result = 4121;
                    } else if (errorCode == LSErrorCode.BluetoothUnavailable.getCode()) {
                        result = 4123;
                    } else if (errorCode == LSErrorCode.AbnormalDisconnect.getCode()) {
                        result = 4124;
                    } else if (errorCode == LSErrorCode.WriteDataTimeout.getCode()) {
                        result = 4125;
                    } else if (errorCode == LSErrorCode.UserCancel.getCode()) {
                        result = 4126;
                    } else if (errorCode == LSErrorCode.SettingTimeout.getCode()) {
                        result = 4128;
                    } else if (errorCode == LSErrorCode.FileUpdating.getCode()) {
                        result = 4130;
                    } else {
                        result = errorCode == LSErrorCode.Success.getCode() ? LSErrorCode.Success.getCode() : 4199;
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the success state and the two failure states reach the
                            // listener; other states are ignored. Success reports 100 first, then
                            // onSuccess.
                            if (upgradeState == LSUpgradeState.UpgradeSuccess) {
                                if (upgradeListener != null) {
                                    upgradeListener.onProgress(100);
                                    upgradeListener.onSuccess();
                                }
                            } else if (upgradeState == LSUpgradeState.UpgradeFailure || upgradeState == LSUpgradeState.VerifyFailure) {
                                if (upgradeListener != null) {
                                    upgradeListener.onFailed(result);
                                }
                            }
                        }
                    });
                }
            };
        }
        return settingListener;
    }


    // 配对当前设备
    public final void pairCurrentDevice() {
        // Both flags are set before pairing starts, so later callbacks see a bind in progress.
        sendNotify = true;
        needBind = true;
        // currentDevice must already be set, as connectDevice does, because its fields and pair
        // mode are read here.
        LSDeviceInfo lsDeviceInfo = toPluginDeviceInfo(currentDevice);

        LogUtils.logObject("IW1---去绑定的设备为---> code: " + currentDevice.code +
                " , isNeedBind: " + needBind + " , isSendNotify: " + sendNotify, lsDeviceInfo, false);
        LSBluetoothManager lSBluetoothManager = LSBluetoothManager.getInstance();
        // Recreated here because onDone may have nulled the shared listener.
        if (pairingListener == null) {
            pairingListener = new BindPairingListener(this);
        }
        lSBluetoothManager.pairDevice(lsDeviceInfo, pairingListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        // Runs on the main thread. After a finished sync for a bound IW1 device, settings are
        // pushed with no callback, and ConfigInitTask itself sends nothing unless the pending flag
        // is set.
        if (event != null) {
            if (SelroVikType.isIW1Device(DeviceCache.getBindDeviceType())) {
                Logger.logInfo("IW1------同步完成了，再去初始化配置吧", false);
                DeviceHelper.runAction(new ConfigInitTask(null));
            }
        }
    }

    // 执行设备连接和同步操作
    public final void connectAndSync() {
        // The work runs as a DeviceHelper action: the device is added to the plugin, the scan
        // cache is cleared, a 2 s pause follows, sync starts with the shared listener, and a
        // search for the supported types begins.
        DeviceHelper.runAction(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                LogUtils.logObject("IW1---连接的设备为---> ", Iw1DeviceManager.currentDevice, false);
                LSDeviceInfo lsDeviceInfo;
                boolean isAdd;
                boolean isStart;
                lsDeviceInfo = toPluginDeviceInfo(currentDevice);
                isAdd = LSBluetoothManager.getInstance().addDevice(lsDeviceInfo);

                try {
                    Logger.logInfo("IW1---连接设备前先清空下缓存", false);
                    LSBluetoothManager.getInstance().clearScanCache();
                    // An interrupt or other exception from here on skips startDeviceSync and the
                    // search; it is only printed, and the result of addDevice still stands.
                    Thread.sleep(2000L);

                    LSBluetoothManager lSBluetoothManager = LSBluetoothManager.getInstance();
                    if (syncingListener == null) {
                        syncingListener = new DeviceSyncListener(Iw1DeviceManager.this);
                    }
                    isStart = lSBluetoothManager.startDeviceSync(syncingListener);
                    Logger.logInfo("IW1---连接的设备为---> 调用了---> isAdd : " + isAdd + " , isStart : " + isStart, false);

                    LogUtils.logObject("IW1---先去扫描设备---> ", "", false);

                    LSBluetoothManager.getInstance().searchDevice(BleScanner.getInstance().getSupportedDeviceTypes(), null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        // Same path as connectTo, but for a device the caller chooses and with autoBind set to
        // true.
        ConnectPresenter.retryCount = 0;
        connectDevice(device, true, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        LogUtils.logObject("IW1--- 正在切换设备为：", device, false);
        ConnectPresenter.retryCount = 0;
        connectDevice(device, false, callback);
        // The connect is requested without auto-bind, and sendNotify is set only after
        // connectDevice returns.
        sendNotify = true;
    }

    // 移除设备
    public final void removeDevice(String mac) {
        final String macAddress = mac;
        // An empty MAC does nothing. Otherwise the sync flag is cleared and the plugin's syncing
        // listener detached before sync stops, and the device is deleted only if the plugin lists
        // any devices.
        if (StringUtils.isEmpty(macAddress)) return;
        DeviceSyncManager.syncing = false;
        LSBluetoothManager.getInstance().resetSyncingListener(null);
        LSBluetoothManager.getInstance().stopDeviceSync();
        if (CommonUtil.isNotEmptyList(LSBluetoothManager.getInstance().getDevices())) {
            LSBluetoothManager.getInstance().deleteDevice(macAddress);
        }
        AppUtils.setBoolKey("IW1---主动断开设备========> ", macAddress, false);
    }

    @Override
    public void onDone() {
        needBind = false;
        // Unregisters from EventBus and drops both listener statics and the singleton;
        // settingListener and all other static flags except needBind keep their values.
        EventBus.getDefault().unregister(this);
        syncingListener = null;
        pairingListener = null;
        if (instance != null) {
            instance = null;
        }
    }

    // 断开并移除设备
    public static void 消息处理(Iw1DeviceManager iw1DeviceManager, String deviceAddress) {
        // Static entry point that only removes the device at the given address.
        iw1DeviceManager.removeDevice(deviceAddress);
    }

    @Override
    public void onMessage(String deviceAddress, PairListener callback) {
        Logger.logInfo("IW1--- ---开始解绑设备----", false);
        this.callback = callback;
        // Keeps the callback on this instance, then starts unbinding by clearing
        // DeviceSettingsManager's data.
        DeviceSettingsManager.getInstance().clearData();
    }

    // 处理设备数据上传完成的通知
    public static void 接受设备回调数据(Iw1DeviceManager iw1DeviceManager, ATUploadDoneNotify aTUploadDoneNotify) {
        ATDataQueryCmd dataType = aTUploadDoneNotify.getDataType();
        boolean z = false;
        // Only notifications whose data type appears in SyncManager.queryCmds count toward
        // progress.
        for (ATDataQueryCmd aTDataQueryCmd2 : SyncManager.queryCmds) {
            if (dataType == aTDataQueryCmd2) {
                z = true;
            }
        }

        if (z) {
            Boolean isFinished = SyncManager.queryStatus.get(aTUploadDoneNotify.getDataType());
            // Each data type is counted once, tracked in queryStatus, so a repeated done notice
            // leaves commandCount unchanged.
            if (isFinished == null || !isFinished) {
                SyncManager.queryStatus.put(aTUploadDoneNotify.getDataType(), true);
                SyncManager.commandCount++;
            } else {
                Logger.logError("【原始提示】已经返回过一次结束命令了，不参与计数--->" + aTUploadDoneNotify.getDataType(), true);
            }

            if (SyncManager.commandCount > 0) {
                // When every queried type has reported, progress goes to 99 and a 600 ms pause
                // follows; then the sync is finished and the device settings are queried.
                if (SyncManager.commandCount == SyncManager.queryCmds.length) {
                    try {
                        syncProgress = 99;
                        SyncManager.getInstance().updateProgress(syncProgress);
                        Thread.sleep(600L);
                        Logger.logInfo("IW1---【原始】本次同步的命令已全部返回----------------", false);
                        DeviceSyncManager syncManager = SyncManager.getInstance();
                        Logger.logInfoWithTag("IW1---", "同步成功", false);
                        syncManager.finishSync();
                        DeviceConfigSync.queryDeviceSettings();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The value passed in uses integer division first: with 3 query types and 2
                    // done, (100 / 3) * 2 = 33 * 2 = 66. The result is capped at 99.
                    syncProgress = StringUtils.parseIntSafe(CommonUtil.percentString((100 / SyncManager.queryCmds.length) * SyncManager.commandCount, 100));
                    if (syncProgress >= 100) {
                        syncProgress = 99;
                    }
                    Logger.logInfo("IW1---【原始】完成一次---> type: " + aTUploadDoneNotify.getDataType() + " : " + aTUploadDoneNotify.getCmd() +
                            ", count: " + SyncManager.commandCount + ", 百分比: " + syncProgress, false);
                    SyncManager.getInstance().updateProgress(syncProgress);
                }
            }
        } else {
            Logger.logError("【原始提示】不是主动查询的命令返回，不用处理!", true);
        }
    }

    public void connectDevice(HbBleDevice deviceInfo, boolean autoBind, IntResultCallback callback) {
        // currentDevice and connectCallback are replaced before the checks, so a refused call
        // still overwrites them.
        currentDevice = deviceInfo;
        connectCallback = callback;

        // isUpgrading is read from app.device.config.Iw1DeviceManager, a different class with the
        // same simple name.
        boolean isUpgrading = app.device.config.Iw1DeviceManager.getInstance().isUpgrading;
        boolean connectionAllowed = false;

        // The checks run in this order: upgrading, Bluetooth off, null device. Each refusal calls
        // onConnectFailed and reports 7002 to a non-null callback.
        if (isUpgrading) {
            Logger.logError("【提示】设备正在升级...", true);
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
        } else if (!ConnectPresenter.isBluetoothEnabled()) {
            Logger.logError("【提示】蓝牙没有打开", true);
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
        } else if (currentDevice == null) {
            Logger.logError("【提示】连接的设备为空", true);
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
        } else {
            connectionAllowed = true;
        }

        if (connectionAllowed) {
            String deviceAddress = deviceInfo.deviceAddress;
            // Only when every check passes is the work handed to a BindDeviceAction, with the
            // address and the autoBind flag.
            DeviceHelper.runAction(new BindDeviceAction(this, deviceAddress, autoBind));
        }
    }

    @Override
    public void setAutoBind(boolean isAutoBind) {
        // Before this process connects a device (the scan screen, for one), the device to let go
        // is the bound one, as connectTo reaches it.
        HbBleDevice device = currentDevice != null ? currentDevice : DeviceCache.getBindDevice();
        try {
            Logger.logInfo("IW1-------断开--- 当前设备连接---并移除监听-----> " + isAutoBind + " , mac: " + device.deviceAddress, false);
            // sendNotify takes the argument, and the device is removed from the plugin only if its
            // type counts as a bound IW1.
            sendNotify = isAutoBind;
            if (SelroVikType.isBindIW1(device.deviceType)) {
                removeDevice(device.deviceAddress);
            }
            // Only a true value reports the connect failure, on the main thread. A false value
            // just detaches the device.
            if (isAutoBind) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onConnectFailed();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed; one thrown before the post, for example when
            // device is null, means onConnectFailed is never posted.
            e.printStackTrace();
        }
    }

    // 同步设备配置
    public static void syncDeviceSettings(ResultCallback<Boolean> callback) {
        // The callback receives false after an exception, otherwise true.
        DeviceHelper.runAction(new ConfigInitTask(callback));
    }

    /**
     * The IW1 to pair or sync as the tracker plugin describes it: address, name, id, pair mode
     * (the PairingMode value) and the user's body data from the device settings cache.
     */
    public static LSDeviceInfo toPluginDeviceInfo(HbBleDevice device) {
        LSDeviceInfo info = new LSDeviceInfo();
        info.setMacAddress(device.deviceAddress);
        info.setDeviceName(device.deviceName);
        info.setDeviceId(device.deviceId);
        info.setRssi(device.rssi);
        info.setDeviceType(com.calrovia.plugin.ble.data.LSDeviceType.ActivityTracker);
        info.setPairMode(device.getModeEnum().getValue());
        com.hb.devices.bo.DeviceUseInfo useInfo = com.hb.devices.cache.DeviceSetCache.getUserInfo();
        // Without cached user info, the plugin info carries no user data.
        if (useInfo != null) {
            com.calrovia.plugin.ble.data.tracker.ATUserInfo userInfo = new com.calrovia.plugin.ble.data.tracker.ATUserInfo();
            // Gender becomes 2 for FEMALE and 1 otherwise; height is divided by 100, so 175
            // becomes 1.75.
            userInfo.setGender(useInfo.gender == com.hb.devices.bo.DeviceUseInfo.FEMALE ? 2 : 1);
            userInfo.setAge(useInfo.getAge());
            userInfo.setHeight(useInfo.height / 100f);
            userInfo.setWeight(useInfo.weight);
            info.setUserInfo(userInfo);
        }
        return info;
    }
}
