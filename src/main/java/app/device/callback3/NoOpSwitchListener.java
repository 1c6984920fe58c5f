/*
 * Permission listener that ignores both the grant result and the activity it is given.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;
import app.permission.PermissionUtils;

public class NoOpSwitchListener implements PermissionUtils.PermissionListener {
    public NoOpSwitchListener(DeviceNotifyActivity activity) {
    }

    @Override
    public void onResult(boolean granted) {
    }
}
