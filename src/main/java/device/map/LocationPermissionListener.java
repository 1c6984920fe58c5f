/*
 * Starts the locator when location permission is granted; a denial does nothing, and the activity
 * passed in is not kept.
 */
package device.map;

import app.location.Locator;
import app.permission.PermissionUtils;

import com.brirenia.elsadex.ui.device.GMapActivity;

public class LocationPermissionListener implements PermissionUtils.PermissionListener {

    public LocationPermissionListener(GMapActivity activity) {
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            Locator.start2(false, false, true);
        }
    }
}
