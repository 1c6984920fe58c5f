/*
 * Forwards a permission count result: the status is first saved through DeviceCache and only then
 * handed to the optional result callback.
 */
package app.device.callback3;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;

import app.callback.ResultCallback;
import app.permission.PermissionUtils;

public class CallPermissionStatusListener implements PermissionUtils.PermissionCountListener {
    public final ResultCallback callback;

    public CallPermissionStatusListener(DeviceNotifyListActivity activity, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int result) {
        DeviceCache.saveCallPermissionsStatus(result);
        ResultCallback resultCallback = this.callback;
        // A null callback is allowed, and the count is still cached in that case.
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }
}
