/*
 * Clears the cached step-length test when its track save reports back, whatever the result.
 */
package app.health.sync;

import com.hb.devices.cache.CalveNexCache;

import app.callback.ResultCallback;

public final class StepTestSaveCallback implements ResultCallback<Boolean> {
    @Override
    public void onResult(Boolean result) {
        // 清除步长测试缓存
        CalveNexCache.saveCalveNexTest(null);
    }
}
