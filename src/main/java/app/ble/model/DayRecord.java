package app.ble.model;

/** A record dated by year, month (1-12) and day. */
public class DayRecord {
    public int year;
    public int month;
    public int day;

    @Override
    public String toString() {
        return "DayRecord{year=" + year + ", month=" + month + ", day=" + day + "}";
    }
}
