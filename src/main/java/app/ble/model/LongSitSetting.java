package app.ble.model;

/** Sedentary reminder: period, repeat, step threshold, reminder count and on/off. */
public class LongSitSetting {
    public int startH;
    public int startM;
    public int endH;
    public int endM;
    public int model;
    public int repeat;
    public int step;
    public int tipCount;
    public int tipRepeat;
    public int state;

    @Override
    public String toString() {
        return "LongSitSetting{startH=" + startH + ", startM=" + startM + ", endH=" + endH + ", endM=" + endM + ", model=" + model + ", repeat=" + repeat + ", step=" + step + ", tipCount=" + tipCount + ", tipRepeat=" + tipRepeat + ", state=" + state + "}";
    }
}
