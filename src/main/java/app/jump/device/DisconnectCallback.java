/*
 * Removal callback that treats every SDK outcome, success included, as a failed connection. It
 * calls connFail on the given connector for the held device, with no result callback.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.HbBleDevice;

public class DisconnectCallback implements ICConstant.ICRemoveDeviceCallBack {

    public final HbBleDevice device;
    public final JumpMachineConnect adr;

    public DisconnectCallback(JumpMachineConnect jumpMachineConnect, HbBleDevice device) {
        this.adr = jumpMachineConnect;
        this.device = device;
    }

    @Override
    public void onCallBack(ICDevice iCDevice, ICConstant.ICRemoveDeviceCallBackCode iCRemoveDeviceCallBackCode) {
        adr.connFail(device, null);
    }
}
