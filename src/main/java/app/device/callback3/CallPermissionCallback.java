/*
 * Saves the count of granted call permissions from PermissionUtils in DeviceCache, then passes the
 * same count on to an optional ResultCallback.
 */
package app.device.callback3;

import app.callback.ResultCallback;
import app.permission.PermissionUtils;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;

public class CallPermissionCallback implements PermissionUtils.PermissionCountListener {
    public final ResultCallback callback;

    public CallPermissionCallback(DeviceNotifyActivity activity, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int permissionCount) {
        // The count is cached before it is forwarded, so the callback can read the new status.
        // When callback is null, forwarding is skipped.
        DeviceCache.saveCallPermissionsStatus(permissionCount);
        if (callback != null) {
            callback.onResult(permissionCount);
        }
    }
}
