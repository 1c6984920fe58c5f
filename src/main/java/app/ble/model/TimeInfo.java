package app.ble.model;

/** Clock of the band. */
public class TimeInfo {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int week;
    public int timeFormat;
    public int zone;

    @Override
    public String toString() {
        return "TimeInfo{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", second=" + second + ", week=" + week + ", timeFormat=" + timeFormat + ", zone=" + zone + "}";
    }
}
