package health.device.sdk.model;

import java.util.List;

/**
 * One day of activity from the bracelet: the day (month 1 to 12) and its hourly steps, calories and
 * distances, hour 0 first.
 */
public class ActivityData {
    public int year;
    public int month;
    public int day;
    public List<Integer> steps;
    public List<Integer> calories;
    public List<Integer> distances;
}
