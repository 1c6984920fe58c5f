package cn.galvilio.icdevicemanager.notify.ble.model.upload;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** The link to a device went up or down. */
public class ICBleUConnectModel extends ICBleUBaseModel {
    public ICConstant.ICDeviceConnectState state;
}
