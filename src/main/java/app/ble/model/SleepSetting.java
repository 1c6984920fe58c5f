package app.ble.model;

/** Sleep setting of the band. */
public class SleepSetting {
    public int preDay;
    public int preDay2;
    public int hour;
    public int mintune;
    public int length;
    public int weeklength;
    public int lastYear;
    public int lastMonth;
    public int lastDay;
    public int state;

    @Override
    public String toString() {
        return "SleepSetting{preDay=" + preDay + ", preDay2=" + preDay2 + ", hour=" + hour + ", mintune=" + mintune + ", length=" + length + ", weeklength=" + weeklength + ", lastYear=" + lastYear + ", lastMonth=" + lastMonth + ", lastDay=" + lastDay + ", state=" + state + "}";
    }
}
