package app.bluetooth.prompt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The button of the "please turn on Bluetooth" prompt: asks the system to turn Bluetooth on (the
 * answer comes back to the activity's onActivityResult with request code 1).
 */
public class BluetoothEnableListener implements View.OnClickListener {
    public final Activity activity;

    public BluetoothEnableListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
            BluetoothPrompt.currentDialog = null;
        }
    }
}
