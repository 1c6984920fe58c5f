/*
 * Permission listener whose onResult ignores the reported flag, so a permission answer leaves the
 * notification list state unchanged.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;

import app.permission.PermissionUtils;

public class DeviceNotifyPermissionListener implements PermissionUtils.PermissionListener {
    public DeviceNotifyPermissionListener(DeviceNotifyListActivity activity) {}

    @Override
    public void onResult(boolean result) {}
}
