package app.ble.model;

/** Totals the band sends while a sport runs. */
public class SportTotal {
    public int state;
    public int distance;
    public int time;
    public int cal;

    @Override
    public String toString() {
        return "SportTotal{state=" + state + ", distance=" + distance + ", time=" + time + ", cal=" + cal + "}";
    }
}
