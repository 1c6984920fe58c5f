/*
 * Maps a PermissionUtils result onto a ResultCallback for requestBluetoothPermission. Result 1
 * calls onGranted, 0 calls onDenied, and any other value logs code 8001 before also calling
 * onDenied. It shows no dialog and never touches retryFlag, so a retry that ends here leaves the
 * flag at 1.
 */
package app.bluetooth.prompt;

import app.bluetooth.prompt.BluetoothPrompt.ResultCallback;
import app.log.Analytics;
import app.permission.PermissionUtils.PermissionCountListener;

public final class ResultCallbackAdapter implements PermissionCountListener {
    public final ResultCallback callback;

    public ResultCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            if (callback != null) {
                callback.onGranted();
            }
        } else if (result == 0) {
            if (callback != null) {
                callback.onDenied();
            }
        } else {
            Analytics.logErrorCode(8001);
            if (callback != null) {
                callback.onDenied();
            }
        }
    }
}
