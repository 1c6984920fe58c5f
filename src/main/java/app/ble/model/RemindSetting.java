package app.ble.model;

/** A reminder type and its on/off. */
public class RemindSetting {
    public int type;
    public int state;

    @Override
    public String toString() {
        return "RemindSetting{type=" + type + ", state=" + state + "}";
    }
}
