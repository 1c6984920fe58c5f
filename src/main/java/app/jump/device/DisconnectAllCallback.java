/*
 * Removes every stored device from the ICDeviceManager except the one passed in, using the stored
 * device list that arrives in onResult. Each entry whose address differs from the kept device
 * becomes an ICDevice. All of them are handed to the SDK in a single removeDevices call. The
 * removal outcome goes to the supplied remove callback, not to this class.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.log.Logger;

import java.util.LinkedList;
import java.util.List;

public class DisconnectAllCallback implements ResultCallback {

    public final HbBleDevice device;
    public final ICConstant.ICRemoveDeviceCallBack removeCallback;

    public DisconnectAllCallback(JumpMachineConnect jumpMachineConnect, HbBleDevice device, ICConstant.ICRemoveDeviceCallBack removeCallback) {
        this.device = device;
        this.removeCallback = removeCallback;
    }

    @Override
    public void onResult(Object result_) {
        // The result is cast unchecked, so anything other than a list of DeviceInfoEntry fails
        // here with a ClassCastException.
        List<DeviceInfoEntry> result = (List<DeviceInfoEntry>) result_;
        List<ICDevice> icDeviceList = new LinkedList<>();
        ICDevice icDevice;
        HbBleDevice hbBleDevice;
        if (CommonUtil.isNotEmptyList(result)) {
            for (DeviceInfoEntry infoEntry : result) {
                // 跳过传入的设备，其余设备全部移除
                if (infoEntry.d_mac.equalsIgnoreCase(device.deviceAddress)) {
                    continue;
                }
                hbBleDevice = new HbBleDevice();
                hbBleDevice.connStatus = 7002;
                hbBleDevice.deviceAddress = infoEntry.d_mac;
                hbBleDevice.deviceType = infoEntry.d_type;
                hbBleDevice.deviceName = infoEntry.d_name;
                icDevice = CommonUtil.toIcDevice(hbBleDevice);
                icDeviceList.add(icDevice);
            }
        }
        // This call is reached even with an empty list, as when the result is null or empty or
        // holds only the kept device.
        ICDeviceManager.shared().removeDevices(icDeviceList, removeCallback);
        Logger.logObject("跳绳---断开全部连接--->", icDeviceList, false);
    }

}
