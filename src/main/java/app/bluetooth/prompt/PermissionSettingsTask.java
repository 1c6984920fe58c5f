/*
 * A BindResetCallback that opens the app's settings screen for the stored activity when reset
 * fires.
 */
package app.bluetooth.prompt;

import android.app.Activity;

import app.permission.PermissionUtils;
import app.popup.listener.BindResetCallback;

public final class PermissionSettingsTask implements BindResetCallback {
    public final Activity activity;

    public PermissionSettingsTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        PermissionUtils.openAppSettings(activity);
    }
}
