package app.device.callback3;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * Throttled click of the choose-photo row of the installed dial screen: after the storage
 * permission, the image picker opens (type 3).
 */
public class DialDetailChoosePhotoAction
        extends ThrottledClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialDetailChoosePhotoAction(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onThrottledClick() {
        InstalledDialDetailActivity.checkStoragePermission(this.dialDetailActivity, 3);
    }
}
