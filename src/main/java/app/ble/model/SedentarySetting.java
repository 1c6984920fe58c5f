package app.ble.model;

/** Sedentary period, interval in minutes, count and on/off. */
public class SedentarySetting {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int inteval;
    public int count;
    public int state;

    @Override
    public String toString() {
        return "SedentarySetting{startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + ", inteval=" + inteval + ", count=" + count + ", state=" + state + "}";
    }
}
