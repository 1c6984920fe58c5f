package app.ble.model;

/** Screen brightness (level), lit time, and the night period of lower brightness. */
public class LightSchedule {
    public int light;
    public int duration;
    public int setState;
    public int state;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "LightSchedule{light=" + light + ", duration=" + duration + ", setState=" + setState + ", state=" + state + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + "}";
    }
}
