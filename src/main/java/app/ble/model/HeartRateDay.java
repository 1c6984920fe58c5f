package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Heart rate of one day (a DayRecord, so a sync can tell old days from today) from its start time, sampled every sliceHr minutes. */
public class HeartRateDay extends DayRecord {
    public int hour;
    public int minute;
    public int seconde;
    public int sliceHr;
    public int hr;
    public List<HeartRateItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "HeartRateDay{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", seconde=" + seconde + ", sliceHr=" + sliceHr + ", hr=" + hr + ", items=" + items + "}";
    }
}
