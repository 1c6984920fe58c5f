package app.ble.model;

/** Scheduled sport: start hour, duration and on/off. */
public class SportSchedule {
    public int state;
    public int startHour;
    public int continueTime;

    @Override
    public String toString() {
        return "SportSchedule{state=" + state + ", startHour=" + startHour + ", continueTime=" + continueTime + "}";
    }
}
