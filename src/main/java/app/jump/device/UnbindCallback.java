/*
 * Removal callback for unbinding. It logs the SDK's result code and, when a listener is given,
 * reports 1 with an empty message for every outcome, failures included.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import app.callback.PairListener;
import app.log.Logger;

public class UnbindCallback implements ICConstant.ICRemoveDeviceCallBack {

    public final PairListener callback;

    public UnbindCallback(JumpMachineConnect jumpMachineConnect, PairListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCallBack(ICDevice iCDevice, ICConstant.ICRemoveDeviceCallBackCode iCRemoveDeviceCallBackCode) {
        Logger.logObject("器械--解绑---> " + iCRemoveDeviceCallBackCode, iCDevice, false);
        if (callback != null)
            callback.accept(1, "");
    }
}
