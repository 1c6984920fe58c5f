package app.ble.model;

/** A state with the hour it applies from. */
public class HourState {
    public int state;
    public int hour;

    @Override
    public String toString() {
        return "HourState{state=" + state + ", hour=" + hour + "}";
    }
}
