package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Values of one day from its start time, each with its time. */
public class TimedRecord {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public List<TimedItem> items = new ArrayList<>();

    public static class TimedItem {
        public int value;
        public long time;

        @Override
        public String toString() {
            return "TimedItem{value=" + value + ", time=" + time + "}";
        }
    }

    @Override
    public String toString() {
        return "TimedRecord{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", items=" + items + "}";
    }
}
