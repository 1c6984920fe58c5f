package app.ble.model;

/** A band found by a scan or to connect to: address, advertised name and signal strength. */
public class BleDevice {
    public String mDeviceAddress;
    public String mDeviceName;
    public int mRssi;

    public String getmDeviceAddress() {
        return mDeviceAddress;
    }

    public int getmRssi() {
        return mRssi;
    }

    @Override
    public String toString() {
        return "BleDevice{mDeviceAddress=" + mDeviceAddress + ", mDeviceName=" + mDeviceName + ", mRssi=" + mRssi + "}";
    }
}
