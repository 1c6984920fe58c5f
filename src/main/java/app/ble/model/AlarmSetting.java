package app.ble.model;

/** Do-not-disturb period the band reports (group 5, 0xC2): on/off and its start and end. */
public class AlarmSetting {
    public int state;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "AlarmSetting{state=" + state + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + "}";
    }
}
