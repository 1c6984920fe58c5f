package cn.galvilio.icdevicemanager.model.device;

/**
 * Versions a device reports after it connects.
 */
public class ICDeviceInfo {
    public String firmwareVer;
    public String hardwareVer;

    @Override
    public String toString() {
        return "ICDeviceInfo{firmwareVer=" + firmwareVer + ", hardwareVer=" + hardwareVer + "}";
    }
}
