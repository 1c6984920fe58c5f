package app.ble.model;

/** Heart-rate zones, the alarm limits and the warning switch. */
public class HeartRateZones {
    public int range1;
    public int range2;
    public int range3;
    public int range4;
    public int maxHr;
    public int minHr;
    public int state;

    @Override
    public String toString() {
        return "HeartRateZones{range1=" + range1 + ", range2=" + range2 + ", range3=" + range3 + ", range4=" + range4 + ", maxHr=" + maxHr + ", minHr=" + minHr + ", state=" + state + "}";
    }
}
