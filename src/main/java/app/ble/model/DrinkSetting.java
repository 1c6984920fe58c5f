package app.ble.model;

/** Drink reminder: period, interval in minutes, count and on/off. */
public class DrinkSetting {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int inteval;
    public int count;
    public int state;

    @Override
    public String toString() {
        return "DrinkSetting{startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + ", inteval=" + inteval + ", count=" + count + ", state=" + state + "}";
    }
}
