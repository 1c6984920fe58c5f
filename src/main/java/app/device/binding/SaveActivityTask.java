/*
 * Writes the data gathered by a SyncManager sync to storage through HealthDataSyncer and
 * TrainingSyncManager. Each list is cleared or set to null after saving so a later sync does not
 * save it again. For a bound IW1 Lite it then loads sleep for the synced days. It resets
 * isInsertActivity and, if asked, advances the sync with step type 1 on the main thread. Whether
 * or not a step throws, the finally block reports progress 1 to both listeners on the main thread
 * and resets syncResultReceived.
 */
package app.device.binding;

import com.hb.devices.cache.DeviceCache;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.homecard.SyncProgressCallback;
import app.bracelet.BraceletManager;
import app.training.sync.HealthDataSyncer;
import app.training.sync.TrainingSyncManager;
import app.callback.SyncListener;
import app.callback.Tag;

public class SaveActivityTask implements Action {

    public SaveActivityTask(SyncManager service, boolean notifyOnFinish) {
        this.service = service;
        this.notifyOnFinish = notifyOnFinish;
    }

    @Override
    public void doAction(ThreadAction action) {
        try {
            if (SyncManager.dailyMotionInfos != null && SyncManager.dailyMotionInfos.size() > 0) {
                HealthDataSyncer.getInstance().saveActivities(SyncManager.dailyMotionInfos);
            }
            if (service.syncItemList != null) {
                HealthDataSyncer.getInstance().saveStaticHeartRates(service.syncItemList);
                // Instance lists are dropped by setting them to null, while the static lists below
                // are emptied in place.
                service.syncItemList = null;
            }
            if (service.heartRateList != null) {
                HealthDataSyncer.getInstance().saveOxygenRecords(service.heartRateList);
                service.heartRateList = null;
            }
            if (SyncManager.woHeartInfoList != null && SyncManager.woHeartInfoList.size() > 0) {
                HealthDataSyncer.getInstance().saveBloodOxygen(SyncManager.woHeartInfoList);
                SyncManager.woHeartInfoList.clear();
            }
            if (SyncManager.sleepInfoList != null && SyncManager.sleepInfoList.size() > 0) {
                // The bound device type decides how sleep is saved; a null type throws here and
                // skips every later step except the finally block.
                boolean islite = DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite");
                HealthDataSyncer.getInstance().saveSleep(islite, SyncManager.sleepInfoList);
                SyncManager.sleepInfoList.clear();
            }
            if (SyncManager.trainRecordList != null && SyncManager.trainRecordList.size() > 0) {
                TrainingSyncManager.getInstance().syncTrainingData(SyncManager.trainRecordList);
                SyncManager.trainRecordList.clear();
            }
            if (DeviceCache.getBindDeviceType().equalsIgnoreCase("IW1 Lite")) {
                // Runs after sleep and training are saved and cleared, and before dailyMotionInfos
                // is emptied.
                SyncManager.loadSleepForSyncDays(this.service);
            }
            // Cleared only at the end, so if an earlier step throws, this list and the later state
            // changes stay as they were.
            if (SyncManager.dailyMotionInfos != null) {
                SyncManager.dailyMotionInfos.clear();
            }
            this.service.isInsertActivity = false;
            if (this.notifyOnFinish) {
                // With notifyOnFinish false, only the completion notice in finally reaches the
                // listeners, and no next step is started.
                action.execute(new MainThreadTask() {
                    public void runMainThread() {
                        SyncManager.nextStepWithType(SaveActivityTask.this.service, 1);
                    }
                });
            }
            // Pauses the worker thread 250 ms after the optional next-step task is queued and
            // before the completion notice is queued.
            Thread.sleep(250L);
        } catch (Exception e) {
            BraceletManager.logInfo(" 开始保存活动数据 异常：" + e.getMessage() + "::");
        } finally {
            BraceletManager.logInfo(" 开始保存活动数据 通知活动同步完成");
            // Runs after success and after a caught exception alike, so listeners always get
            // progress 1 and syncResultReceived is always reset.
            action.execute(new MainThreadTask() {
                public void runMainThread() {
                    BraceletManager.logInfo(" 开始保存活动数据 通知活动同步完成");
                    Tag listener = SyncManager.listener;
                    if (listener != null) {
                        ((SyncProgressCallback) listener).onSyncProgress(1, null);
                    }
                    BraceletManager.logInfo("通知训练同步完成");
                    SyncListener progressListener = SyncManager.progressListener;
                    if (progressListener != null) {
                        progressListener.onSyncData(1, null);
                    }
                    SaveActivityTask.this.service.syncResultReceived = false;
                }
            });
        }
    }

    public final SyncManager service;
    public final boolean notifyOnFinish;

}
