package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/** Measurements of the history frames, one item each. */
public class HistoryRecord {
    public List<HistoryItem> items = new ArrayList<>();

    public static class HistoryItem {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int ssValue;
        public int fzValue;

        @Override
        public String toString() {
            return "HistoryItem{year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", ssValue=" + ssValue + ", fzValue=" + fzValue + "}";
        }
    }

    @Override
    public String toString() {
        return "HistoryRecord{items=" + items + "}";
    }
}
