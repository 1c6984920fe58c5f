package lib.manager.app.device;

import com.brirenia.common.net.response.OTAUpdateResult;

import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;

/**
 * Asks the server for the firmware upgrade of a bound device. The callback gets null when the
 * phone is offline or the server has no answer.
 */
public class UpgradeInfoLoader {

    public static void request(String mac, ResultCallback<OTAUpdateResult> callback) {
        ScaleDeviceCache.fetchOtaUpdate(mac, callback);
    }
}
