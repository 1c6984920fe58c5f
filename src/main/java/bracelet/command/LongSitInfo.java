package bracelet.command;

/**
 * Long-sitting reminder of a Lite band: on/off, time window and mode.
 */
public class LongSitInfo {
    public boolean enabled;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int mode;
}
