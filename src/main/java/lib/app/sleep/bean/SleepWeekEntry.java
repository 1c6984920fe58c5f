package lib.app.sleep.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the sleep diary in a week or month calendar: the day's local midnight in epoch
 * millis as text (date, also dateMillis), the feeling's position (value, also currentFirst: 0
 * good, 1 calm, 2 bad, -1 none) and the status tags chosen that day.
 */
public class SleepWeekEntry {
    public String date;
    public String dateMillis;
    public int value = -1;
    public int currentFirst = -1;
    public List<SleepFeelItem> feelItems = new ArrayList<>();
}
