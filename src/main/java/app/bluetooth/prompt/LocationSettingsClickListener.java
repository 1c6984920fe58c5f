/*
 * Button handler that opens the system location settings with request code 2, dismisses and clears
 * BluetoothPrompt.currentDialog, and then calls onGranted if a callback is set.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ResultCallback dialogCallback;

    public LocationSettingsClickListener(Activity activity, ResultCallback msg) {
        this.activity = activity;
        this.dialogCallback = msg;
    }

    @Override
    public void onClick(View view) {
        Intent goSetting = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivityForResult(goSetting, 2);
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
        // onGranted fires right after settings are launched, before the user has changed anything,
        // so the callback cannot assume location is already on.
        if (dialogCallback != null) {
            dialogCallback.onGranted();
        }
    }
}
