/*
 * Listener used by onPrepare for the scan-then-connect retry: it ignores scan start and progress
 * and, when the scan ends, connects to DeviceConnectManager.currentDevice.
 */
package app.device.bind;

import com.hb.devices.bo.HbBleDevice;
import com.vallelia.ble.BLEManager;

import app.bluetooth.prompt.CommonUtil;
import app.callback.DeviceScanListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.bridge.DeviceManager;
import app.device.connect.ConnectPresenter;

import java.util.List;

/**
 * @Des 扫描完成后去连接当前设备
 */

public class ScanConnectCallback implements DeviceScanListener {

    public ScanConnectCallback(DeviceConnectManager deviceConnectManager) {
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onDevicesUpdated(List<HbBleDevice> devices) {

    }

    @Override
    public void onDevicesFound(List<HbBleDevice> devices) {
        DeviceManager.logDebug("isNeedBind : " + DeviceConnectManager.isNeedBind + "---扫描完成去连接---> " + DeviceConnectManager.currentDevice.deviceAddress);
        boolean isFound = false;
        if (CommonUtil.isNotEmptyList(devices)) {
            for (HbBleDevice dev : devices) {
                // Addresses are compared ignoring case against the static currentDevice, which
                // must be non-null when the scan ends.
                if (dev.deviceAddress.equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
                    isFound = true;
                    break;
                }
            }
        }
        // The connect is issued whether or not the address was found; isFound only decides whether
        // a warning and the connection state are logged.
        BLEManager.connect(DeviceHelper.toBleDevice(DeviceConnectManager.currentDevice));
        if (!isFound) {
            DeviceManager.logObjectFlagged("【警告】没有搜索到要绑定的设备---> " + DeviceConnectManager.currentDevice.deviceAddress,
                    devices, true);
            ConnectPresenter.logState(DeviceConnectManager.isNeedBind);
        }
    }
}
