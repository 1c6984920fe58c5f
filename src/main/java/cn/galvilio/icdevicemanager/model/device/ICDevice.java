package cn.galvilio.icdevicemanager.model.device;

/**
 * A device known to the SDK, by its Bluetooth address.
 */
public class ICDevice {
    public String macAddr;

    public String getMacAddr() {
        return macAddr;
    }

    @Override
    public String toString() {
        return "ICDevice{macAddr=" + macAddr + "}";
    }
}
