/*
 * Implements the custom clock face adapter's callback with no members of its own, and the
 * constructor keeps no reference to the activity it receives.
 */
package app.device.callback3;

import app.settings.adapter.CustomClockFaceAdapter;

import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class InstalledFaceCallback implements CustomClockFaceAdapter.CustomFaceCallback {

    public InstalledFaceCallback(InstalledDialDetailActivity activity) {
    }
}
