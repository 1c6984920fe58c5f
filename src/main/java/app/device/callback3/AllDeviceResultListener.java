/*
 * Receives connection results for the all-devices screen, storing each one on the activity and
 * passing it with a fixed label to AppUtils.setBoolFlag.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.callback.IntResultCallback;
import app.util.AppUtils;

public class AllDeviceResultListener implements IntResultCallback {
    public final AllDeviceActivity allDeviceActivity;

    public AllDeviceResultListener(AllDeviceActivity activity) { this.allDeviceActivity = activity; }

    @Override
    public void onResult(int result) {
        this.allDeviceActivity.connectState = result;
        AppUtils.setBoolFlag("切换设备 --- 返回了---> ", result, false);
        // For 7000, an open fail dialog is dismissed, and the device list reloads only when no
        // dialog exists.
        if (result == 7000) {
            if (this.allDeviceActivity.bindFailDialog != null) {
                this.allDeviceActivity.bindFailDialog.dismiss();
            } else {
                this.allDeviceActivity.loadDevices();
            }
        }
        if (result == 7002) {
            this.allDeviceActivity.runSafelyOnUiThread();
            // For 7002, a new fail dialog is built when none exists or the last one was dismissed;
            // otherwise the existing one is shown again.
            if (this.allDeviceActivity.bindFailDialog == null || this.allDeviceActivity.bindFailDialog.isDismiss()) {
                this.allDeviceActivity.showBindFailDialog();
            } else {
                this.allDeviceActivity.bindFailDialog.show();
            }
        }
    }
}
