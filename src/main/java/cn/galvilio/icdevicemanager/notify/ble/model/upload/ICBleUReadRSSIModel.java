package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Signal strength read from a connected device. */
public class ICBleUReadRSSIModel extends ICBleUBaseModel {
    public Integer rssi;
}
