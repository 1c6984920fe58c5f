package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** A write to a characteristic completed. */
public class ICBleUWriteDataResultModel extends ICBleUBaseModel {
    public String service;
    public ICBleCharacteristicModel characteristic;
}
