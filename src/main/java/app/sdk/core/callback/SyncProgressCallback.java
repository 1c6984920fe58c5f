package app.sdk.core.callback;

import java.util.Map;

import app.ble.core.manager.SyncManager;

/**
 * A device sync's progress for a screen other than the live health card: handed to the sync as
 * its Tag, it hears the sync's start and its end (1 success, 2 still running, else failed).
 */
public abstract class SyncProgressCallback extends app.homecard.SyncProgressCallback {

    public SyncProgressCallback() {
        super(null);
    }

    public abstract void start();

    public abstract void onProgress(int progress);

    public abstract void finish(int isSuc, Map<Integer, Integer> infoLen);

    @Override
    public void showSyncedHint() {
        start();
    }

    @Override
    public void onSyncProgress(int result, Map<Integer, Integer> resultMap) {
        if (result == 1) {
            SyncManager.synced = true;
        }
        finish(result, resultMap);
    }
}
