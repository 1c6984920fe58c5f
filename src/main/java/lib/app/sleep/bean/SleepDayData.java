package lib.app.sleep.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the sleep diary: the feelings, the good and the bad status tags with what is chosen,
 * and whether the day may still be edited (not in the future). date is the day's local midnight in
 * epoch millis as text.
 */
public class SleepDayData {
    public String date;
    public boolean editable;
    public List<SleepFeelItem> feelItems = new ArrayList<>();
    public List<SleepFeelItem> statusItems = new ArrayList<>();
    public List<SleepFeelItem> badStatusItems = new ArrayList<>();

    public boolean isEditable() {
        return editable;
    }

    public List<SleepFeelItem> getFeelItems() {
        return feelItems;
    }

    public List<SleepFeelItem> getStatusItems() {
        return statusItems;
    }

    public List<SleepFeelItem> getBadStatusItems() {
        return badStatusItems;
    }
}
