/*
 * Positive-button handler of BluetoothPrompt.showGoSettingsDialog. It opens the app's settings
 * page through PermissionUtils, dismisses and clears the shared dialog, then reports onDenied. The
 * caller therefore hears denial even though settings were opened.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.view.View;

import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;
import app.permission.PermissionUtils;

public final class PermissionCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final ResultCallback callback;

    public PermissionCancelListener(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.openAppSettings(activity);
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
        if (callback != null) {
            callback.onDenied();
        }
    }
}
