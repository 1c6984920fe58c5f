/*
 * Holds the buffers for one sync run: insertBean for parsed device data, plus the activity and
 * exercise stores that DataInsertTask writes through. onComplete clears the sync device cache, the
 * bean and both count collections.
 */
package app.sport.match;

import com.melteto.sw.bean.SwInsertBean;
import com.melteto.sw.cache.SwCache;

import sync.base.SyncTask;

public class SyncDataHolder extends SyncTask {

    public SwInsertBean insertBean = new SwInsertBean();
    public ActivitySyncManager activityCache = new ActivitySyncManager();
    public ExerciseMatcher trainCache = new ExerciseMatcher();

    @Override
    public void onComplete() {
        SwCache.saveSyncDeviceCache(null);
        insertBean.clear();
        insertCounts.clear();
        updateCounts.clear();
    }
}
