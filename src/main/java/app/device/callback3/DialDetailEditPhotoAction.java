package app.device.callback3;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * Throttled click of the edit-photo row of the installed dial screen: after the storage
 * permission, the dial's photo is cropped again (type 4).
 */
public class DialDetailEditPhotoAction
        extends ThrottledClickListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialDetailEditPhotoAction(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onThrottledClick() {
        InstalledDialDetailActivity.checkStoragePermission(this.dialDetailActivity, 4);
    }
}
