/*
 * Stores one sync's collected data while holding the manager's lock: activities, then trainings,
 * sleeps and heart rates, in that order. It records the start time and whether any step threw,
 * then hands off to finishInsert with both callbacks.
 */
package app.device.sync3;

import com.hb.devices.cache.DeviceCache;

import app.callback.SyncListener;
import app.callback.Tag;
import app.log.Logger;
import app.common.util.LogUtils;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 数据插入任务.
 */
public class SyncInsertTask implements Action {
	public final InsertSyncManager manager;
	public final Tag doneCallback;
	public final SyncListener failCallback;

	public SyncInsertTask(InsertSyncManager manager, Tag doneCallback, SyncListener failCallback) {
		this.manager = manager;
		this.doneCallback = doneCallback;
		this.failCallback = failCallback;
	}

	@Override
	public void doAction(ThreadAction parent) {
		try {
			manager.lock.lock();
			manager.startTime = System.currentTimeMillis();
			// Reset on each run so an earlier failure does not carry over. The first exception
			// sets it again and skips the remaining insert steps.
			manager.insertFailed = false;
			Logger.logInfo("IW2ConnBindManagement---============开始插入数据============, 开始时间： " + manager.startTime, false);
			DeviceCache.refreshSyncDateTime();

			// 运动插入数据.
			manager.activityInserter.insertActivities(manager.dataHandler.getActivityList());
			Logger.logInfo("IW2ConnBindManagement---============【活动插入完毕】============ ", false);

			// 锻炼.
			manager.updateCounts = manager.trainInserter.insertTrainings(manager.dataHandler.getTrainList());
			LogUtils.logValue("IW2ConnBindManagement---============【训练插入完毕】============ ", manager.updateCounts, false);
			// 插入睡眠数据.
			manager.insertCounts = manager.activityInserter.insertSleeps(manager.dataHandler.getSleepDataList());
			LogUtils.logValue("IW2ConnBindManagement---============【睡眠插入完毕】============ ", manager.insertCounts, false);
			// 插入心率数据.
			manager.activityInserter.insertHeartRates(manager.dataHandler.getActivityHeartList());
			Logger.logInfo("IW2ConnBindManagement---============【锻炼时长插入完毕】============ ", false);
		} catch (Exception e) {
			manager.insertFailed = true;
			LogUtils.logValue("IW2ConnBindManagement---【警告】插入同步数据时报错了-----> ", e, true);
			e.printStackTrace();
		} finally {
			manager.lock.unlock();
			// Runs after unlock on both success and failure, so the callbacks always fire; a
			// failure reaches them as result 0.
			manager.finishInsert(doneCallback, failCallback);
		}
	}

}
