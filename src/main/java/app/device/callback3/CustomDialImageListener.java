/*
 * Runs when a permission prompt completes. Mode 3 opens the image picker on the custom-dial
 * activity. Any other mode crops the dial's stored source image again.
 */
package app.device.callback3;

import android.net.Uri;

import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import app.bluetooth.prompt.PermissionGrantedCallback;

public class CustomDialImageListener implements PermissionGrantedCallback {
    public final DeviceCustomDialActivity activity;
    public final int mode;

    public CustomDialImageListener(DeviceCustomDialActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete() {
        if (mode == 3) {
            DeviceCustomDialActivity.openImagePicker(activity);
        } else {
            // Any link in this chain can be null, for example before an image has been chosen. In
            // that case nothing happens.
            if (activity.clockDial != null && activity.clockDial.imageParamBean != null && activity.clockDial.imageParamBean.sourceFile != null) {
                activity.startCrop(Uri.fromFile(activity.clockDial.imageParamBean.sourceFile));
            }
        }
    }
}
