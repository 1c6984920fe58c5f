/*
 * Turns the result of the permission request started by BluetoothPrompt.ensureLocationEnabled into
 * dialogs or a final onGranted/onDenied on the caller's ResultCallback. With result 1 it grants
 * only when location is switched on and no location permission is denied. Otherwise it shows a
 * retry, app-settings or location-settings dialog, storing each one in the shared
 * BluetoothPrompt.currentDialog after dismissing the one showing. Retries go through
 * BluetoothRetryListener, which sets BluetoothPrompt.retryFlag.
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

public final class BluetoothCallback implements PermissionCountListener {
    /**
     * BluetoothRetryListener reads both fields back when the user retries.
     */
    public final Activity activity;
    public final ResultCallback callback;

    public BluetoothCallback(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            if (CommonUtil.isLocationEnabled(activity)) {
                if (PermissionUtils.isAnyDenied(activity, PermissionUtils.locationPermissions)) {
                    int currentResult = PermissionUtils.checkPermissions(activity, PermissionUtils.locationPermissions);
                    // retryFlag stays 1 after a retry click until a grant resets it. So when this
                    // callback next sees denied location permissions and checkPermissions returns
                    // 2, it offers app settings instead of another retry prompt.
                    if (BluetoothPrompt.retryFlag == 1 && currentResult == 2) {
                        BluetoothPrompt.showGoSettingsDialog(activity, activity.getString(R.string.need_open_bls_funtion), callback);
                    } else {
                        // The earlier shared prompt is dismissed before the slot is overwritten,
                        // so it is not left open beneath the new one.
                        if (BluetoothPrompt.currentDialog != null && BluetoothPrompt.currentDialog.isShowing()) {
                            BluetoothPrompt.currentDialog.dismissDialog();
                        }
                        DialogFactory dialog = DialogFactory.create(activity, activity.getString(R.string.need_open_bls_funtion), activity.getString(R.string.get_it), new BluetoothRetryListener(this));
                        BluetoothPrompt.currentDialog = new PromptDialogHolder(dialog);
                        BluetoothPrompt.currentDialog.show();
                    }
                } else {
                    // Clearing the marker makes the next denial start again with the retry dialog
                    // rather than app settings.
                    BluetoothPrompt.retryFlag = 0;
                    if (callback != null) {
                        callback.onGranted();
                    }
                }
            } else {
                if (BluetoothPrompt.currentDialog != null && BluetoothPrompt.currentDialog.isShowing()) {
                    BluetoothPrompt.currentDialog.dismissDialog();
                }
                DialogFactory msg = DialogFactory.create(activity, activity.getString(R.string.gps_open_warn_message), activity.getString(R.string.go_set), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system location settings with request code 2; the
                        // ResultCallback is not called from this button.
                        Intent goSetting = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        activity.startActivityForResult(goSetting, 2);
                        BluetoothPrompt.currentDialog.dismissDialog();
                        BluetoothPrompt.currentDialog = null;
                    }
                }, activity.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The slot is cleared before onDenied, so a prompt that the callback opens
                        // is not wiped afterwards.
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
            // Any result other than 0 or 1 is logged under code 8001 and answered with the
            // app-settings dialog.
            Analytics.logErrorCode(8001);
            BluetoothPrompt.showGoSettingsDialog(activity, activity.getString(R.string.need_open_bls_funtion), callback);
        }
    }
}
