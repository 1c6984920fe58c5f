package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Steps of one day from its start time, one item per period. */
public class StepDay {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public List<StepItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "StepDay{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", items=" + items + "}";
    }
}
