/*
 * Handles a finished scan for the scan screen: it decorates each found device with its icon and
 * signal-strength background, sorts the list and copies it into the presenter's list. An empty
 * result either opens the not-found dialog, if the scan screen is on top, or is recorded in
 * noDevicesFound so no dialog appears over another screen.
 */
package elsadex.devices.bind.pairing;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;

import java.util.Collections;
import java.util.List;

public class DeviceListCallback implements ResultCallback {
    public final DeviceScanPresenter presenter;

    public DeviceListCallback(DeviceScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object object) {
        List<HbBleDevice> devices = (List<HbBleDevice>) object;
        for (HbBleDevice device : devices) {
            device.iconId = presenter.isScaleDevice ? CommonUtil.deviceImageRes(device.deviceType)
                    : CommonUtil.deviceImageRes(device.deviceType);
            device.rSSILevelBgId = device.getRSSILevelBgId();
        }
        try {
            // A failed sort is only printed, and the devices are still published in whatever order
            // the list is in after the attempt.
            Collections.sort(devices);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scanning is marked finished before the list is replaced, on both the empty and non-empty
        // paths.
        presenter.isScanning.set(false);
        presenter.deviceList.clear();
        presenter.deviceList.addAll(devices);

        if (presenter.deviceList.size() == 0) {
            if (CommonUtil.isAppTopActivity(DeviceScanActivity.class)) {
                presenter.noDevicesFound = false;
                presenter.showNotFoundDialog();
            } else {
                presenter.noDevicesFound = true;
            }
        } else {
            // hasDevices is only ever set to true here; an empty result does not clear it.
            presenter.hasDevices.set(true);
        }
    }
}
