/*
 * Retry button for BluetoothCallback's prompt. It dismisses and clears the shared dialog and sets
 * retryFlag to 1. It then requests the location permission group again with the original activity
 * and callback.
 */
package app.bluetooth.prompt;

import android.view.View;

public class BluetoothRetryListener implements View.OnClickListener {
    public final BluetoothCallback bluetoothCallback;

    public BluetoothRetryListener(BluetoothCallback callback) {
        this.bluetoothCallback = callback;
    }

    @Override
    public void onClick(View view) {
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
        BluetoothPrompt.retryFlag = 1;
        BluetoothPrompt.requestBluetoothPermission(bluetoothCallback.activity, bluetoothCallback.callback);
    }
}
