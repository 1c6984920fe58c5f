/*
 * Coordinates pulling data from the bound device. startDataSync checks the upgrade flag,
 * canStartSync and the syncing flag, then reads the connection state. When connected it starts a
 * timeout and runs SyncCommandTask; when disconnected it asks Iw1DeviceManager to connect; in any
 * other state it reports zero progress on the main thread. The static queryCmds, queryStatus and
 * commandCount are shared with SyncCommandTask. onFinish hands the collected SyncDataHolder and
 * both listeners to DataInsertTask for storage.
 */
package app.device.config.sync;

import android.os.Handler;
import android.os.Looper;

import com.hb.devices.cache.DeviceCache;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;

import java.util.HashMap;
import java.util.Map;

import app.callback.SyncListener;
import app.callback.Tag;
import app.clockdial.cloud.DeviceHelper;
import app.device.enums.ConnectMode;
import app.device.config.Iw1DeviceManager;
import app.log.Logger;
import app.homecard.SyncProgressCallback;
import app.sport.match.DataInsertTask;
import app.sport.match.SyncDataHolder;
import app.util.AppUtils;
import sync.base.DeviceSyncManager;

public class SyncManager extends DeviceSyncManager {

    /**
     * The constructor always sets syncData, but the field is public, so a fresh holder is built
     * here if it was set to null.
     */
    public final SyncDataHolder getSyncData() {
        if (syncData == null) {
            syncData = new SyncDataHolder();
        }
        return syncData;
    }

    public SyncDataHolder syncData;

    //需要查询的数据
    public static final ATDataQueryCmd[] queryCmds = {
            ATDataQueryCmd.Exercise,                    //运动
            ATDataQueryCmd.ExerciseHeartRate,          //运动中心率
            ATDataQueryCmd.ExerciseCalories,           //运动卡路里
            ATDataQueryCmd.ExerciseSpeed,             //运动公里速度
            ATDataQueryCmd.ExerciseSpeedWithImperial, //运动英里速度
            ATDataQueryCmd.ExerciseStep,              //运动步频
            ATDataQueryCmd.StepOfDay,                 //天步数
            ATDataQueryCmd.StepOfHour,                 //小时步数
            ATDataQueryCmd.HeartRate,                  //心率
            ATDataQueryCmd.HeartRateZone,             //心率区间
            ATDataQueryCmd.StepRecord,                //步数记录
            ATDataQueryCmd.HeartRateRecord,            //心率记录
            ATDataQueryCmd.ContinuousBloodOxygen,      //血氧
            ATDataQueryCmd.SleepReport,               //睡眠
            ATDataQueryCmd.BuriedPointSummary,         //埋点汇总
    };

    /**
     * 单例
     */
    public static SyncManager instance;

    /**
     * 返回实例
     */
    public static SyncManager getInstance() {

        if (instance == null) {
            // Created lazily on first call; the public constructor still allows other instances to
            // exist.
            instance = new SyncManager();
        }
        return instance;
    }

    /**
     * 查询是否成功
     */
    public static Map<ATDataQueryCmd, Boolean> queryStatus = new HashMap<ATDataQueryCmd, Boolean>();
    /**
     * 总记数要下载的数量
     */
    public static int commandCount = 0;

    public SyncManager() {
        // The handler is tied to the main looper, so runnables posted by startDataSync run on the
        // UI thread whichever thread built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        syncData = new SyncDataHolder();
    }

    @Override
    public void onFinish() {//同步完成->
        // The holder and both listeners are captured now, so DataInsertTask keeps the references
        // that were current when the sync finished.
        SyncDataHolder syncData2 = getSyncData();
        Tag mActivityCallBack = listener;
        SyncListener mTrainingCallBack = progressListener;
        DeviceHelper.execute(new DataInsertTask(syncData2, mActivityCallBack, mTrainingCallBack));
    }

    /**
     * 开始同步
     */
    public void startDataSync() {
        Logger.logInfo(AppUtils.newBuilder("IW1---同步数据的回调是否为空：activityDataCallBack ：")
                .append(listener).append(" , trainDataCallBack : ").append(progressListener).toString(), false);
        // The upgrade check comes before every other check, so during an upgrade no progress is
        // reported and the syncing flag is untouched.
        if (Iw1DeviceManager.getInstance().isUpgrading) {//不能同步
            Logger.logError("设备正在升级中，不能同步数据!", true);
            return;
        }

        if (!canStartSync()) return;

        // A repeat call while a run is active only re-sends the current progress and does not
        // start a second run.
        if (syncing) {//正在同步中
            Logger.logError(AppUtils.newBuilder("IW1---【提示】已经在同步数据---> ").append(progress).toString(), true);
            updateProgress(progress);
            return;
        }
        LSConnectState curConnectState = LSBluetoothManager.getInstance().checkConnectState(DeviceCache.getBindMac());
        Logger.logWithTag("IW1---", "--------开始同步数据-----> " + curConnectState, false);

        // The start time is stamped for every connection state that reaches here, including the
        // ones that only reconnect or report zero.
        syncStartTime = System.currentTimeMillis();
        if (curConnectState == LSConnectState.ConnectSuccess || curConnectState == LSConnectState.GattConnected) {
            // The flag is set before the task is queued, so a call arriving meanwhile takes the
            // already-syncing branch.
            syncing = true;
            //开始记时
            startTimeout();

            //同步原始命令
            DeviceHelper.execute(new SyncCommandTask(this));

        } else if (curConnectState == LSConnectState.Unknown || curConnectState == LSConnectState.Disconnect) {//没有连接
            //连接设备
            Iw1DeviceManager.getInstance().connectDevice(ConnectMode.DEFAULT_CONNECT, null);
        } else {
            // This covers every state other than the four named above. Both listeners get progress
            // 0 with an empty map, and the sync is not started.
            mainHandler.post(new Runnable() {
                public void run() {
                    // The listener field is read when the runnable runs, not when it is posted. It
                    // must implement SyncProgressCallback, or the cast below throws.
                    Tag activityCallBack = listener;
                    if (activityCallBack != null) {
                        HashMap<Integer, Integer> progressMap = new HashMap<>();
                        ((SyncProgressCallback) activityCallBack).onSyncProgress(0, progressMap);
                    }
                    if (progressListener != null) {
                        progressListener.onSyncData(0, new HashMap<>());
                    }
                }
            });
        }
    }

}
