/*
 * Sits between OtaCheckCallback and the caller of OtaVersionChecker. Every result, null included,
 * is first saved with saveOtaUpgradeInfo, so a failed check overwrites the stored info with an
 * empty string. The result then goes to the callback held by the checker.
 */
package app.scale.upload;

import com.brirenia.common.net.response.OTAUpdateResult;

import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;

/**
 * Saves OTA result to cache and forwards to original callback
 */
public class OtaResultForwarder implements ResultCallback {
    public final OtaVersionChecker checker;

    public OtaResultForwarder(OtaVersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(Object obj) {
        OTAUpdateResult result = (OTAUpdateResult) obj;
        ScaleDeviceCache.saveOtaUpgradeInfo(result);
        ResultCallback callback = checker.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
