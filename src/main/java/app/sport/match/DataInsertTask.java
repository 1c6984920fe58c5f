/*
 * Stores one sync run's parsed data from the holder's insertBean on a worker thread, in a fixed
 * order: activity steps, blood oxygen, trainings matched through ExerciseMatcher, sleep, heart
 * rate, then point summaries. The results of training matching and of sleep saving are kept on the
 * holder as updateCounts and insertCounts. The holder's finishInsert is called with both callbacks
 * whether or not the writes succeed.
 */
package app.sport.match;

import com.hb.devices.cache.DeviceCache;

import app.callback.SyncListener;
import app.callback.Tag;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.common.util.LogUtils;

/**
 * 插入同步数据
 */
public class DataInsertTask implements Action {

    public final SyncDataHolder syncData;
    public final Tag activityCallback;
    public final SyncListener trainCallback;

    public DataInsertTask(SyncDataHolder holder, Tag activityCb, SyncListener trainCb) {
        syncData = holder;
        activityCallback = activityCb;
        trainCallback = trainCb;
    }

    @Override
    public void doAction(ThreadAction action) {
        try {
            // The start time is stored on the holder before any write, so it marks the start of
            // insertion rather than of the device query.
            syncData.startTime = System.currentTimeMillis();
            Logger.logInfo("IW1---============开始插入数据============, 开始时间： " + syncData.startTime, false);
            DeviceCache.refreshSyncDateTime();

            syncData.activityCache.saveStepData(syncData.insertBean.getActivityList(), syncData.insertBean.getActivityItemList());
            Logger.logInfo("IW1---============【活动插入完毕】============ ", false);
            syncData.activityCache.saveBloodOxygenData(syncData.insertBean.getOxygenDataList());
            Logger.logInfo("IW1---============【血氧插入完毕】============ ", false);
            //插入运动
            syncData.updateCounts = syncData.trainCache.matchTrainings(syncData.insertBean.getTrainList(), syncData.insertBean.getTrainHeartList(), syncData.insertBean.getTrainCaloriesList(), syncData.insertBean.getTrainStepList(), syncData.insertBean.getSpeedKmList(), syncData.insertBean.getSpeedMiList());

            // updateCounts now holds what matchTrainings returned for the six training lists.
            LogUtils.log("IW1---============【训练插入完毕】============ ", syncData.updateCounts, false);
            // insertCounts is replaced by the result of saving sleep; onComplete later clears both
            // of these count collections.
            syncData.insertCounts = syncData.activityCache.saveSleepData(syncData.insertBean.getSleepDataList());
            LogUtils.log("IW1---============【睡眠插入完毕】============ ", syncData.insertCounts, false);
            syncData.activityCache.saveHeartRateData(syncData.insertBean.getActivityHeartList());
            Logger.logInfo("IW1---============【锻炼时长插入完毕】============ ", false);
            DeviceHelper.handlePointSummaryList(syncData.insertBean.getPointSummaryList());
        } catch (Exception e) {
            // An exception skips every remaining step, while data already written by earlier steps
            // stays stored.
            Logger.logError("IW1---【警告】插入同步数据时报错了-----> " + e.getMessage(), true);
            e.printStackTrace();
        } finally {
            // Placed in finally so the activity and training callbacks are reached even when
            // insertion fails.
            syncData.finishInsert(activityCallback, trainCallback);
        }
    }

}
