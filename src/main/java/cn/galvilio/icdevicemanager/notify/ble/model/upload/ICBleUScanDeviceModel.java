package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** One advertisement seen while scanning. */
public class ICBleUScanDeviceModel extends ICBleUBaseModel {
    public String macAddr;
    public String name;
    public int rssi;
    public byte[] advData;
}
