/*
 * Entry points and shared state for a Bluetooth-and-permission prompt flow. ensureBluetoothEnabled
 * checks the default adapter: if it is off, it shows a dialog that launches the enable request,
 * and otherwise it calls ensureLocationEnabled. That method hands a permission request to
 * PermissionUtils with a BluetoothCallback, which drives the follow-up dialogs. The static
 * currentDialog slot holds the prompt the flow tracks, and the listener classes clear it on click.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import app.log.Analytics;
import app.permission.PermissionUtils;
import com.brirenia.elsadex.theme.R;
import app.dialog.DialogFactory;

import java.lang.ref.WeakReference;

public class BluetoothPrompt {

    /**
     * Static, so it is shared by every activity using the flow; it must go back to null once its
     * dialog is dismissed.
     */
    public static PromptDialogHolder currentDialog;
    /**
     * Set to 1 by the retry listeners and back to 0 on a full grant.
     */
    public static int retryFlag;

    public static void requestLocationPermission(Activity activity, String locationMessage,
                                                 String gpsMessage, ResultCallback dialogCallback) {
        // The caller's locationMessage becomes LocationCallback.message (permission prompts), and
        // gpsMessage becomes its locationMessage (location-off prompt).
        LocationCallback callback = new LocationCallback(activity, locationMessage, dialogCallback, gpsMessage);
        PermissionUtils.requestPermissionsWithCount(activity, PermissionUtils.bluetoothPermissions, callback);
    }

    public static void ensureBluetoothEnabled(final Activity activity, final ResultCallback dialogCallback) {

        if (!isBluetoothEnabled()) {
            Analytics.logErrorCode(8000);
            // Any exception from dismissing the old dialog is swallowed, and finally clears the
            // slot either way so that the new dialog can take it.
            try {
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismissDialog();
                }
            } catch (Exception e) {

            } finally {
                currentDialog = null;
            }
            // With a null activity no dialog is shown, and dialogCallback is not called on this
            // path.
            if (activity != null) {
                currentDialog = new PromptDialogHolder(DialogFactory.create(activity, activity.getString(R.string.please_open_ble), activity.getString(R.string.get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens while the activity is finishing; otherwise the enable
                        // request goes out with request code 1 and the slot is cleared.
                        if (!activity.isFinishing()) {
                            Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            activity.startActivityForResult(enableBtIntent, 1);
                            BluetoothPrompt.currentDialog = null;
                        }
                    }
                }));
                currentDialog.show();
            }
            // This call stops here and does not go on to ensureLocationEnabled.
            return;
        } else {
            ensureLocationEnabled(activity, dialogCallback);
        }
    }

    public static void ensureLocationEnabled(Activity activity, ResultCallback dialogCallback) {

        BluetoothCallback callback = new BluetoothCallback(activity, dialogCallback);
        PermissionUtils.requestPermissionsWithCount(activity, PermissionUtils.bluetoothPermissions, callback);
    }

    public static void requestBluetoothPermission(Activity activity, ResultCallback dialogCallback) {

        ResultCallbackAdapter callback = new ResultCallbackAdapter(dialogCallback);
        PermissionUtils.requestPermissionsWithCount(activity, PermissionUtils.locationPermissions, callback);
    }

    public static void showGoSettingsDialog(Activity activity, String message, ResultCallback callback) {

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismissDialog();
        }
        // The positive button opens app settings and the negative one reports denial; both end by
        // clearing currentDialog.
        DialogFactory dialog = DialogFactory.create(activity, message, activity.getString(R.string.go_set), new PermissionCancelListener(activity, callback), activity.getString(R.string.cancel), new CancelClickListener(callback));
        currentDialog = new PromptDialogHolder(dialog);
        currentDialog.show();
    }

    public interface ResultCallback {
        void onDenied();

        void onGranted();
    }

    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which is reported as
        // disabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public static class PromptDialogHolder {
        /**
         * Because the reference is weak, each method treats a cleared referent as nothing to do.
         * DialogFactory is read back as an AlertDialog.
         */
        public WeakReference<DialogFactory> dialog;

        public PromptDialogHolder(DialogFactory dialog) {

            this.dialog = new WeakReference<>(dialog);
        }

        public void dismissDialog() {
            if (this.dialog == null) {
                return;
            }
            AlertDialog dialog = this.dialog.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            if (this.dialog == null) {
                return false;
            }
            AlertDialog dialog = this.dialog.get();
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }

        public void show() {
            if (this.dialog == null) {
                return;
            }
            DialogFactory dialog = this.dialog.get();
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
