/*
 * Dismisses the dialog held in the notification activity's static alertDialog field whenever the
 * bound view is clicked.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;

public class NotifyDismissListener implements View.OnClickListener {

    public NotifyDismissListener(DeviceNotifyActivity activity) {

    }

    @Override
    public void onClick(View v) {
        DeviceNotifyActivity.alertDialog.dismiss();
    }
}
