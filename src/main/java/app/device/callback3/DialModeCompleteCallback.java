/*
 * Runs once the needed permission is granted and continues the custom dial action chosen by mode.
 */
package app.device.callback3;

import android.net.Uri;

import app.bluetooth.prompt.PermissionGrantedCallback;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class DialModeCompleteCallback implements PermissionGrantedCallback {
    public final InstalledDialDetailActivity activity;
    public final int mode;

    public DialModeCompleteCallback(InstalledDialDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete() {
        // Mode 3 opens the image picker. Every other mode re-crops the source image already stored
        // on the current clock dial. It does nothing if the dial, its image parameters or the file
        // is missing.
        if (mode == 3) {
            InstalledDialDetailActivity.openImagePicker(activity);
        } else {
            if (activity.clockDial != null &&
                    activity.clockDial.imageParamBean != null &&
                    activity.clockDial.imageParamBean.sourceFile != null) {
                activity.startCrop(Uri.fromFile(activity.clockDial.imageParamBean.sourceFile));
            }
        }
    }
}
