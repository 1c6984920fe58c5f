package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Notifications of a characteristic were turned on or off. */
public class ICBleUSetNotifyModel extends ICBleUBaseModel {
    public String service;
    public ICBleCharacteristicModel characteristic;
}
