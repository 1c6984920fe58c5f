/*
 * Button handler that requests the location permission group again through
 * BluetoothPrompt.requestBluetoothPermission, posted with runOnUiThread so the request starts on
 * the UI thread. It neither sets retryFlag nor touches currentDialog.
 */
package app.bluetooth.prompt;

import android.app.Activity;
import android.view.View;

import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;

public final class RetryOnUiClickListener implements View.OnClickListener {

    public final Activity activity;
    public final ResultCallback dialogCallback;

    public RetryOnUiClickListener(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.dialogCallback = callback;
    }

    @Override
    public void onClick(View v) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BluetoothPrompt.requestBluetoothPermission(activity, dialogCallback);
            }
        });
    }
}
