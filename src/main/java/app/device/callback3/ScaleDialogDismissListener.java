/*
 * Click handler that dismisses the dialog held by ScaleDeviceInfoActivity. The dialog field must
 * be set before the click arrives.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.ScaleDeviceInfoActivity;

public class ScaleDialogDismissListener implements View.OnClickListener {
    public final ScaleDeviceInfoActivity activity;

    public ScaleDialogDismissListener(ScaleDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
