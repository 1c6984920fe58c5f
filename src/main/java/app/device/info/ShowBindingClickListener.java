/*
 * Click handler that opens DeviceBindingActivity with a showNotice flag, but only in one connect
 * state.
 */
package app.device.info;

import android.os.Bundle;
import android.view.View;

import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import app.clockdial.cloud.DeviceHelper;

public class ShowBindingClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;

    public ShowBindingClickListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Acts only when connectStatus equals 7002; any other value makes the click do nothing.
        if (fragment.connectStatus == 7002) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("showNotice", true);
            DeviceHelper.openActivity(fragment.getContext(), DeviceBindingActivity.class, false, bundle);
        }
    }
}
