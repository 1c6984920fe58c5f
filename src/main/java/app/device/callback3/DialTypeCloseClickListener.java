/*
 * Close handler for the disconnect dialog on the dial type list. It clears the dialog reference,
 * finishes the device info screens, pops the activity stack back to NewDialActivity, finishes this
 * screen and resets the shared dialog-shown flag.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceInfoActivity;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import app.control.stack.ActivityStack;

public class DialTypeCloseClickListener implements View.OnClickListener {
    public final DialTypeListActivity activity;

    public DialTypeCloseClickListener(DialTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.disconnectDialog = null;
        DeviceInfoActivity.finishAll();
        ActivityStack.getInstance().popUntil(NewDialActivity.class);
        activity.finish();
        NewDialActivity.disconnectDialogShown = false;
    }
}
