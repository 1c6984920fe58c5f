package cn.galvilio.icdevicemanager.notify.ble.model.upload;

import java.util.List;

/** Service UUIDs found on a device. */
public class ICBleUScanServiceModel extends ICBleUBaseModel {
    public List<String> services;
}
