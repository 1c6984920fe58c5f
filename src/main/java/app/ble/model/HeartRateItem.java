package app.ble.model;

/** One heart-rate sample: value and time (seconds). */
public class HeartRateItem {
    public int hr;
    public long time;

    @Override
    public String toString() {
        return "HeartRateItem{hr=" + hr + ", time=" + time + "}";
    }
}
