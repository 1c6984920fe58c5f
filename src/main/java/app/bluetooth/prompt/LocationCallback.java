/*
 * Turns the result of the permission request started by BluetoothPrompt.requestLocationPermission
 * into dialogs or a final onGranted/onDenied. It mirrors BluetoothCallback but uses
 * caller-supplied texts: message for permission prompts and locationMessage for the location-off
 * prompt. Result 1 grants only when location is on and no location permission is denied; otherwise
 * it shows a retry, app-settings or location-settings dialog. Retries go through
 * LocationRetryListener, which sets BluetoothPrompt.retryFlag.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bluetooth.prompt.BluetoothPrompt.PromptDialogHolder;
import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;
import app.log.Analytics;
import app.permission.PermissionUtils;
import app.permission.PermissionUtils.PermissionCountListener;
import com.brirenia.elsadex.theme.R;
import app.dialog.DialogFactory;

public final class LocationCallback implements PermissionCountListener {

    public final Activity activity;

    public final String message;

    public final ResultCallback callback;

    public final String locationMessage;

    public LocationCallback(Activity activity, String message, ResultCallback callback, String locationMessage) {
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        this.locationMessage = locationMessage;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            if (CommonUtil.isLocationEnabled(activity)) {
                if (PermissionUtils.isAnyDenied(activity, PermissionUtils.locationPermissions)) {
                    int currentResult = PermissionUtils.checkPermissions(activity, PermissionUtils.locationPermissions);
                    // retryFlag stays 1 after a retry until a grant resets it, so once the user
                    // has retried, a checkPermissions result of 2 replaces the retry dialog with
                    // app settings.
                    if (BluetoothPrompt.retryFlag == 1 && currentResult == 2) {
                        BluetoothPrompt.showGoSettingsDialog(activity, message, callback);
                    } else {
                        // This dialog is not stored in currentDialog, and the existing one is not
                        // dismissed first, so code that dismisses currentDialog does not reach it.
                        DialogFactory dialog = DialogFactory.create(activity, message, activity.getString(R.string.get_it), new LocationRetryListener(this));
                        dialog.show();
                    }
                } else {
                    // Clearing the marker lets the next denial start with the retry dialog again.
                    BluetoothPrompt.retryFlag = 0;
                    if (callback != null) {
                        callback.onGranted();
                    }
                }
            } else {
                if (BluetoothPrompt.currentDialog != null && BluetoothPrompt.currentDialog.isShowing()) {
                    BluetoothPrompt.currentDialog.dismissDialog();
                }
                DialogFactory msg = DialogFactory.create(activity, locationMessage, activity.getString(R.string.go_set), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only launches location settings with request code 2; the callback is not
                        // called from this button.
                        Intent goSetting = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        activity.startActivityForResult(goSetting, 2);
                        BluetoothPrompt.currentDialog.dismissDialog();
                        BluetoothPrompt.currentDialog = null;
                    }
                }, activity.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The slot is cleared before onDenied, so a prompt opened by the callback
                        // is not wiped.
                        BluetoothPrompt.currentDialog.dismissDialog();
                        BluetoothPrompt.currentDialog = null;
                        if (callback != null) {
                            callback.onDenied();
                        }
                    }
                });
                BluetoothPrompt.currentDialog = new PromptDialogHolder(msg);
                BluetoothPrompt.currentDialog.show();
            }
        } else if (result == 0) {
            if (callback != null) {
                callback.onDenied();
            }
        } else {
            // Any result other than 0 or 1 is logged with code 8001 and answered with the
            // app-settings dialog using message.
            Analytics.logErrorCode(8001);
            BluetoothPrompt.showGoSettingsDialog(activity, message, callback);
        }
    }
}
