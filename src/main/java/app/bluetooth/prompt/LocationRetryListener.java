/*
 * Retry button for LocationCallback's prompt. It sets retryFlag to 1 and requests the location
 * permission group again with the original activity and callback, leaving currentDialog untouched.
 */
package app.bluetooth.prompt;

import android.view.View;

public class LocationRetryListener implements View.OnClickListener {
    public final LocationCallback locationCallback;

    public LocationRetryListener(LocationCallback callback) {
        this.locationCallback = callback;
    }

    @Override
    public void onClick(View view) {
        BluetoothPrompt.retryFlag = 1;
        BluetoothPrompt.requestBluetoothPermission(locationCallback.activity, locationCallback.callback);
    }
}
