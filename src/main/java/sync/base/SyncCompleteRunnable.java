package sync.base;

import com.hb.devices.cache.CalveNexCache;

import app.homecard.SyncProgressCallback;

/**
 * Order: insert counts to tag, update counts to listener, then onComplete, then the step cache is
 * cleared. Both get result 1, or 0 when the insert failed.
 */
public class SyncCompleteRunnable implements Runnable {

    public final SyncFinishAction finishAction;

    public SyncCompleteRunnable(SyncFinishAction finishAction) {
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        int result = finishAction.syncTask.insertFailed ? 0 : 1;
        // A non-null tag must be a SyncProgressCallback, or the cast throws.
        if (finishAction.tag != null) {
            ((SyncProgressCallback) finishAction.tag).onSyncProgress(result, finishAction.syncTask.insertCounts);
        }
        if (finishAction.listener != null) {
            finishAction.listener.onSyncData(result, finishAction.syncTask.updateCounts);
        }
        finishAction.syncTask.onComplete();
        CalveNexCache.clearNullData();
    }
}
