/*
 * Dismisses and clears the shared BluetoothPrompt.currentDialog, then calls onDenied on the stored
 * callback if it is non-null. It relies on currentDialog being set when clicked.
 */
package app.bluetooth.prompt;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BluetoothPrompt.ResultCallback dialogCallback;

    public ConfirmClickListener(BluetoothPrompt.ResultCallback msg) {
        this.dialogCallback = msg;
    }

    @Override
    public void onClick(View view) {
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
        if (this.dialogCallback != null) {
            this.dialogCallback.onDenied();
        }
    }
}
