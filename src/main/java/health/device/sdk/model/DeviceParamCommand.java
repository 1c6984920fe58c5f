package health.device.sdk.model;

/**
 * The user's calibration values for the band's blood pressure and heart rate readings.
 */
public class DeviceParamCommand {
    public int heartRate;
    public int systolicPressure;
    public int diastolicPressure;

    public DeviceParamCommand(int heartRate, int systolicPressure, int diastolicPressure) {
        this.heartRate = heartRate;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
    }

    @Override
    public String toString() {
        return "DeviceParamCommand{heartRate=" + heartRate + ", systolicPressure=" + systolicPressure
                + ", diastolicPressure=" + diastolicPressure + "}";
    }
}
