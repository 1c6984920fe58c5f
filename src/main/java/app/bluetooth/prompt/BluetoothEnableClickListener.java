/*
 * Button handler that asks the system to turn Bluetooth on with the request-enable intent and
 * request code 1, then dismisses and clears BluetoothPrompt.currentDialog.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class BluetoothEnableClickListener implements View.OnClickListener {
    public final Activity activity;

    public BluetoothEnableClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        activity.startActivityForResult(enableBtIntent, 1);
        // Relies on currentDialog still being set when clicked; a null slot would throw
        // NullPointerException.
        BluetoothPrompt.currentDialog.dismissDialog();
        BluetoothPrompt.currentDialog = null;
    }
}
