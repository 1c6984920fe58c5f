/*
 * When any result arrives, its value is ignored, the shared isNeedBind flag is cleared and the
 * stored device is passed to DeviceConnectManager's bindDevice.
 */
package app.device.bind;

import com.hb.devices.bo.HbBleDevice;

import app.callback.ResultCallback;

/**
 * @Des 结果回调后，不再需要绑定，直接走设备绑定流程
 */

public class BindResultCallback implements ResultCallback {

    public final HbBleDevice device;

    public BindResultCallback(BindManager bindManager, HbBleDevice device) {
        this.device = device;
    }

    @Override
    public void onResult(Object result) {
        DeviceConnectManager.isNeedBind = false;
        DeviceConnectManager.getInstance().bindDevice(device);
    }
}
