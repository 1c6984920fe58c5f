/*
 * Connector for the bound jump rope. It loads the bound device from MachineCache when built, and
 * connectSdk asks the ICDeviceManager to add that device. Failing add results for that same device
 * become connection failures through the base class's connFail. Success is not reported here:
 * JumpDeviceDelegate calls connSuc when the connection-state event arrives.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.conn.BaseMachineConnect;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Logger;

public class JumpMachineConnect extends BaseMachineConnect {

    public ICConstant.ICAddDeviceCallBack addDeviceCallback = new ICConstant.ICAddDeviceCallBack() {
        @Override
        public void onCallBack(ICDevice iCDevice, ICConstant.ICAddDeviceCallBackCode iCAddDeviceCallBackCode) {
            Logger.logObject("JR02---连接回调了----> " + iCAddDeviceCallBackCode, iCDevice, false);
            HbBleDevice deviceInfo = JumpMachineConnect.this.deviceInfo;
            // Calls with no target device, an empty target address or a null SDK device are
            // ignored.
            if (deviceInfo == null || !StringUtils.isNotEmpty(deviceInfo.deviceAddress) || iCDevice == null)
                return;
            if (iCDevice.macAddr.equalsIgnoreCase(JumpMachineConnect.this.deviceInfo.deviceAddress)) {
                // Both success and the already-exists code count as not failed, so adding a device
                // the SDK already holds reports no failure.
                if (iCAddDeviceCallBackCode != ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess
                        && iCAddDeviceCallBackCode != ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist) {
                    JumpMachineConnect.this.notifyConnectFail();
                }
            }
        }
    };

    public JumpMachineConnect() {
        deviceInfo = MachineCache.getBindJumpDevice();
    }

    @Override
    public void notifyConnectFail() {
        connFail(deviceInfo, callBack);
    }

    @Override
    public void connectSdk() {
        ICDeviceManager.shared().addDevice(CommonUtil.toIcDevice(deviceInfo), addDeviceCallback);
    }

}
