package app.ble.core.manager;

import com.hb.devices.cache.DeviceCache;

import app.callback.SyncListener;
import app.device2.DeviceManager;
import app.sdk.core.callback.SyncProgressCallback;

/**
 * Starts the device's syncs for a screen and tells whether one has succeeded: the training sync
 * reports to a SyncListener, the activity sync to a SyncProgressCallback.
 */
public class SyncManager {

    /** Set once an activity sync has succeeded since the app started. */
    public static boolean synced;

    /** Starts the training sync; the listener hears its end. */
    public static void registerListener(SyncListener listener) {
        DeviceManager.getInstance().removeUserState(listener);
    }

    public static void unregisterListener(SyncListener listener) {
        DeviceManager.getInstance().setUserState(listener);
    }

    /** Starts the activity sync; the callback hears its start and end. */
    public static void addSyncCallback(SyncProgressCallback callback) {
        DeviceManager.getInstance().setWorkState(callback);
    }

    public static void removeSyncCallback(SyncProgressCallback callback) {
        DeviceManager.getInstance().removeWorkState(callback);
    }

    public static boolean isSynced() {
        return synced;
    }

    /** Whether a sync succeeded within the given days (the sync tip then stays away). */
    public static boolean isTipShown(int days) {
        return DeviceCache.isSyncSucWithDays(days);
    }

    public static void markTipShown() {
        DeviceCache.refreshSyncDateTime();
    }
}
