/*
 * Click handler that dismisses the fragment's upgradeDialog. No null check is made, so the dialog
 * must exist when the click arrives.
 */
package app.device.info;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;

    public DismissDialogClickListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.upgradeDialog.dismiss();
    }
}
