/*
 * Sync events: a start call, progress per sync type, and Integer-to-Integer values per type.
 */
package app.callback;

import java.util.Map;

public interface SyncListener {
    
    void start();
    
    void onProgress(int syncType);
    
    void onSyncData(final int syncType, Map<Integer, Integer> values);
}
