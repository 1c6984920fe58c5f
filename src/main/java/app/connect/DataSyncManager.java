/*
 * Shares one list of IntListener objects across the app, and notifyDataSync pushes a single int
 * status to each of them in list order.
 */
package app.connect;

import app.callback.IntListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages data synchronization listeners.
 */
public class DataSyncManager {
    public static DataSyncManager instance;
    public List<IntListener> syncListeners;

    public DataSyncManager() {
        syncListeners = new ArrayList<>();
        syncListeners.clear();
    }

    public static synchronized DataSyncManager getInstance() {
        if (instance == null) {
            instance = new DataSyncManager();
        }
        return instance;
    }

    /**
     * Runs on the caller's thread over the live list, so a listener must not add or remove entries
     * while it is being called.
     */
    public void notifyDataSync(int status) {
        if (syncListeners != null) {
            for (IntListener listener : syncListeners) {
                listener.accept(status);
            }
        }
    }
}
