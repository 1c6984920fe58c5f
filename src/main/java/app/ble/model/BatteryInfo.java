package app.ble.model;

/** Battery level in percent and charging state. */
public class BatteryInfo {
    public int engry;
    public int state;

    @Override
    public String toString() {
        return "BatteryInfo{engry=" + engry + ", state=" + state + "}";
    }
}
