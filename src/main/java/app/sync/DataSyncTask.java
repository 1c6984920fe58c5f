package app.sync;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import scale.callback.ValueMapCallback;

/**
 * One data sync pass: when it started, what it stored (counts by type), and the report when it
 * is done.
 */
public class DataSyncTask {

    public static final String KEY_REFRESH_TIME = "data_sync_refresh_time";
    /** The type reported for a weight sync. */
    public static final int TYPE_WEIGHT = 1;

    public long startTime;
    public Map<Integer, Integer> counts = new HashMap<>();

    /** Remembers when data was last synced. */
    public void saveRefreshTime() {
        MMKV.defaultMMKV().putLong(KEY_REFRESH_TIME, System.currentTimeMillis());
    }

    public static long getRefreshTime() {
        return MMKV.defaultMMKV().getLong(KEY_REFRESH_TIME, 0L);
    }

    public void finishSync(ValueMapCallback listener) {
        if (listener != null) listener.dispatch(TYPE_WEIGHT, counts != null ? counts : new HashMap<Integer, Integer>());
    }
}
