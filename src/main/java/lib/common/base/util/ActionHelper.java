package lib.common.base.util;

import android.app.Activity;

import app.bluetooth.prompt.BluetoothPrompt;

/**
 * Runs a device action once Bluetooth is on: the user is asked to turn it on first when it is off.
 */
public class ActionHelper {

    public interface ActionCallback {
        void doActions();

        void cancelAction();
    }

    public static void checkAndRun(Activity activity, final ActionCallback callback) {
        BluetoothPrompt.ensureBluetoothEnabled(activity, new BluetoothPrompt.ResultCallback() {
            @Override
            public void onDenied() {
                callback.cancelAction();
            }

            @Override
            public void onGranted() {
                callback.doActions();
            }
        });
    }
}
