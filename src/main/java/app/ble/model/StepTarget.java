package app.ble.model;

/** Daily goals besides steps: distance (km) and active time. */
public class StepTarget {
    public int km;
    public int time;

    @Override
    public String toString() {
        return "StepTarget{km=" + km + ", time=" + time + "}";
    }
}
