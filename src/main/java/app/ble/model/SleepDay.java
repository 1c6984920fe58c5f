package app.ble.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One night the band recorded (data frame 0x83): start (s*) and end (e*) date and time, the total
 * in minutes, and one item per phase (state and start time in seconds).
 */
public class SleepDay {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int sYear;
    public int sMonth;
    public int sDay;
    public int sHour;
    public int sMinute;
    public int eYear;
    public int eMonth;
    public int eDay;
    public int eHour;
    public int eMinute;
    public int totalSleepTime;
    public int itemSize;
    public List<SleepItem> items = new ArrayList<>();

    public static class SleepItem {
        public int state;
        public int time;

        @Override
        public String toString() {
            return "SleepItem{state=" + state + ", time=" + time + "}";
        }
    }

    @Override
    public String toString() {
        return "SleepDay{start=" + sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute + ", end=" + eYear + "-" + eMonth
                + "-" + eDay + " " + eHour + ":" + eMinute + ", totalSleepTime=" + totalSleepTime + ", items=" + items + "}";
    }
}
