package sync.base;

import com.hb.devices.cache.CalveNexCache;

import app.homecard.SyncProgressCallback;

/**
 * Order: insert counts to tag, update counts to listener, then onComplete, then the step cache is
 * cleared.
 */
public class SyncCompleteRunnable implements Runnable {

    public final SyncFinishAction finishAction;

    public SyncCompleteRunnable(SyncFinishAction finishAction) {
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        // A non-null tag must be a SyncProgressCallback, or the cast throws.
        if (finishAction.tag != null) {
            ((SyncProgressCallback) finishAction.tag).onSyncProgress(1, finishAction.syncTask.insertCounts);
        }
        if (finishAction.listener != null) {
            finishAction.listener.onSyncData(1, finishAction.syncTask.updateCounts);
        }
        finishAction.syncTask.onComplete();
        CalveNexCache.clearNullData();
    }
}
