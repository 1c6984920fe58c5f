package bracelet.command;

/**
 * Sedentary reminder of a band: on/off, time window and interval in minutes.
 */
public class SedentaryInfo {
    public boolean enabled;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
}
