package health.device.sdk.model;

import java.util.List;

/**
 * One day's heart rates measured with blood oxygen: the day (yyyy-MM-dd) and its rates in slot order.
 */
public class BloodOxygenData {
    public String date;
    public List<Integer> heartRates;
}
