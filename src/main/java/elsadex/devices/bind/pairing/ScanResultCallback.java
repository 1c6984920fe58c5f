/*
 * Filters the devices found by a bind-screen scan down to the presenter's device type, comparing
 * case-insensitively. The first match is handed to startConnect as a fresh, not-yet-connected
 * device; with no match, the presenter's failure dialog opens with cancel and rescan actions that
 * point back to this callback. The stored device is kept so a rescan can pass it to findAndBind
 * again.
 */
package elsadex.devices.bind.pairing;

import com.hb.devices.bo.HbBleDevice;

import app.log.Logger;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class ScanResultCallback implements ResultCallback {
    final BindDevicePresenter presenter;
    final HbBleDevice device;

    ScanResultCallback(BindDevicePresenter presenter, HbBleDevice device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onResult(Object object) {
        List<HbBleDevice> hbBleDeviceList = (List<HbBleDevice>) object;
        String deviceType = presenter.deviceType;
        List<HbBleDevice> tampDeviceList = new ArrayList<>();
        for (HbBleDevice hbBleDevice : hbBleDeviceList) {
            if (deviceType.equalsIgnoreCase(hbBleDevice.deviceType)) {
                tampDeviceList.add(hbBleDevice);
            }
        }
        Logger.logInfo("扫描到 " + deviceType + " 的数量为： " + tampDeviceList.size(), false);
        // With several matches, only the first in scan order is connected, for example the first
        // of two reported devices of the same type.
        if (tampDeviceList.size() > 0) {
            // 找到设备,进行绑定操作
            presenter.startConnect(tampDeviceList.get(0), false);
        } else {
            // 未找到设备,显示绑定失败的dialog
            presenter.showBindFailDialog(new ScanCancelListener(this), new ScanRetryListener(this));
        }
    }


}
