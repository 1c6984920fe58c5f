/*
 * Upgrade button handler that holds an OTAUpdateResult. When deviceInfo.energe is under 50, it
 * closes any open upgradeDialog and shows a low-energy notice. Otherwise it hands the result to
 * startUpgradeActivity.
 */
package app.device.info;

import android.view.View;

import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.R;

import app.dialog.DialogFactory;

public class OtaLowEnergyRetryClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;
    public final OTAUpdateResult result;

    public OtaLowEnergyRetryClickListener(DeviceInfoFragment fragment, OTAUpdateResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Example: energe 30 shows the notice, while 80 starts the upgrade.
        if (fragment.deviceInfo.energe < 50) {
            if (fragment.upgradeDialog != null) {
                // The null check lets this branch run even when no upgrade dialog was ever
                // created.
                fragment.upgradeDialog.dismiss();
            }
            DialogFactory.create(fragment.getContext(),
                fragment.getString(R.string.low_energe_msg),
                fragment.getString(R.string.get_it),
                null).show();
        } else {
            fragment.startUpgradeActivity(result);
        }
    }
}
