package health.device.sdk.model;

/**
 * One stage of a night's sleep: its start ("HH:mm" on the sleep day) and its type ("0" no stage,
 * "1"/"2" light, "3" deep, "4" awake).
 */
public class SleepSegment {
    public String startTime;
    public String type;
}
