/*
 * Handles the result of the scan run before binding. Only onDevicesFound acts: it looks for
 * Iw1DeviceManager.currentDevice by address, ignoring case. On the first match it pairs that
 * device. If nothing matches, it turns automatic binding back on and reports a failed connection.
 */
package app.device.config.sync;

import com.hb.devices.bo.HbBleDevice;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.callback.DeviceScanListener;
import app.device.connect.ConnectPresenter;
import app.common.util.LogUtils;

import java.util.List;

public class BindScanCallback implements DeviceScanListener {

    public final Iw1DeviceManager controller;

    /**
     * Used only in the log message written when the device is not found.
     */
    public final HbBleDevice targetDevice;

    public BindScanCallback(Iw1DeviceManager controller, HbBleDevice targetDevice) {
        this.controller = controller;
        this.targetDevice = targetDevice;
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onDevicesUpdated(List<HbBleDevice> deviceList) {

    }

    @Override
    public void onDevicesFound(List<HbBleDevice> deviceList) {
        boolean found = false;

        if (CommonUtil.isNotEmptyList(deviceList)) {
            for (HbBleDevice device : deviceList) {
                if (device.getDeviceAddress().equalsIgnoreCase(Iw1DeviceManager.currentDevice.deviceAddress)) {
                    found = true;
                    Logger.logInfo("【恭喜】扫描到了此设备，接着去绑定----", false);
                    // Only the scanned name is checked, so a match named "IW1" leaves
                    // currentDevice's name unchanged.
                    if (device.deviceName.contains("IW1 Pro")) {
                        Iw1DeviceManager.currentDevice.deviceName = "IW1 Pro";
                    }
                    //开始绑定
                    controller.pairCurrentDevice();
                    break;
                }
            }
        }
        // A null or empty list also takes this path.
        if (!found) {
            ConnectPresenter.logState(true);
            LogUtils.log("【抱歉】没有扫描到此设备，此设备可能被其他手机连接---> ", targetDevice, true);

            //扫描不出来，就继续自动扫描
            controller.setAutoBind(true);
            //扫描失败
            controller.onConnectFailed();
        }
    }
}
