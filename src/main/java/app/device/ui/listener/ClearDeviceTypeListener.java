/*
 * Click handler on the device chooser that empties the preselected device type and then requests
 * camera permission, so later code that reads defaultDeviceType sees it empty.
 */
package app.device.ui.listener;

import android.view.View;

import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

public class ClearDeviceTypeListener implements View.OnClickListener {
    public final ChooseDeviceActivity activity;

    public ClearDeviceTypeListener(ChooseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            /*清除deviceType*/
        activity.defaultDeviceType = "";
        ChooseDeviceActivity.requestCameraPermission(activity);
    }
}
