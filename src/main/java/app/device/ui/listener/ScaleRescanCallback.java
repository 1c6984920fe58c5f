/*
 * Handles scan results while re-binding a scale. It looks for the first stored device's address
 * among the scanned devices. If that device is paired, or uses the A6 protocol and is
 * unregistered, it starts a fresh connect through the view model. In every other case it logs and
 * asks BleManager to reconnect with no callback.
 */
package app.device.ui.listener;

import app.bean.DeviceRecord;
import app.log.Logger;
import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.scale2.BleManager;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.devices.bind.ScaleDeviceBindingActivity;
import com.calrovia.ble.bean.LsDeviceInfo;

import java.util.List;

public class ScaleRescanCallback implements ResultCallback {
    public final ScaleDeviceBindingActivity activity;

    public ScaleRescanCallback(ScaleDeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {

        List<HbBleDevice> devices = (List<HbBleDevice>) o;
        boolean rebindDevice = false;
        if (devices != null && devices.size() > 0) {
            // Only the first stored record is compared. The list is non-empty when this callback
            // was started by ScaleDeviceListCallback.
            DeviceRecord targetDevice = activity.devices.get(0);
            for (HbBleDevice device : devices) {
                // The addresses are compared exactly, so their case must match.
                if (targetDevice.d_mac.equals(device.deviceAddress)) {
                    LsDeviceInfo info = DeviceHelper.toLsDeviceInfo(device);
                    // 已配对，或A6协议且未注册时重新绑定
                    if (null != info) {
                        if (info.getPairStatus() == 1) {
                            rebindDevice = true;
                        } else if ("A6".equalsIgnoreCase(info.getProtocolType()) && info.getRegisterStatus() == 0) {
                            rebindDevice = true;
                        }
                    }
                    if (rebindDevice) {
                        Logger.logInfoWithTag("【Scale】ScaleBinding",
                                "Scale  重新扫描得到数据然后重新注册绑定：" + device.deviceAddress + "::" + device.extra.toString(),
                                true);
                        activity.viewModel.startConnect(device, true);
                        // Returning here skips the reconnect below, so each result leads to either
                        // a connect or a reconnect, never both.
                        return;
                    }
                }
            }
        }
        Logger.logInfoWithTag("【Scale】ScaleBinding",
                "Scale 未扫描或已注册无需重新绑定，重连 onResult：" + activity.device.deviceAddress + "::" + activity.device.extra.toString(),
                true);
        BleManager.reconnect((IntResultCallback) null);
    }
}
