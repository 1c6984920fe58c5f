package health.device.sdk.model;

/**
 * One active heart-rate reading with its full time (month 1 to 12).
 */
public class OxygenRecord {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int heartRate;
}
