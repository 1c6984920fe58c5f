/*
 * Runs the database insert stage of one sync while holding the holder's lock. It links rates to
 * activities, refreshes the sync time, then inserts activities, sleeps, training, GPS and heart
 * rates in that order. Any exception sets insertFailed and skips the remaining steps. In every
 * case the lock is released and finishInsert is called on the calling thread.
 */
package device.sync.insert;

import com.hb.devices.cache.DeviceCache;

import app.callback.Tag;
import app.callback.SyncListener;
import app.device.bridge.DeviceManager;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 数据库插入操作
 */
public class SyncInsertTask implements Action {

    public final SyncDataHolder sync;

    public final Tag callback;

    public final SyncListener state;

    public SyncInsertTask(SyncDataHolder syncTask, Tag task, SyncListener listener) {
        this.sync = syncTask;
        this.callback = task;
        this.state = listener;
    }

    @Override
    public void doAction(ThreadAction pool) {

        try {
            sync.lock.lock();
            // startTime and insertFailed are reset at the start of each run, so the values seen by
            // finishInsert describe this run only.
            sync.startTime = System.currentTimeMillis();
            sync.insertFailed = false;

            DeviceManager.logDebug("============开始插入数据============, 开始时间： " + sync.startTime);

            if (sync.syncBean != null) {
                // 链接 同步的心率数据
                SyncDataHolder.linkRatesToActivities(sync);

                //设置最后一次更新的时间
                DeviceCache.refreshSyncDateTime();

                //1.活动数据
                HealthDataInserter.getInstance().insertActivities(sync.syncBean.getActivityList());
                DeviceManager.logDebug("============【活动插入完毕】============ ");

                //2.睡眠数据
                sync.insertCounts = HealthDataInserter.getInstance().insertSleeps(sync.syncBean.getSleepList());
                DeviceManager.logObject("============【睡眠插入完毕】============ ", sync.insertCounts);

                //3.锻炼数据
                sync.updateCounts = TrainingSync.getInstance().saveTrainingData(sync.syncBean.getTrainList());
                DeviceManager.logObject("============【训练插入完毕】============ ", sync.updateCounts);

                //4.锻炼gps
                TrainingSync.getInstance().saveGpsData(sync.syncBean.getGpsList());
                DeviceManager.logDebug("============【GPS插入完毕】============ ");

                //5.锻炼时长，额外匹配过来
                HealthDataInserter.getInstance().insertHeartRates(sync.syncBean.getHeartRateList());
                DeviceManager.logDebug("============【锻炼时长插入完毕】============ ");

            } else {
                DeviceManager.logInfo("【提示】插入对象insertSyncBean为空。");
            }

        } catch (Exception e) {
            sync.insertFailed = true;
            DeviceManager.logInfo("---【警告】插入同步数据时报错了-----> " + e.getMessage());
            e.printStackTrace();
        } finally {

            // The lock is released before finishInsert, so the callback runs without holding it.
            sync.lock.unlock();

            //在当前线程里面回调 state
            sync.finishInsert(callback, state);
        }

    }
}
