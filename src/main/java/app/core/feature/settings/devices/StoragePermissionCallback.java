package app.core.feature.settings.devices;

import android.net.Uri;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.PermissionGrantedCallback;

/**
 * Storage is granted on the installed dial screen: type 3 opens the image picker, any other type
 * crops the dial's photo again.
 */
public class StoragePermissionCallback implements PermissionGrantedCallback {
    public final InstalledDialDetailActivity activity;
    public final int type;

    public StoragePermissionCallback(InstalledDialDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onComplete() {
        if (type == 3) {
            InstalledDialDetailActivity.openImagePicker(activity);
        } else if (activity.clockDial != null && activity.clockDial.imageParamBean != null && activity.clockDial.imageParamBean.sourceFile != null) {
            activity.startCrop(Uri.fromFile(activity.clockDial.imageParamBean.sourceFile));
        }
    }
}
