package health.device.sdk.model;

/**
 * The resting heart rate of one day (month 1 to 12).
 */
public class StaticHeartRateData {
    public int year;
    public int month;
    public int day;
    public int heartRate;
}
