package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Bytes read from, or notified by, a characteristic. */
public class ICBleUReadDataModel extends ICBleUBaseModel {
    public byte[] data;
    public String service;
    public ICBleCharacteristicModel characteristic;
}
