/*
 * Close handler for the disconnect dialog on NewDialActivity. It clears the dialog reference,
 * finishes the device info screens and this activity, and resets the shared dialog-shown flag.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceInfoActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class NewDialCloseClickListener implements View.OnClickListener {
    public final NewDialActivity activity;

    public NewDialCloseClickListener(NewDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.disconnectDialog = null;
        DeviceInfoActivity.finishAll();
        activity.finish();
        NewDialActivity.disconnectDialogShown = false;
    }
}
