package app.sport.jumpstart;

import android.content.Intent;
import android.view.View;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import app.clockdial.cloud.JumpUtils;

public class BindDeviceClickListener implements View.OnClickListener {

    public final JumpInfoFragment fragment;

    public BindDeviceClickListener(JumpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity to start from, so the tap is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        final int connStatus = JumpUtils.getConnectStatus2();
        // Only status 7002 opens binding. Any other status, including 7000 shown as connected,
        // ignores the tap.
        if (connStatus == 7002) {
            HbBleDevice hbBleDevice = MachineCache.getBindJumpDevice();
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), DeviceBindingActivity.class);
            intent.putExtra("key_device", hbBleDevice);
            intent.putExtra("key_come_source", 3);
            fragment.startActivity(intent);
        }
    }
}
