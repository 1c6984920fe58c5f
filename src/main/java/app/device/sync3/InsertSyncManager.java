/*
 * Holds one sync's collected data and the activity and training inserters that store it;
 * onComplete passes null to saveSyncDeviceCache and clears the data and both count holders.
 */
package app.device.sync3;

import com.melteto.iw2.bean.Iw2InsertBean;
import com.melteto.iw2.cache.IW2Cache;

import sync.base.SyncTask;

public class InsertSyncManager extends SyncTask {
	/**
	 * 准备要插入的同步数据（活动、训练、睡眠、心率等）
	 */
	public Iw2InsertBean dataHandler = new Iw2InsertBean();

	public ActivityInserter activityInserter = new ActivityInserter();
	public TrainingInserter trainInserter = new TrainingInserter();

	@Override
	public void onComplete() {
		IW2Cache.saveSyncDeviceCache(null);
		dataHandler.clear();
		insertCounts.clear();
		updateCounts.clear();
	}

}
