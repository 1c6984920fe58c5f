package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Blood pressure of one day from its start time, one item per measurement. */
public class BloodPressureRecord {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public List<BloodPressureItem> items = new ArrayList<>();

    public static class BloodPressureItem {
        public int ssValue;
        public int fzValue;
        public int timeOffset;

        @Override
        public String toString() {
            return "BloodPressureItem{ssValue=" + ssValue + ", fzValue=" + fzValue + ", timeOffset=" + timeOffset + "}";
        }
    }

    @Override
    public String toString() {
        return "BloodPressureRecord{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", items=" + items + "}";
    }
}
