/*
 * Runs a data sync with the connected device and reports progress to the listeners held by
 * DeviceSyncManager. startSync returns early while Iw2DeviceImpl reports isPushing, when
 * canStartSync refuses, or when a sync is already running. Otherwise it resets the static index,
 * progress and results, calls startTimeout and runs SyncCommandTask 200 ms later, which sends the
 * first entry of syncCommands. sendCommand maps each code to a BleDeviceApi request whose replies
 * go to the connection manager's shared cmdCallback. Success and failure both query all device
 * config and end through the base finishSync.
 */
package app.iw2.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import bracelet.service.BleLog;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.clockdial.cloud.DeviceHelper;
import app.callback.SyncListener;
import app.callback.Tag;
import sync.base.DeviceSyncManager;
import app.homecard.SyncProgressCallback;
import iw2.config.Iw2DeviceImpl;
import app.device.sync3.DeviceConfigLogic;
import app.device.sync3.InsertSyncManager;
import app.device.sync3.SyncInsertTask;
import app.log.Analytics;
import app.log.Logger;
import app.util.AppUtils;

public class SyncManager extends DeviceSyncManager {

    /**
     * Command codes in send order; sendCommand also handles code 10, which this list does not
     * contain.
     */
    public static final int[] syncCommands = {1, 2, 3, 8, 11, 5};
    public InsertSyncManager syncCache;
    /**
     * Static, so the position and the results are shared by every instance; startSync resets both.
     */
    public static int syncIndex = 0;
    public static LinkedHashMap<Integer, Boolean> commandResults = new LinkedHashMap<>();
    public static SyncManager instance;

    public SyncManager() {
        // This sets the static mainHandler that the static scheduleSync uses, so every posted step
        // runs on the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        syncCache = new InsertSyncManager();
    }

    public static void scheduleSync(SyncManager manager) {
        mainHandler.postDelayed(new SyncStepTask(manager), 800L);
    }

    public static SyncManager getInstance() {
        if (instance == null) instance = new SyncManager();
        return instance;
    }

    /**
     * Codes without a case send nothing but are still logged. Codes 11 and 10 first check the link
     * with checkConnected and send raw bytes only when that passes.
     */
    public void sendCommand(int commandType) {
        switch (commandType) {
            case 1:
                BleDeviceApi.getTodayStep(Iw2ConnectionManager.getInstance().cmdCallback);
                break;
            case 2:
                BleDeviceApi.getTodaySleep(Iw2ConnectionManager.getInstance().cmdCallback);
                break;
            case 3:
                BleDeviceApi.getTodayHeartRate(Iw2ConnectionManager.getInstance().cmdCallback);
                break;
            case 11: {
                BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
                if (BleDeviceApi.checkConnected(callback)) {
                    BleDeviceApi.sendBytes(CommandFactory.build(CommandCodes.SYNC_QUERY), callback);
                }
                break;
            }
            case 5:
                BleDeviceApi.getTodaySport(Iw2ConnectionManager.getInstance().cmdCallback);
                break;
            case 8:
                BleDeviceApi.getTodayHeartRateDetail(Iw2ConnectionManager.getInstance().cmdCallback);
                break;
            case 10: {
                BleResultCallback callback = Iw2ConnectionManager.getInstance().cmdCallback;
                if (BleDeviceApi.checkConnected(callback)) {
                    BleLog.log("getLog:", StoragePaths.logDir);
                    // LOG_REQUEST is copied over the start of this 7-byte buffer and the rest
                    // stays as written, so LOG_REQUEST must be at most 7 bytes or arraycopy
                    // throws; the result is sent with type 8.
                    byte[] data = {0, 0, 0, 0, 2, 0, 0};
                    byte[] cmd = CommandCodes.LOG_REQUEST;
                    System.arraycopy(cmd, 0, data, 0, cmd.length);
                    BleDeviceApi.sendBytesWithType(8, CommandFactory.buildBytes(data), callback);
                }
                break;
            }
        }
        Logger.logInfo("IW2SyncManagement-----【原始】APP已经发送同步命令---> " + commandType, true);
    }

    @Override
    public void finishSync() {
        DeviceConfigLogic.queryAllConfig();
        super.finishSync();
    }

    /**
     * Logs code 8300 to Analytics and clears syncing before the base finishSync.
     */
    public void onSyncFailed() {
        Analytics.logErrorCode(8300);
        syncing = false;
        Logger.logErrorWithTag("IW2SyncManagement", "同步失败", true);
        DeviceConfigLogic.queryAllConfig();
        super.finishSync();
    }

    /**
     * Creates a new cache if the field is null, so onFinish always has one to pass on.
     */
    public final InsertSyncManager getCache() {
        if (syncCache == null) syncCache = new InsertSyncManager();
        return syncCache;
    }

    public void startSync() {
        Logger.logInfoWithTag("IW2SyncManagement",
                AppUtils.newBuilderString("同步数据的回调是否为空：activityDataCallBack ：")
                        .append(listener)
                        .append(" , trainDataCallBack : ")
                        .append(progressListener).toString(), true);
        if (Iw2DeviceImpl.getInstance().isPushing) {
            Logger.logErrorWithTag("IW2SyncManagement", "设备正在升级中，不能同步数据!", false);
            return;
        }
        if (!canStartSync()) return;
        // Calling again during a sync only sends the current progress to the listeners again.
        if (syncing) {
            Logger.logError("IW2SyncManagement【提示】已经在同步数据...", true);
            updateProgress(progress);
            return;
        }
        boolean connected = BleDeviceApi.isConnected();
        Logger.logInfoWithTag("IW2SyncManagement", "--------开始同步数据" + "  connected -----> " + connected, true);
        // The start time is recorded even when the device is not connected.
        syncStartTime = System.currentTimeMillis();
        if (connected) {
            syncing = true;
            startTimeout();
            syncIndex = 0;
            progress = 0;
            commandResults.clear();
            Logger.logInfo("IW2SyncManagement-----【原始】开始调用同步命令--size-> " + syncCommands.length, false);
            updateProgress(1);
            // The connection is checked again, and the first command goes out 200 ms later through
            // SyncCommandTask.
            if (BleDeviceApi.isConnected() && syncCommands.length > 0) {
                mainHandler.postDelayed(new SyncCommandTask(this), 200L);
            }
        } else {
            // When not connected, both listeners get progress 0 and an empty map on the main
            // thread, and syncing is not changed.
            mainHandler.post(new Runnable() {
                public void run() {
                    Tag syncListener = listener;
                    if (syncListener != null) {
                        HashMap<Integer, Integer> map = new HashMap<>();
                        ((SyncProgressCallback) syncListener).onSyncProgress(0, map);
                    }
                    SyncListener trainListener = progressListener;
                    if (trainListener != null) {
                        trainListener.onSyncData(0, new HashMap<>());
                    }
                }
            });
        }
    }

    public void onSyncSuccess() {
        Logger.logInfoWithTag("IW2SyncManagement", "同步成功", true);
        DeviceConfigLogic.queryAllConfig();
        super.finishSync();
    }

    @Override
    public void onFinish() {
        // Passes the cache and both listeners to a SyncInsertTask run through
        // DeviceHelper.execute.
        InsertSyncManager cache = getCache();
        DeviceHelper.execute(new SyncInsertTask(cache, listener, progressListener));
    }
}
