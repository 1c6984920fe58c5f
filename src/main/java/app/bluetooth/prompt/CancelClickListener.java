/*
 * Negative-button handler used by showGoSettingsDialog. It closes and clears
 * BluetoothPrompt.currentDialog, and only then calls onDenied, so a prompt opened by the callback
 * is not wiped.
 */
package app.bluetooth.prompt;

import android.view.View;

import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;

public final class CancelClickListener implements View.OnClickListener {

    public final ResultCallback callback;

    public CancelClickListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
        if (callback != null) {
            callback.onDenied();
        }
    }
}
